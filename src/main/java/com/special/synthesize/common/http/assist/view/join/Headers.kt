package com.special.synthesize.common.http.assist.view.join

import java.util.Stack

/**
 * Response headers, one "name: value" each.
 */
class Headers(val lines: Stack<String>)
