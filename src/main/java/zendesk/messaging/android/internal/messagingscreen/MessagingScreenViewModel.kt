/*
 * Decides which messaging screen to show and publishes it as a StateFlow. At creation it reads a
 * conversation ID and a notification ID from the saved state. If either is set, it goes straight
 * to a conversation screen; otherwise it asks the entry point handler to resolve one in
 * viewModelScope. Later actions re-resolve the entry screen or open a conversation from a
 * notification.
 */
package zendesk.messaging.android.internal.messagingscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.MessagingEntryPointHandler

internal class MessagingScreenViewModel(
    private val entryPointHandler: MessagingEntryPointHandler,
    initialState: MessagingScreenState = MessagingScreenState.Idle,
    stateHandle: SavedStateHandle,
) : ViewModel() {
    // We use the stateHandle to keep track of the conversation ID to open and to survive to process death
    private var conversationId: String? = stateHandle.getLiveData<String>("CONVERSATION_ID").value
    /**
     * Set to -1 when the key is absent; together with a null conversation ID, this means there is
     * nothing to open.
     */
    private var notificationId: Int? = stateHandle.getLiveData("NOTIFICATION_ID", -1).value
    private val mutableState: MutableStateFlow<MessagingScreenState> = MutableStateFlow(initialState)
    val state: StateFlow<MessagingScreenState> = mutableState.asStateFlow()

    init {
        // Opens a conversation unless the ID is null and the notification ID is -1, so a null ID
        // with notification 5 still opens one.
        if (shouldOpenConversation()) {
            showConversation(conversationId, notificationId)
        } else {
            resolveEntryScreen()
        }
    }

    /**
     * Returns true if we should navigate to the conversation, false otherwise.
     */
    private fun shouldOpenConversation(): Boolean = !(conversationId == null && notificationId == -1)

    private fun showConversation(conversationId: String?, proactiveId: Int?) {
        mutableState.update { MessagingScreenState.Loading }
        mutableState.update {
            // -1 means that no notification id was provided
            val notificationId = proactiveId?.takeIf { it != -1 }
            // Always flagged as push; a stored -1 reaches the screen as a null notification ID.
            MessagingScreenState.Success(
                isPushNotification = true,
                screen =
                    MessagingFragmentScreen.ConversationFragmentScreen(
                        conversationId,
                        notificationId,
                    ),
            )
        }
    }

    private fun resolveEntryScreen() {
        mutableState.update { MessagingScreenState.Loading }
        // State stays Loading until the suspend call returns, and the job ends if the view model
        // is cleared.
        viewModelScope.launch {
            val resolvedScreen = entryPointHandler.resolveEntryScreen()
            mutableState.update {
                // A failed resolution becomes Error carrying its throwable; any other screen
                // becomes Success without the push flag.
                if (resolvedScreen is MessagingFragmentScreen.FailedResolvedFragmentScreen) {
                    MessagingScreenState.Error(resolvedScreen.error)
                } else {
                    MessagingScreenState.Success(screen = resolvedScreen)
                }
            }
        }
    }

    fun onAction(action: MessagingScreenAction) {
        when (action) {
            is MessagingScreenAction.ResolveScreen -> resolveEntryScreen()
            is MessagingScreenAction.LaunchConversationScreenFromNotification -> {
                conversationId = action.conversationId
                showConversation(conversationId, notificationId)
            }
        }
    }
}
