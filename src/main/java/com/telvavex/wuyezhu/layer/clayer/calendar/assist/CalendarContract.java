package com.telvavex.wuyezhu.layer.clayer.calendar.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract;

public interface CalendarContract {

    /**
     * model契约接口，如果有对象实现它，该对象就是具体的model类
     */

    interface Model extends MVPContract.Model {
    }

    /**
     * view契约接口，如果有对象实现它，该对象就是具体的view类
     */

    interface View extends MVPContract.View {
    }

    /**
     * presenter契约接口，如果有对象实现它，该对象就是具体的presenter类
     */

    interface Presenter<M extends Model,V extends View,
            I extends BaseInfo> extends MVPContract.Presenter<M,V,I> {

    }

    /**
     * Final and has no members, so it carries no data.
     */
    final class YiJiInfo {
    }
}
