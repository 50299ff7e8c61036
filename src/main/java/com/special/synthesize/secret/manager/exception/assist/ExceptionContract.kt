/*
 * Tags for an error report: the base class and lifecycle step it arose in.
 */
package com.special.synthesize.secret.manager.exception.assist

interface ExceptionContract {

    /** 出错的层 */
    enum class Layer {
        ALAYER_ACTIVITY, ALAYER_FRAGMENT
    }

    /** 出错时的生命周期 */
    enum class Lifecycle {
        CREATE, START, RESUME, PAUSE, STOP, DESTROY
    }
}
