package com.special.synthesize.layer.clayer

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.blayer.assist.BaseViewModel
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPActivity<M, V, P, B : ViewDataBinding, I> : BaseActivity(), MVPContract.View {

    var presenter: P? = null
    var viewModel: BaseViewModel<I>? = null
    lateinit var binding: B

    abstract fun initPresenter(): MVPContract.Presenter<*, *, *>?

    /** Receives each value the presenter posts to the view model. */
    open fun onViewModelCallBack(info: I) {
    }

    /**
     * The presenter is created and attached before super.onCreate, so initView, which runs inside
     * it, can already use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val created = initPresenter()
        presenter = created as P
        viewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(BaseViewModel::class.java) as BaseViewModel<I>
        viewModel!!.info.observe(this) { onViewModelCallBack(it) }
        (created as MVPContract.Presenter<Any?, Any?, I>?)?.attach(this, viewModel!!)
        super.onCreate(savedInstanceState)
    }

    final override fun onBetween(view: View) {
        // The page layout was bound by the base layout's ViewStubProxy when it was inflated.
        binding = DataBindingUtil.getBinding(view)!!
    }

    override fun finishMVPActivity() {
        finish()
    }
}
