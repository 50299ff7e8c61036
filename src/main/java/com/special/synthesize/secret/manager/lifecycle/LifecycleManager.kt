/*
 * state starts at -1, no step yet; only setState changes it.
 */
package com.special.synthesize.secret.manager.lifecycle

/**
 * 记录宿主当前所处的生命周期，取值见 LifecycleState
 */
class LifecycleManager {

    var state = -1
        private set

    fun setState(state: Int) {
        this.state = state
    }
}
