/*
 * Registers the two activity routes of the Irp group, which ARouter reaches through the Irp entry
 * of ARouter$$Root$$app on the first navigation under /Irp/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.integration.layer.alayer.main.MainActivity;
import com.special.integration.layer.alayer.welcome.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$Irp implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // WelcomePresenter.toMain opens this path, and MainActivity checks incoming events against
        // the same string.
        atlas.put("/Irp/Alayer/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/Irp/Alayer/Main", "Irp", null, -1, -2147483648));
        atlas.put("/Irp/Alayer/Welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/Irp/Alayer/Welcome", "Irp", null, -1, -2147483648));
    }
}
