/*
 * Turns screen calls and ConversationKit events into ZendeskEvent values and hands each one to the
 * injected dispatchEvent function. Screens call the track methods directly, and each call builds
 * exactly one event. For opened, started and shown events, the id defaults to a random UUID and
 * the timestamp defaults to the current local time in milliseconds. Construction registers a
 * listener on ConversationKit. From then on, connection changes, send failures and added
 * conversations are forwarded without any call from a screen.
 */
package zendesk.messaging.android.internal.events

import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import zendesk.android.events.ConnectionStatus
import zendesk.android.events.ZendeskEvent
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.core.android.internal.toMillis
import zendesk.messaging.android.internal.di.MessagingScope

/**
 * MessagingScope keeps a single instance per scoped component, so the init block registers one
 * listener for that component.
 */
@MessagingScope
internal class MessagingEventDispatcher
    @Inject
    constructor(
        private val dispatchEvent: (ZendeskEvent) -> Unit,
        conversationKit: ConversationKit,
    ) {
        init {
            conversationKit.addEventListener { event ->
                handleConversationKitEvent(event)
            }
        }

        fun trackUnreadMessageCountChanged(currentUnreadCount: Int) {
            dispatchEvent(
                ZendeskEvent.UnreadMessageCountChanged(
                    currentUnreadCount = currentUnreadCount,
                ),
            )
        }

        // The default timestamp and id are evaluated on each call, so two calls without explicit
        // values get different ids.
        fun trackConversationOpened(
            conversationId: String,
            timestamp: Long = LocalDateTime.now().toMillis(),
            id: String = UUID.randomUUID().toString(),
        ) {
            dispatchEvent(
                ZendeskEvent.ConversationOpened(
                    id = id,
                    conversationId = conversationId,
                    timestamp = timestamp,
                ),
            )
        }

        fun trackConversationStarted(
            conversationId: String,
            timestamp: Long = LocalDateTime.now().toMillis(),
            id: String = UUID.randomUUID().toString(),
        ) {
            dispatchEvent(
                ZendeskEvent.ConversationStarted(
                    id = id,
                    conversationId = conversationId,
                    timestamp = timestamp,
                ),
            )
        }

        // id and timestamp come before the required parameters, so callers must pass
        // conversationId and messages by name to keep the defaults.
        fun trackMessagesShown(
            id: String = UUID.randomUUID().toString(),
            timestamp: Long = LocalDateTime.now().toMillis(),
            conversationId: String,
            messages: List<MessageState>,
        ) {
            dispatchEvent(
                ZendeskEvent.MessagesShown(
                    id = id,
                    conversationId = conversationId,
                    timestamp = timestamp,
                    messages = messages,
                ),
            )
        }

        fun trackFieldValidationFailed(result: List<FieldValidationFailure>) {
            dispatchEvent(ZendeskEvent.FieldValidationFailed(result))
        }

        // Forwards the relevant ConversationKit events as public Zendesk events.
        private fun handleConversationKitEvent(event: ConversationKitEvent) {
            when (event) {
                is ConversationKitEvent.ConnectionStatusChanged -> {
                    // The status is mapped by enum constant name. valueOf throws
                    // IllegalArgumentException if ConversationKit reports a name that the public
                    // ConnectionStatus does not define.
                    dispatchEvent(ZendeskEvent.ConnectionStatusChanged(event.connectionStatus.name.let(ConnectionStatus::valueOf)))
                }
                is ConversationKitEvent.SendMessageFailed -> {
                    dispatchEvent(
                        zendesk.android.events.ZendeskEvent.SendMessageFailed(event.cause),
                    )
                }
                is ConversationKitEvent.ConversationAddedSuccess -> {
                    // Only the conversation id is forwarded. Every other ConversationKit event
                    // reaches the empty else branch and is dropped.
                    ZendeskEvent.ConversationAdded(
                        event.conversation.id,
                    ).let(dispatchEvent)
                }
                else -> {}
            }
        }
    }
