/*
 * MVP contract with empty Model and View markers over MVPContract and a Presenter that adds
 * selectDay. It also holds YiJiInfo, which carries four strings.
 */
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
        void selectDay(int year, int month, int day);
    }

    /**
     * 宜忌面板的内容：农历日期、三柱干支、宜、忌
     */
    final class YiJiInfo {
        /**
         * All four fields are final and set only in the constructor, so an instance never changes.
         */
        public final String lunarFullDate, ganzhi, yi, ji;

        public YiJiInfo(String lunarFullDate, String ganzhi, String yi, String ji) {
            this.lunarFullDate = lunarFullDate;
            this.ganzhi = ganzhi;
            this.yi = yi;
            this.ji = ji;
        }
    }
}
