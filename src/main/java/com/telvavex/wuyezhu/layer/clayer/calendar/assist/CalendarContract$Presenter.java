package com.telvavex.wuyezhu.layer.clayer.calendar.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract$Presenter;

/**
 * presenter契约接口，如果有对象实现它，该对象就是具体的presenter类
 */

public interface CalendarContract$Presenter<M extends CalendarContract$Model,V extends CalendarContract$View,
        I extends BaseInfo> extends MVPContract$Presenter<M,V,I> {

}
