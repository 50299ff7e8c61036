package com.app.wuyezhu.layer.clayer.weather.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract$Presenter;

/**
 * Adds no members; M must implement WeatherContract$Model, so nearby models do not fit here.
 */
public interface WeatherContract$Presenter<M extends WeatherContract$Model, V, I extends BaseInfo>
        extends MVPContract$Presenter<M, V, I> {
}
