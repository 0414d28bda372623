// Stand-in for the identity-verification SDK's entry point (com.ixrevan.sns.core.SNSMobileSDK,
// only partly present in the tree and not served): the builder takes the access token and a
// completion handler, and launch() ends at once with the result that a test set (an abnormal
// termination unless one is set); the access token it was launched with is kept.
package com.ixrevan.sns.core

import android.app.Activity

class SNSMobileSDK private constructor() {

    companion object {
        /** The result that the next launch reports. */
        @JvmStatic var result: SNSCompletionResult = SNSCompletionResult.AbnormalTermination(null)
        /** The access token of the last launch; null before any. */
        @JvmStatic var launchedAccessToken: String? = null
    }

    class Builder(private val activity: Activity) {
        private var accessToken: String = ""
        private var completeHandler: ((SNSCompletionResult) -> Unit)? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: () -> String?): Builder {
            this.accessToken = accessToken
            return this
        }

        fun withCompleteHandler(handler: (SNSCompletionResult) -> Unit): Builder {
            completeHandler = handler
            return this
        }

        fun build(): SNSSDK = SNSSDK(accessToken, completeHandler)
    }

    class SNSSDK internal constructor(
        private val accessToken: String,
        private val completeHandler: ((SNSCompletionResult) -> Unit)?
    ) {
        fun launch() {
            launchedAccessToken = accessToken
            completeHandler?.invoke(result)
        }
    }
}

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception?) : SNSCompletionResult()
}
