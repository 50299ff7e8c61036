package com.special.synthesize.layer.dlayer.assist

import android.content.Context
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * CoreActivity 的 presenter：页面内容由路由的 fragment 提供
 */
class CorePresenter<M, V, I>(context: Context?) : BasePresenter<M, V, I>(context)
