/*
 * Holds the asset info for one instrument. postAssetInfo wraps the given text, together with the
 * fixed symbol, in an AssetInfoDto and passes it to setValueIfChanged.
 */
package ua.ralnorex.cosmos.ui.instrument.details.asset_info

import android.text.Spanned
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class AssetInfoStateController(private val instrumentSymbol: String) : AssetInfoViewState {

    private val liveData: CosmosLiveData<AssetInfoDto> = CosmosLiveData()

    /**
     * The field is typed as plain LiveData, so callers can only observe it.
     */
    override val assetInfo: LiveData<AssetInfoDto>
        get() = liveData

    fun postAssetInfo(assetInfoHtml: Spanned) {
        liveData.setValueIfChanged(AssetInfoDto(instrumentSymbol = instrumentSymbol, assetInfoHtml = assetInfoHtml))
    }
}
