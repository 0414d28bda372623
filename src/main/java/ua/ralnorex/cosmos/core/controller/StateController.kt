package ua.ralnorex.cosmos.core.controller

import androidx.annotation.CallSuper
import androidx.lifecycle.MediatorLiveData

import org.koin.core.component.KoinComponent

import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

/**
 * A class that can subscribe to listen for [TriggerLiveData]
 */
abstract class StateController(
    trigger: MediatorLiveData<*>? = null
) : KoinComponent {

    val controllerTrigger by lazy { TriggerLiveData() }

    val controllerTriggerObserver by lazy { TriggerObserver(javaClass.name) }

    /**
     * Only a given parent trigger creates both lazies here and feeds this controller's trigger
     * into it.
     */
    init {
        // Feeds this controller's trigger into the given parent trigger
        trigger?.addSource(controllerTrigger, controllerTriggerObserver)
    }

    /**
     * Subclasses must call super so the trigger's listener is cleared.
     */
    @CallSuper
    open fun onDestroy() {
        controllerTrigger.clearListener()
    }
}
