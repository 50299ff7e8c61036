package com.telvavex.wuyezhu.layer.clayer.nearby.join

import com.special.synthesize.layer.blayer.assist.BaseInfo
import java.io.Serializable
import java.util.Stack

/** AMap place search answer; empty text fields come as [] and are read as Any. */
class NearbyInfo(val pois: Stack<Pois>) : BaseInfo() {
    class Pois(
        val id: String?,
        val name: Any?,
        val address: String?,
        val location: Any?,
        val tel: Any?,
        val distance: Any?,
        val photos: Stack<Photos>,
        val biz_ext: BizExt
    ) : Serializable {
        class Photos(val url: String?) : Serializable

        class BizExt(val rating: Any?, val cost: Any?) : Serializable
    }
}
