/*
 * Base ViewModel with a lazily created trigger and an observer tagged with the runtime subclass.
 * onCleared runs the framework cleanup first, then clears the trigger's listener.
 */
package ua.ralnorex.cosmos.core.viewmodel

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

abstract class TriggerViewModel : ViewModel(), KoinComponent, TriggerableViewModel {

    override val trigger: TriggerLiveData by lazy { TriggerLiveData() }

    protected val triggerObserver: TriggerObserver by lazy { TriggerObserver(javaClass) }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        trigger.clearListener()
    }
}
