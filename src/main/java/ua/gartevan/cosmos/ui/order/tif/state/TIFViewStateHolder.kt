/*
 * Backs the view state with writable CosmosLiveData the controller sets, while views see only
 * LiveData; the picker config is one instance mutated in place.
 */
package ua.gartevan.cosmos.ui.order.tif.state

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class TIFViewStateHolder : TIFViewState {

    override val gtdVisible = CosmosLiveData<Boolean>()
    override val lotsInvalid = CosmosLiveData<Boolean>()
    override val gtdSelected = CosmosLiveData<Boolean>()
    override val gtdHint = CosmosLiveData<String>()
    override val sectionEnabled = CosmosLiveData<Boolean>()

    override val errorMessage = CosmosLiveData<String>()

    override val datePickerConfig = DatePickerConfig()

}
