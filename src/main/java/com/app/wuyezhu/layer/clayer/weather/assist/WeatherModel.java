package com.app.wuyezhu.layer.clayer.weather.assist;

import com.special.synthesize.layer.clayer.assist.MVPModel;

/**
 * All behaviour comes from MVPModel; implementing WeatherContract.Model lets it fill the weather
 * presenter's M.
 */
final public class WeatherModel extends MVPModel implements WeatherContract.Model {
}
