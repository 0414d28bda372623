// Stand-in for Zendesk's zendesk.messaging.android.internal.messagingscreen.MessagingActivity
// (messaging-android, not served): the chat screen that Messaging.showMessaging opens. With no
// Zendesk service behind it, the conversation is empty; back closes it.
package zendesk.messaging.android.internal.messagingscreen

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class MessagingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}
