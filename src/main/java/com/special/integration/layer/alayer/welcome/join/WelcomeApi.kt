/*
 * Holds only the EcpmType enum, nested inside the companion object.
 */
package com.special.integration.layer.alayer.welcome.join

class WelcomeApi {

    companion object {
        /** 上报 ecpm 的广告类型 */
        enum class EcpmType {
            Banner, InterstitialFull, Reward
        }
    }
}
