/*
 * Defines the two-method callback the ad wrappers call back through, and reports eCPM data from
 * mediation results. reportEcpm logs every field of an eCPM record under the caller's title, then,
 * if the ecpm string is non-empty, stores it as the last known value and posts a SubmitData event
 * with a SubmitInfo to the title route. Exceptions raised while submitting are swallowed so
 * reporting cannot break the calling ad callback.
 */
package com.special.integration.external.ad

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.essential.EventAny

abstract class Community {

    /**
     * In ADUtils, onAdShow marks an ad as on screen and invoke marks it as finished or loaded.
     */
    interface CallBack {
        fun invoke()
        fun onAdShow()
    }

    companion object {
        /**
         * Holds "0.0" until some report carries a non-empty ecpm.
         */
        private var lastEcpm = "0.0"

        var ecpm: String
            get() = lastEcpm
            set(value) {
                lastEcpm = value
            }

        @JvmStatic
        fun reportEcpm(
            title: String,
            item: MediationAdEcpmInfo,
            ecpmType: WelcomeApi.Companion.EcpmType,
        ) {
            Log.d(
                "_Master", (title +
                        """
            _EcpmInfo: 
            SdkName: ${item.sdkName},
            CustomSdkName: ${item.customSdkName},
            SlotId: ${item.slotId},
            Ecpm: ${item.ecpm},
            ReqBiddingType: ${item.reqBiddingType},
            ErrorMsg: ${item.errorMsg},
            RequestId: ${item.requestId},
            RitType: ${item.ritType},
            AbTestId: ${item.abTestId},
            ScenarioId: ${item.scenarioId},
            SegmentId: ${item.segmentId},
            Channel: ${item.channel},
            SubChannel: ${item.subChannel},
            customData: ${item.customData}
            """.trimIndent())
            )
            fun submitData(): Unit {
                // The null check guards the platform-typed value from the SDK; an empty string is
                // skipped too, leaving the previous value, so "" keeps "0.0" on first use.
                if (item.ecpm != null) {
                    if (item.ecpm.isNotEmpty()) {
                        ecpm = item.ecpm
                        val data = SubmitInfo(
                            item.ecpm,
                            ecpmType,
                            ""
                        )
                        EventAny.post(title, "SubmitData", data)
                    }
                }
            }
            // Any failure while building or posting the submission is ignored; the log line above
            // has already been written.
            try {
                submitData()
            } catch (e: Exception) {

            }
        }
    }
}
