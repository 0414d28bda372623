/*
 * Lists the messaging screen's navigation targets: the host app, a failed resolution with its
 * error, the conversation list, or one conversation with optional ids.
 */
package zendesk.messaging.android.internal.messagingscreen

internal sealed interface MessagingFragmentScreen {
    data object MainAppScreen : MessagingFragmentScreen
    data class FailedResolvedFragmentScreen(val error: Throwable) : MessagingFragmentScreen
    data object ConversationListFragmentScreen : MessagingFragmentScreen
    data class ConversationFragmentScreen(
        val conversationId: String? = null,
        val proactiveId: Int? = null,
    ) : MessagingFragmentScreen
}
