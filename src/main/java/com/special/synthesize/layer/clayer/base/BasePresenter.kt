package com.special.synthesize.layer.clayer.base

import android.content.Context
import com.special.synthesize.layer.clayer.assist.MVPPresenter

/**
 * 基础层：没有自己的 model 与逻辑的页面用它
 */
open class BasePresenter<M, V, I>(context: Context?) : MVPPresenter<M, V, I>(context) {

    /** type 为页面的种类，基础层不区分 */
    constructor(context: Context?, type: Int) : this(context)
}
