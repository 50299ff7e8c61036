/*
 * Layer interfaces: a presenter attaches to a view plus a BaseViewModel; a view can finish its
 * activity.
 */
package com.special.synthesize.layer.clayer.assist;

import com.special.synthesize.layer.blayer.assist.BaseViewModel;

/**
 * MVP契约：model、view、presenter 三层的接口
 */
public interface MVPContract {

    interface Model {
    }

    interface View {
        void finishMVPActivity();
    }

    interface Presenter<M, V, I> {
        void attach(V view, BaseViewModel<I> viewModel);
    }
}
