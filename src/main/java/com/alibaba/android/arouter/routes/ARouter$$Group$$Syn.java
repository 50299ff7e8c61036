/*
 * Registers the single route of the Syn group, an activity at /Syn/Dlayer/Core; ARouter$$Root$$app
 * points the Syn segment here, so the group loads on the first navigation to that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.synthesize.layer.dlayer.CoreActivity;

import java.util.Map;

public class ARouter$$Group$$Syn implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/Syn/Dlayer/Core", RouteMeta.build(RouteType.ACTIVITY, CoreActivity.class, "/Syn/Dlayer/Core", "Syn", null, -1, -2147483648));
    }
}
