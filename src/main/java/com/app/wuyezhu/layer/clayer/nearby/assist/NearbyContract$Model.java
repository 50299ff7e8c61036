package com.app.wuyezhu.layer.clayer.nearby.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract$Model;

/**
 * Adds no members to MVPContract$Model; NearbyContract$Presenter bounds its M by this type.
 */
public interface NearbyContract$Model extends MVPContract$Model {
}
