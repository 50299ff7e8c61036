package com.special.synthesize.layer.dlayer

import com.alibaba.android.arouter.facade.template.ISyringe

class `CoreActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Sets name and path from the intent's extras; a missing extra keeps the current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as CoreActivity<*, *, *, *, *>
        substitute.name = substitute.intent.getStringExtra("name") ?: substitute.name
        substitute.path = substitute.intent.getStringExtra("path") ?: substitute.path
    }
}
