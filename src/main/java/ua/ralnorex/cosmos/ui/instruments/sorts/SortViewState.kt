/*
 * Read side of the sort screen, four LiveData streams observed into the controller's single sort
 * item.
 */
package ua.ralnorex.cosmos.ui.instruments.sorts

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import ua.ralnorex.cosmos.core.controller.ViewState

interface SortViewState: ViewState {
    val typeLive: LiveData<SortInstrumentTypeEnum>
    val directionLive: LiveData<SortInstrumentDirectionEnum>
    val firstFlagLive: LiveData<Boolean>
    val secondFlagLive: LiveData<Boolean>
}
