package com.app.wuyezhu.layer.clayer.nearby.assist;

import com.special.synthesize.layer.clayer.assist.MVPModel;

/**
 * All behaviour comes from MVPModel; implementing NearbyContract.Model lets it fill the nearby
 * presenter's M.
 */
final public class NearbyModel extends MVPModel implements NearbyContract.Model {
}
