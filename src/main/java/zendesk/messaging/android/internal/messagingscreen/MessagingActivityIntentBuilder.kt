package zendesk.messaging.android.internal.messagingscreen

import android.content.Context
import android.content.Intent
import zendesk.android.ZendeskCredentials
import zendesk.messaging.android.internal.IntentDelegate

/**
 * [MessagingActivityIntentBuilder] is an utility class to help you build the [Intent] used
 * to start [MessagingActivity] with which you can build a Messaging experience.
 *
 * It creates an [Intent] for you with in-built logic to set [Intent] property like credentials.
 * To initialize the [MessagingActivityIntentBuilder] you need to provide:
 * - A [Context] ( your Activity instance, for example )
 * - [ZendeskCredentials] for the actor that will be launching this activity.
 *
 * You can optionally launch the [MessagingActivity] and land to a specific [conversationId].
 *
 * Once the [MessagingActivityIntentBuilder] is built, you can optionally provide the [Intent] flags
 * to indicate how the launched [MessagingActivity] should be launched.
 */
public class MessagingActivityIntentBuilder(
    context: Context,
    credentials: ZendeskCredentials,
    conversationId: String? = null,
) {
    /**
     * Declared before the init block, because Kotlin runs initializers in order and init writes
     * into this intent.
     */
    public val intent: Intent =
        Intent(context, MessagingActivity::class.java).apply {
            this.credentials = ZendeskCredentials.encode(credentials)
        }

    /**
     * The id of the Conversation that needs to be opened.
     */
    internal var Intent.conversationId: String? by IntentDelegate.String("CONVERSATION_ID")

    init {
        // No CONVERSATION_ID extra is stored when the id is null.
        if (conversationId != null) {
            intent.conversationId = conversationId
        }
    }

    /**
     * Allow to set extra flags to the underlying [Intent]
     *
     * @param flags The [Intent] flags to apply
     */
    public fun withFlags(flags: Int): MessagingActivityIntentBuilder {
        // Replaces any existing flags rather than adding to them, and returns this so calls can be
        // chained.
        intent.flags = flags
        return this
    }
}
