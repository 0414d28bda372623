// Stand-in for the identity-verification SDK's entry point (com.ixrevan.sns.core.SNSMobileSDK,
// only partly present in the tree and not served): the builder takes the access token and a
// completion handler, and launch() ends at once with an abnormal termination, so no check is
// ever passed.
package com.ixrevan.sns.core

import android.app.Activity

class SNSMobileSDK private constructor() {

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

        fun build(): SNSSDK = SNSSDK(completeHandler)
    }

    class SNSSDK internal constructor(private val completeHandler: ((SNSCompletionResult) -> Unit)?) {
        fun launch() {
            completeHandler?.invoke(SNSCompletionResult.AbnormalTermination(null))
        }
    }
}

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception?) : SNSCompletionResult()
}
