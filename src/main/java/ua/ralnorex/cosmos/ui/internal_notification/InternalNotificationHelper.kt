/*
 * Keeps pending in-app notification messages in four queues, one per priority, and hands them one
 * at a time to an attached observer. attachObservers creates fresh live data, registers both
 * observers and immediately tries to show a message; removeObservers detaches and clears them.
 * enqueueMessage drops empty messages, skips a repeat of its queue's head and publishes whether
 * anything is waiting. Each showNextMessage call first records the top activity's navigation
 * destination, then dispatches at most one message, holding DELAYED ones back while that
 * destination is in their banned list. Apart from attachObservers, the helper never advances the
 * queues itself, so showNextMessage must be called to move on.
 */
package ua.ralnorex.cosmos.ui.internal_notification

import android.text.Spanned

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils

import java.util.LinkedList

import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.gartevan.cosmos.utils.logDebug

@StabilityInferred(parameters = 0)
class InternalNotificationHelper {

    private var messageLiveData: CosmosLiveData<InternalNotificationMessage>? = null
    private var messagesCountLiveData: CosmosLiveData<Boolean>? = null

    /**
     * Destination id from the last showNextMessage, read only by the DELAYED check; 0 when the top
     * activity has no destination or is another type, and left unchanged when there is no top
     * activity.
     */
    private var currentDestinationId: Int = 0

    /**
     * Each list is used as a FIFO: add appends at the tail, while peek and poll read the head.
     */
    private val defaultQueue = LinkedList<InternalNotificationMessage>()
    private val highQueue = LinkedList<InternalNotificationMessage>()
    private val lowQueue = LinkedList<InternalNotificationMessage>()
    private val delayedQueue = LinkedList<InternalNotificationMessage>()

    fun showNextMessage() {
        val currentUser = ActivityUtils.getTopActivity()
        currentUser?.let {
            try {
                // Only MainActivity and UnauthorizedUserActivity supply a destination; an
                // exception while reading it is swallowed, keeping the previously stored id.
                currentDestinationId = when (it) {
                    is MainActivity -> {
                        it.navController.currentDestination?.let { currentDestination ->
                            logDebug(
                                this,
                                "fifi currentDestination id name --> ${currentDestination.displayName}"
                            )
                            currentDestination.id
                        } ?: 0
                    }

                    is UnauthorizedUserActivity -> {
                        it.navController?.currentDestination?.let { currentDestination ->
                            logDebug(
                                this,
                                "fifi currentDestination id name --> ${currentDestination.displayName}"
                            )
                            currentDestination.id
                        } ?: 0
                    }

                    else -> {
                        0
                    }
                }
            } catch (e: Exception) {

            }
        }

        // Dispatches one message per call; when only a held DELAYED message remains, nothing is
        // dispatched.
        pollNextMessage()?.let { messageLiveData?.dispatchValue(it) }
    }

    /**
     * Strict priority: with HIGH empty, DEFAULT holding A and DELAYED holding B, A is returned and
     * B waits for a later call.
     */
    private fun pollNextMessage(): InternalNotificationMessage? = when {
        // 1) HIGH always goes first
        highQueue.isNotEmpty() -> highQueue.poll()

        // 2) then DEFAULT
        defaultQueue.isNotEmpty() -> defaultQueue.poll()

        // 3) then LOW
        lowQueue.isNotEmpty() -> lowQueue.poll()

        // 4) then DELAYED, but only if current destination is not in the banned set
        delayedQueue.isNotEmpty() -> {
            // Only the head is checked, so a blocked head also holds back later DELAYED messages
            // whose lists would allow them.
            val next = delayedQueue.peek()
            if (isDelayedForCurrentDestination(next)) {
                // current screen is banned → skip showing it now
                // (we leave it in the queue for later)
                null
            } else {
                delayedQueue.poll()
            }
        }

        else -> null
    }

    /**
     * Counts DELAYED messages even while they are held, so it can be true when showNextMessage
     * dispatches nothing.
     */
    private fun hasMessages(): Boolean {
        return highQueue.isNotEmpty() || defaultQueue.isNotEmpty() || lowQueue.isNotEmpty() || delayedQueue.isNotEmpty()
    }

