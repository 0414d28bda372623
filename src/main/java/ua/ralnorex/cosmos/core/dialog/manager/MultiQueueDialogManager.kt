package ua.ralnorex.cosmos.core.dialog.manager

import androidx.compose.runtime.internal.StabilityInferred
import java.util.LinkedList
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.data_manager.BaseMultiDataManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver

/**
 * Manages dialog display with multiple priority queues.
 * Supports HIGH, DEFAULT, and LOW priority dialogs.
 * Can remove dialogs by source class or action class.
 */
@StabilityInferred(parameters = 0)
class MultiQueueDialogManager
    : BaseMultiDataManager() {

    // Queues for different priorities, sorted by lowest timestamp first.
    private val defaultQueue = LinkedList<ShowDialogDto>()
    private val highQueue = LinkedList<ShowDialogDto>()
    private val lowQueue = LinkedList<ShowDialogDto>()

    private val triggerLiveData = TriggerLiveData()

    private val progressResolver = MultiProgressResolver()

    private var liveData: CosmosLiveData<ShowDialogDto>? = null

    /**
     * Adds a dialog to the appropriate queue based on its priority
     * and dispatches the next one if available.
     */
    private fun addDialog(dto: ShowDialogDto) {
        // A null priority falls to the else branch, so the dto is queued nowhere, yet
        // dispatchNextDialog still runs.
        when (dto.priority) {
            ShowDialogPriority.HIGH -> {
                // Add to the high-priority queue.
                highQueue.add(dto)
                // Sorting after each add keeps the earliest timestamp at the head, even when
                // requests arrive out of order. For example, timestamps 5 then 3 poll as 3 first.
                // sortBy is stable, so equal timestamps keep insertion order.
                if (highQueue.size > 1) highQueue.sortBy { it.timestamp }
            }
            ShowDialogPriority.DEFAULT -> {
                // Add to the default-priority queue.
                defaultQueue.add(dto)
                if (defaultQueue.size > 1) defaultQueue.sortBy { it.timestamp }
            }
            ShowDialogPriority.LOW -> {
                // Add to the low-priority queue.
                lowQueue.add(dto)
                if (lowQueue.size > 1) lowQueue.sortBy { it.timestamp }
            }
            else -> {}
        }
        // Trigger dispatching of the next dialog.
        dispatchNextDialog()
    }

    /**
     * Polls the next dialog from the highest-priority non-empty queue.
     *
     * @return The next [ShowDialogDto] or null if all queues are empty.
     */
    private fun pollNextDialog(): ShowDialogDto? = when {
        // A queued HIGH dialog always goes before DEFAULT and LOW ones whatever its timestamp.
        // Timestamps only order dialogs within one queue.
        highQueue.isNotEmpty() -> highQueue.poll()
        defaultQueue.isNotEmpty() -> defaultQueue.poll()
        lowQueue.isNotEmpty() -> lowQueue.poll()
        else -> null
    }

    /**
     * Removes dialogs from the queue that originated from a specific source class.
     *
     * @param clazz The source class to match and remove.
     */
    private fun removeFromQueueBySource(clazz: Class<out SingleQueueDialogManager>) {
        // Matches by class equality, so entries from a subclass of clazz stay queued.
        highQueue.removeAll { it.source == clazz }
        defaultQueue.removeAll { it.source == clazz }
        lowQueue.removeAll { it.source == clazz }
    }

    /**
     * Removes dialogs from the queue whose action is of a specific action class.
     *
     * @param clazz The action class to match and remove.
     */
    private fun removeFromQueueByAction(clazz: Class<out NavAction>) {
        // Compares the exact runtime class, so actions of a subclass of clazz stay queued.
        highQueue.removeAll { it.action::class.java == clazz }
        defaultQueue.removeAll { it.action::class.java == clazz }
        lowQueue.removeAll { it.action::class.java == clazz }
    }

    /**
     * Dispatches the next dialog from the queues to the [liveData] for display.
     */
    fun dispatchNextDialog() {
        // If liveData is null nothing is polled, so queued dialogs stay queued. postValue delivers
        // on the main thread later, and if it is called again before delivery, only the latest
        // dialog reaches observers.
        val target = liveData ?: return
        pollNextDialog()?.let { target.postValue(it) }
    }
}
