/*
 * A view model whose info LiveData MVPActivity observes, passing each value to
 * onViewModelCallBack.
 */
package com.special.synthesize.layer.blayer.assist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class BaseViewModel<I>(application: Application) : AndroidViewModel(application) {

    val info = MutableLiveData<I>()
}
