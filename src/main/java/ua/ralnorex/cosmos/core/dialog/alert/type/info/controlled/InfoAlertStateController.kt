/*
 * Keeps the controlled alert's current DTO in one live data, exposed read-only through the view
 * state and written through the editor.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled

import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class InfoAlertStateController :
    InfoAlertViewState,
    InfoAlertStateEditor,
    StateController() {

    /**
     * Exposed under the read-only LiveData type by InfoAlertViewState.
     */
    private val dataLiveData = CosmosLiveData<InfoAlertDto>()

    override val liveData: CosmosLiveData<InfoAlertDto>
        get() = dataLiveData

    override fun setData(data: InfoAlertDto) {
        dataLiveData.setValueIfChanged(data)
    }
}
