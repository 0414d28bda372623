/*
 * Base state for a single-queue dialog manager, whose subclasses are the source classes that
 * MultiQueueDialogManager matches when it drops queued dialogs. It starts with fresh live data for
 * dialog, show and close events, a progress flag of false and a ready flag of true.
 */
package ua.ralnorex.cosmos.core.dialog.manager

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.data_manager.BaseSingleDataManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData

/**
 * Manages dialog display with a single dialog queue.
 *
 * @see BaseSingleDataManager
 */
@StabilityInferred(parameters = 0)
abstract class SingleQueueDialogManager
    : BaseSingleDataManager() {

    // These three holders are nullable vars, so they can later be cleared or replaced.
    private var dialogLiveData: CosmosLiveData<Any>? = CosmosLiveData()
    private var showDialogLiveData: CosmosLiveData<Any>? = CosmosLiveData()
    private var closeLiveData: CosmosLiveData<Any>? = CosmosLiveData()

    private val progressLiveData = ProgressLiveData(false)

    private var ready = true
}
