/*
 * Holds what a presenter works with: context and model are fixed at construction, view and
 * viewModel arrive through attach, and until then getView and getViewModel return null.
 */
package com.special.synthesize.layer.clayer.assist;

import android.content.Context;

import com.special.synthesize.layer.blayer.assist.BaseViewModel;

/**
 * presenter基类：model 在构造时由 initModel 给出，view 与 viewModel 在 attach 时给出
 */
public class MVPPresenter<M, V, I> implements MVPContract.Presenter<M, V, I> {
    private final Context context;
    private final MVPContract.Model model;
    private V view;
    private BaseViewModel<I> viewModel;

    public MVPPresenter(Context context) {
        this.context = context;
        // context is set first, so an initModel override may read it.
        this.model = initModel();
    }

    /**
     * Called from the constructor, so a subclass override runs before that subclass's own fields
     * are initialized; the default leaves model null.
     */
    public MVPContract.Model initModel() {
        return null;
    }

    @Override
    public void attach(V view, BaseViewModel<I> viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    public Context getContext() {
        return context;
    }

    public MVPContract.Model getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public BaseViewModel<I> getViewModel() {
        return viewModel;
    }
}
