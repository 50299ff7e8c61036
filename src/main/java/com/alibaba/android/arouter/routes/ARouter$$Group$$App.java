package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvavex.wuyezhu.layer.blayer.main.MainFragment;
import com.telvavex.wuyezhu.layer.clayer.calendar.CalendarFragment;
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$App implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/App/Blayer/Main", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/App/Blayer/Main", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/App/Clayer/Home", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Calendar", RouteMeta.build(RouteType.FRAGMENT, CalendarFragment.class, "/App/Clayer/Calendar", "App", null, -1, -2147483648));
    }
}
