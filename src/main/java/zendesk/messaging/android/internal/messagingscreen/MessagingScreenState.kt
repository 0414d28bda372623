/*
 * Screen states the messaging view model emits: idle, loading, a resolved screen with a
 * push-notification flag, or a failure.
 */
package zendesk.messaging.android.internal.messagingscreen

internal sealed interface MessagingScreenState {
    data object Idle : MessagingScreenState

    data object Loading : MessagingScreenState

    data class Success(val isPushNotification: Boolean = false, val screen: MessagingFragmentScreen) : MessagingScreenState

    data class Error(val error: Throwable) : MessagingScreenState
}
