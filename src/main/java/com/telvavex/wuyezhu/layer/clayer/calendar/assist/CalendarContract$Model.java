package com.telvavex.wuyezhu.layer.clayer.calendar.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract$Model;

/**
 * model契约接口，如果有对象实现它，该对象就是具体的model类
 */

public interface CalendarContract$Model extends MVPContract$Model {
}
