package com.special.universal.layer.clayer.tool.join

/**
 * 工具项：iconResId 为背景图，title 为名称
 */
class ToolInfo(val iconResId: Int, val title: String)