    /**
     * With delayedNavigationIds [5, 7] and currentDestinationId 7, this returns true and the
     * message stays queued; an empty list never holds a message.
     */
    private fun isDelayedForCurrentDestination(message: InternalNotificationMessage?): Boolean {
        if (message == null) return false
        if (message.priority != InternalNotificationPriority.DELAYED) return false

        val bannedIds: List<Int> = message.delayedNavigationIds
        if (bannedIds.isEmpty()) return false

        val currentId = currentDestinationId
        return currentId in bannedIds
    }

    fun removeObservers(
        newMessageObserver: Observer<InternalNotificationMessage>,
        messagesCountObserver: Observer<Boolean>
    ) {
        // Removal only affects the observers passed here, so they must be the same instances given
        // to attachObservers.
        messageLiveData?.removeObserver(newMessageObserver)
        messagesCountLiveData?.removeObserver(messagesCountObserver)
        messageLiveData = null
        messagesCountLiveData = null
    }

    fun attachObservers(
        lifecycleOwner: LifecycleOwner,
        newMessageObserver: Observer<InternalNotificationMessage>,
        messagesCountObserver: Observer<Boolean>
    ) {
        // New instances on each attach mean observers registered on earlier instances receive
        // nothing further.
        messageLiveData = CosmosLiveData()
        messagesCountLiveData = CosmosLiveData()

        messageLiveData?.observe(lifecycleOwner, newMessageObserver)
        messagesCountLiveData?.observe(lifecycleOwner, messagesCountObserver)

        showNextMessage()
    }

    /**
     * @param messageId a key for this notification. A message is not added when its priority queue's
     *   head entry already has the same messageId. Pass null (the default) to skip deduplication entirely.
     */
    fun enqueueMessage(
        title: String? = null,
        iconTitle: Int = 0,
        msg: CharSequence? = null,
        spannedMsg: Spanned? = null,
        priority: InternalNotificationPriority = InternalNotificationPriority.DEFAULT,
        shownTime: Long = 2500L,
        messageId: String? = null,
        fullWidth: Boolean = false,
        payload: NotificationPayload? = null,
        /** Only used with [InternalNotificationPriority.DELAYED]. */
        delayedNavigationIds: List<Int> = emptyList(),
    ) {
        val notification =
            InternalNotificationMessage(title, iconTitle, msg, spannedMsg, priority, shownTime, messageId, fullWidth, payload, delayedNavigationIds)
        // A message with no title, msg, spannedMsg or payload is dropped without any dispatch;
        // iconTitle alone does not count as content.
        if (!notification.hasContent() && !notification.hasPayload()) return
        when (notification.priority) {
            // Deduplication compares only the head: with queue [id "x", id "y"], enqueuing "y"
            // adds a second "y" because the head is "x"; an empty queue or a null id always adds.
            InternalNotificationPriority.DEFAULT -> if (messageId == null || defaultQueue.peek()?.messageId != messageId) defaultQueue.add(notification)
            InternalNotificationPriority.LOW     -> if (messageId == null || lowQueue.peek()?.messageId     != messageId) lowQueue.add(notification)
            InternalNotificationPriority.HIGH    -> if (messageId == null || highQueue.peek()?.messageId    != messageId) highQueue.add(notification)
            InternalNotificationPriority.DELAYED -> if (messageId == null || delayedQueue.peek()?.messageId != messageId) delayedQueue.add(notification)
        }
        // Sent after every enqueue, including one skipped as empty-free duplicate, and only while
        // observers are attached.
        messagesCountLiveData?.dispatchValue(hasMessages())
    }

    /**
     * Same as enqueueMessage with iconTitle left at 0.
     */
    fun enqueueTextMessage(
        title: String? = null,
        msg: CharSequence? = null,
        spannedMsg: Spanned? = null,
        priority: InternalNotificationPriority = InternalNotificationPriority.DEFAULT,
        shownTime: Long = 2500L,
        messageId: String? = null,
        fullWidth: Boolean = false,
        payload: NotificationPayload? = null,
        delayedNavigationIds: List<Int> = emptyList(),
    ) = enqueueMessage(title, msg = msg, spannedMsg = spannedMsg, priority = priority, shownTime = shownTime, messageId = messageId, fullWidth = fullWidth, payload = payload, delayedNavigationIds = delayedNavigationIds)
}
