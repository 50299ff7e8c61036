package com.special.integration.layer.alayer.main.assist

import android.content.Context
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

/**
 * 主页的 presenter：主页只切换页面，没有自己的数据
 */
class MainPresenter(context: Context) : MVPPresenter<MainContract.Model, MainContract.View, BaseInfo>(context),
    MainContract.Presenter<MainContract.Model, MainContract.View, BaseInfo>
