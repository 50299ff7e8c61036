package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.integration.layer.alayer.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$Irp implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/Irp/Alayer/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/Irp/Alayer/Main", "Irp", null, -1, -2147483648));
    }
}
