/*
 * This is the read-only contract the asset info dialog observes: a single LiveData of
 * AssetInfoDto.
 */
package ua.ralnorex.cosmos.ui.instrument.details.asset_info

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface AssetInfoViewState : ViewState {

    val assetInfo: LiveData<AssetInfoDto>
}
