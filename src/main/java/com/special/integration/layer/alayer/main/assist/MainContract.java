/*
 * Marker interfaces for the main screen; Presenter's bounds tie its model and view type parameters
 * to this Model and View.
 */
package com.special.integration.layer.alayer.main.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract;

/**
 * 主页契约
 */
public interface MainContract {

    interface Model extends MVPContract.Model {
    }

    interface View extends MVPContract.View {
    }

    interface Presenter<M extends Model, V extends View, I extends BaseInfo> extends MVPContract.Presenter<M, V, I> {
    }
}
