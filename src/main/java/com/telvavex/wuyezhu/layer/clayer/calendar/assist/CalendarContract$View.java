package com.telvavex.wuyezhu.layer.clayer.calendar.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract$View;

/**
 * view契约接口，如果有对象实现它，该对象就是具体的view类
 */

public interface CalendarContract$View extends MVPContract$View {
}
