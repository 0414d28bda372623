/*
 * Decides where back navigation leads: to the conversation list, or out to the host app. It reads
 * three messaging settings and, when the list is enabled, fetches conversations with a forced
 * refresh. shouldGoToConversationListScreen reduces that decision to a Boolean.
 */
package zendesk.messaging.android.internal.messagingscreen

import javax.inject.Inject
import zendesk.android.messaging.model.MessagingSettings
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitResult

internal class BackNavigationResolver @Inject constructor(
    private val conversationKit: ConversationKit,
    private val messagingSettings: MessagingSettings,
) {
    suspend fun resolveBackNavigation(): MessagingFragmentScreen {
        val conversationListEnabled = messagingSettings.isConversationListEnabled
        val isConversationListAccessible = messagingSettings.isConversationListAccessible
        val isConversationListTheFirstScreen = messagingSettings.isConversationListTheFirstScreen
        if (!conversationListEnabled) {
            return MessagingFragmentScreen.MainAppScreen
        }
        // This suspending fetch runs whenever the list is enabled, even when the list is not
        // accessible. Any Failure result sends the user to the main app.
        return when (val result = conversationKit.getConversations(forceRefresh = true)) {
            is ConversationKitResult.Success -> {
                val pagination = result.value
                val hasSingleConversation = pagination.conversations.size == 1
                // Branch order decides the result. For example, with an accessible list that is
                // not the first screen, one conversation gives MainAppScreen, while zero or two
                // conversations give the list.
                when {
                    !isConversationListAccessible -> {
                        MessagingFragmentScreen.MainAppScreen
                    }
                    isConversationListTheFirstScreen -> {
                        MessagingFragmentScreen.ConversationListFragmentScreen
                    }
                    hasSingleConversation -> {
                        MessagingFragmentScreen.MainAppScreen
                    }
                    else -> {
                        MessagingFragmentScreen.ConversationListFragmentScreen
                    }
                }
            }
            is ConversationKitResult.Failure -> MessagingFragmentScreen.MainAppScreen
        }
    }

    suspend fun shouldGoToConversationListScreen(): Boolean =
        resolveBackNavigation() == MessagingFragmentScreen.ConversationListFragmentScreen
}
