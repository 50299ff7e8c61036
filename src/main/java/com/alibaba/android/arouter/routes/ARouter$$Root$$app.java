package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app, by the first segment of their paths.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("App", ARouter$$Group$$App.class);
        routes.put("Irp", ARouter$$Group$$Irp.class);
        routes.put("Syn", ARouter$$Group$$Syn.class);
        routes.put("Uni", ARouter$$Group$$Uni.class);
    }
}
