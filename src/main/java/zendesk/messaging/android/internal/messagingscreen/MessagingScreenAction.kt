/*
 * Actions for the messaging screen: resolve which screen to show, or open a conversation from a
 * notification.
 */
package zendesk.messaging.android.internal.messagingscreen

internal sealed interface MessagingScreenAction {
    data object ResolveScreen : MessagingScreenAction
    data class LaunchConversationScreenFromNotification(
        val conversationId: String? = null,
        private val proactiveId: Int? = null,
    ) : MessagingScreenAction
}
