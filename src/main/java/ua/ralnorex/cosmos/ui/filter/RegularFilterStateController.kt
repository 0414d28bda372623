/*
 * Base for filter controllers whose calendar state is fixed at CustomTime(0, 0). On construction
 * it connects both single-choice streams to the controller trigger.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

abstract class RegularFilterStateController<T : Any>(
    trigger: TriggerLiveData
) : BaseFilterStateController<T>(trigger) {

    /**
     * Each read builds a new CosmosLiveData from CustomTime(0, 0).
     */
    override val openCalendarLiveData: LiveData<CustomTime>
    get() = CosmosLiveData(CustomTime(0, 0))

    override fun onCalendarSelected(start: Long, end: Long) {

    }

    init {
        controllerTrigger.addSource(singleChooseLiveData) { updateStateForSingleSelection(it) }
        controllerTrigger.addSource(singleChooseV2LiveData) { updateStateForSingleSelectionV2(it) }
    }
}
