package ua.gartevan.cosmos.core.state

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

abstract class StateController(
    trigger: CosmosLiveData<*>
)
