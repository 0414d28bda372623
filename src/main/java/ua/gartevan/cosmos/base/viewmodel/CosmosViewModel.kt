/*
 * Base view model whose instances each carry their own TriggerLiveData named trigger.
 */
package ua.gartevan.cosmos.base.viewmodel

import androidx.lifecycle.ViewModel
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

open class CosmosViewModel : ViewModel() {
        val trigger = TriggerLiveData()
}
