/*
 * Numbers 0 to 5 follow lifecycle order, CREATE first, DESTROY last.
 */
package com.special.synthesize.secret.manager.lifecycle.assist

enum class LifecycleState(val state: Int) {
    CREATE(0), START(1), RESUME(2), PAUSE(3), STOP(4), DESTROY(5)
}
