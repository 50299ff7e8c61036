package com.special.integration.essential

object InteAPI {

    /** The key sent to the AMap web service. */
    const val KEY = "wuyezhu"
}
