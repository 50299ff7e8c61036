package com.app.wuyezhu.layer.clayer.nearby.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract$Presenter;

/**
 * Adds no members; M must implement NearbyContract$Model, so weather models do not fit here.
 */
public interface NearbyContract$Presenter<M extends NearbyContract$Model, V, I extends BaseInfo>
        extends MVPContract$Presenter<M, V, I> {
}
