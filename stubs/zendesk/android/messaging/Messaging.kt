// Stand-in for Zendesk's zendesk.android.messaging.Messaging and MessagingFactory: keeps the
// conversation tags; showMessaging opens the stand-in chat screen (MessagingActivity).
package zendesk.android.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class Messaging internal constructor() {

    /**
     * Only kept; Zendesk applies them to the conversation when the user next sends a message.
     */
    private val conversationTags = mutableListOf<String>()

    fun setConversationTags(tags: List<String>) {
        conversationTags.clear()
        conversationTags.addAll(tags)
    }

    fun clearConversationTags() {
        conversationTags.clear()
    }

    fun showMessaging(context: Context) {
        val intent = Intent(context, MessagingActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

interface MessagingFactory
