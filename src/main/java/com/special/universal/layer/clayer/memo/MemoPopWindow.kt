/*
 * Holds the memo fragment so SelectLayerMemo can save through it and refresh its list.
 */
package com.special.universal.layer.clayer.memo

class MemoPopWindow(val fragment: MemoFragment<*, *, *, *, *>)
