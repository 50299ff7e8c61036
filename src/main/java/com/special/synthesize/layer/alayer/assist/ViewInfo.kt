package com.special.synthesize.layer.alayer.assist

/**
 * 基础布局：layoutId 含有 base_view_stub，页面布局填入其中
 */
class ViewInfo(val layoutId: Int)
