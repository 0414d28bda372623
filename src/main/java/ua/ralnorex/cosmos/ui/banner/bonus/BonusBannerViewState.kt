/*
 * Read-only LiveData the banner view observes: bonus display values, banner visibility and action
 * availability.
 */
package ua.ralnorex.cosmos.ui.banner.bonus

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface BonusBannerViewState : ViewState {
    fun getBonusDto(): LiveData<BonusBannerDto>
    fun getBannerVisible(): LiveData<Boolean>
    fun getActionAvailable(): LiveData<Boolean>
}
