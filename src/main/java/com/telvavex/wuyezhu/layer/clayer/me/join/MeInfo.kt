package com.telvavex.wuyezhu.layer.clayer.me.join

/**
 * 我的页面的一行：icon 为图标，name 为名称，detail 为右侧说明
 */
class MeInfo(val icon: Int, val name: String, val detail: String)
