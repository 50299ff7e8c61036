/*
 * One memo row, where name holds the saved date text and value holds the memo text.
 */
package com.special.universal.layer.clayer.memo.join

import java.io.Serializable

class Memo(val id: Int, val name: String, val `value`: String) : Serializable
