/*
 * Fills the App route group: loadInto writes one RouteMeta per path into the map it is given, and
 * each key is the same string as that meta's path. ARouter$$Root$$app maps the segment "App" to
 * this class, so ARouter loads the group into its route table the first time a path starting with
 * /App/ is navigated to. Activity routes are started by navigation, while fragment routes hand a
 * new instance back to the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvavex.wuyezhu.layer.blayer.main.MainFragment;
import com.telvavex.wuyezhu.layer.clayer.alter.AlterFragment;
import com.telvavex.wuyezhu.layer.clayer.calendar.CalendarFragment;
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment;
import com.telvavex.wuyezhu.layer.clayer.me.MeFragment;
import com.telvavex.wuyezhu.layer.dlayer.aboutus.AboutusActivity;
import com.telvavex.wuyezhu.layer.dlayer.web.WebActivity;
import com.telvavex.wuyezhu.layer.clayer.weather.WeatherFragment;
import com.telvavex.wuyezhu.layer.dlayer.location.LocationActivity;
import com.telvavex.wuyezhu.layer.clayer.tool.ToolFragment;
import com.telvavex.wuyezhu.layer.clayer.nearby.NearbyFragment;
import com.telvavex.wuyezhu.layer.dlayer.search.SearchActivity;
import com.telvavex.wuyezhu.layer.dlayer.detail.DetailActivity;


import java.util.Map;

public class ARouter$$Group$$App implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes the type, destination class, path, group, parameter types,
        // priority and extra. Every entry here passes null parameter types, priority -1 and extra
        // Integer.MIN_VALUE, and the group must equal the path's first segment.
        atlas.put("/App/Clayer/Alter", RouteMeta.build(RouteType.FRAGMENT, AlterFragment.class, "/App/Clayer/Alter", "App", null, -1, -2147483648));
        atlas.put("/App/Alayer/Aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutusActivity.class, "/App/Alayer/Aboutus", "App", null, -1, -2147483648));
        // WelcomePresenter opens this path with a "page" string extra for the agreement and
        // privacy links.
        atlas.put("/App/Alayer/Web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/App/Alayer/Web", "App", null, -1, -2147483648));
        // MainActivity.initView fetches this route and casts the result to Fragment, which works
        // only because the route is typed FRAGMENT.
        atlas.put("/App/Blayer/Main", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/App/Blayer/Main", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/App/Clayer/Home", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/App/Clayer/Me", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Weather", RouteMeta.build(RouteType.FRAGMENT, WeatherFragment.class, "/App/Clayer/Weather", "App", null, -1, -2147483648));
        atlas.put("/App/RDLAYER/Location", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/App/RDLAYER/Location", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Tool", RouteMeta.build(RouteType.FRAGMENT, ToolFragment.class, "/App/Clayer/Tool", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Calendar", RouteMeta.build(RouteType.FRAGMENT, CalendarFragment.class, "/App/Clayer/Calendar", "App", null, -1, -2147483648));
        atlas.put("/App/Clayer/Nearby", RouteMeta.build(RouteType.FRAGMENT, NearbyFragment.class, "/App/Clayer/Nearby", "App", null, -1, -2147483648));
        atlas.put("/App/Alayer/Search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/App/Alayer/Search", "App", null, -1, -2147483648));
        atlas.put("/App/Alayer/Detail", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/App/Alayer/Detail", "App", null, -1, -2147483648));
    }
}
