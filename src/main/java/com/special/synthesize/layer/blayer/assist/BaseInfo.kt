package com.special.synthesize.layer.blayer.assist

/**
 * 数据基类：页面的数据都继承它，经 BaseViewModel.info 传给页面
 */
open class BaseInfo
