/*
 * Registers the Uni group, five activity routes and one fragment route, each keyed by its own
 * path. The Uni entry of ARouter$$Root$$app leads here, and the group is loaded into ARouter's
 * table on the first navigation under /Uni/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.universal.layer.clayer.memo.MemoFragment;
import com.special.universal.layer.dlayer.compass.CompassActivity;
import com.special.universal.layer.dlayer.edit.EditActivity;
import com.special.universal.layer.dlayer.gradienter.GradienterActivity;
import com.special.universal.layer.dlayer.noise.NoiseActivity;
import com.special.universal.layer.dlayer.sensitometer.SensitometerActivity;

import java.util.Map;

public class ARouter$$Group$$Uni implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Keys are case-sensitive strings, so a caller must use the upper-case RDLAYER segment
        // exactly as written here to find these activities.
        atlas.put("/Uni/RDLAYER/Compass", RouteMeta.build(RouteType.ACTIVITY, CompassActivity.class, "/Uni/RDLAYER/Compass", "Uni", null, -1, -2147483648));
        atlas.put("/Uni/RDLAYER/Gradienter", RouteMeta.build(RouteType.ACTIVITY, GradienterActivity.class, "/Uni/RDLAYER/Gradienter", "Uni", null, -1, -2147483648));
        atlas.put("/Uni/RDLAYER/Noise", RouteMeta.build(RouteType.ACTIVITY, NoiseActivity.class, "/Uni/RDLAYER/Noise", "Uni", null, -1, -2147483648));
        atlas.put("/Uni/RDLAYER/Sensitometer", RouteMeta.build(RouteType.ACTIVITY, SensitometerActivity.class, "/Uni/RDLAYER/Sensitometer", "Uni", null, -1, -2147483648));
        // This is the one FRAGMENT route in the group: navigating to it returns a new MemoFragment
        // instance for the caller to place, rather than starting anything.
        atlas.put("/Uni/Clayer/Memo", RouteMeta.build(RouteType.FRAGMENT, MemoFragment.class, "/Uni/Clayer/Memo", "Uni", null, -1, -2147483648));
        atlas.put("/Uni/RDLAYER/Edit", RouteMeta.build(RouteType.ACTIVITY, EditActivity.class, "/Uni/RDLAYER/Edit", "Uni", null, -1, -2147483648));
    }
}
