/*
 * Contract exposing a view model's TriggerLiveData to anything that observes it.
 */
package ua.ralnorex.cosmos.core.viewmodel

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData

interface TriggerableViewModel {

    val trigger: TriggerLiveData
}
