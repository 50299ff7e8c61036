/*
 * What ExceptionManager.report posts as event data for an exception.
 */
package com.special.synthesize.secret.manager.exception.assist

class ExceptionInfo(
    val name: String,
    val layer: ExceptionContract.Layer,
    val lifecycle: ExceptionContract.Lifecycle,
    val exception: Exception
)
