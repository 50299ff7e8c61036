package com.telvavex.wuyezhu.layer.clayer.tool

import com.alibaba.android.arouter.facade.template.ISyringe

class `ToolFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * Sets content from the fragment's arguments; missing arguments keep the current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as ToolFragment<*, *, *, *, *>
        substitute.content = substitute.arguments?.getString("content") ?: substitute.content
    }
}
