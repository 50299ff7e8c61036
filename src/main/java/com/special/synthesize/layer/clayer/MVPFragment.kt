/*
 * Extends the MVVM fragment with a presenter: onCreate creates it, makes sure the view model
 * exists and attaches both before the parent's onCreate starts observing info.
 */
package com.special.synthesize.layer.clayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.special.synthesize.layer.blayer.MVVMFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPFragment<M : MVPContract.Model, V, P : MVPContract.Presenter<M, V, I>, B : ViewDataBinding, I : BaseInfo> :
    MVVMFragment<B, I>(), MVPContract.View {

    lateinit var presenter: P

    abstract fun createPresenter(): MVPContract.Presenter<*, *, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter() as P
        initViewModel()
        presenter.attach(this as V, viewModel!!)
        super.onCreate(savedInstanceState)
    }

    /**
     * Throws ClassCastException if the host activity is not an MVPActivity.
     */
    final override fun finishMVPActivity() {
        (activity as MVPActivity<*, *, *, *, *>).finishMVPActivity()
    }
}
