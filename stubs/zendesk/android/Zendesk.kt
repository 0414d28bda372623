// Stand-in for Zendesk's zendesk.android.Zendesk (messaging-android, not served): initialises at
// once with no Zendesk service behind it; its Messaging keeps the conversation tags and opens the
// stand-in chat screen (MessagingActivity).
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class Zendesk private constructor(val messaging: Messaging) {

    companion object {
        @JvmStatic
        val instance: Zendesk by lazy { Zendesk(Messaging()) }

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory?
        ) {
            successCallback.onSuccess(instance)
        }
    }
}

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<T> {
    fun onFailure(cause: T)
}
