package com.app.wuyezhu.layer.clayer.weather.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract;

public interface WeatherContract {

    /**
     * Adds no members to MVPContract.Model; Presenter bounds its M by this type.
     */
    interface Model extends MVPContract.Model {
    }

    /**
     * Adds no members; M must implement Model, so nearby models do not fit here.
     */
    interface Presenter<M extends Model, V, I extends BaseInfo>
            extends MVPContract.Presenter<M, V, I> {
    }
}
