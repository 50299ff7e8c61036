/*
 * Fragment base that joins a data-binding layout to a BaseViewModel: onCreate obtains the view
 * model and forwards every change of its info to onInfoChanged, onBetween picks up the binding of
 * the inflated layer view, and onDestroy unbinds it.
 */
package com.special.synthesize.layer.blayer

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

abstract class MVVMFragment<B : ViewDataBinding, I : BaseInfo> : BaseFragment() {

    var viewModel: BaseViewModel<I>? = null
    lateinit var binding: B

    open fun onInfoChanged(info: I) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        viewModel!!.info.observe(this, Observer {
            onInfoChanged(it as I)
        })
        super.onCreate(savedInstanceState)
    }

    final override fun onBetween(view: View) {
        // getBinding only finds a binding if the view was inflated through data binding; otherwise
        // the !! throws.
        binding = DataBindingUtil.getBinding(view)!!
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    fun initViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
                .create(BaseViewModel::class.java) as BaseViewModel<I>
        }
    }
}
