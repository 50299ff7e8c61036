package com.app.wuyezhu.layer.clayer.weather.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract$Model;

/**
 * Adds no members to MVPContract$Model; WeatherContract$Presenter bounds its M by this type.
 */
public interface WeatherContract$Model extends MVPContract$Model {
}
