package zendesk.messaging.android.internal.extension

import androidx.fragment.app.Fragment
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingFragmentScreen

/**
 * Converts the [MessagingFragmentScreen] to a corresponding [Fragment].
 *
 * @param credentials The [String] credentials required to initialize the fragment.
 * @return The corresponding [Fragment] for this screen type.
 */
internal fun MessagingFragmentScreen.toFragment(credentials: String): Fragment =
    when (this) {
        is MessagingFragmentScreen.ConversationFragmentScreen -> ConversationFragment.newInstance(credentials, this.conversationId, this.proactiveId)
        else -> ConversationListFragment.newInstance(credentials)
    }

/**
 * Returns the class name of the [Fragment] associated with this [MessagingFragmentScreen].
 *
 * @return The [String] name of the corresponding [Fragment] class.
 */
internal fun MessagingFragmentScreen.toFragmentName(): String =
    when (this) {
        is MessagingFragmentScreen.ConversationFragmentScreen -> "ConversationFragment"
        else -> "ConversationListFragment"
    }
