/*
 * At construction, reads the localization manager's keys to localize into one newline-joined
 * string held in live data.
 */
package ua.ralnorex.cosmos.ui.experimental.localization_logs

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

class DebugLogsViewModel constructor(
    private val localizationManager: LocalizationManager
) : CosmosViewModel() {

    private val logsData = CosmosLiveData<String>().apply {
        setDefaultValue("")
    }

    init {
        // For keys a and b this gives "a\nb"; with no keys it stays "".
        logsData.dispatchValue(localizationManager.getKeysToLocalize().toList().joinToString(separator = "\n"))
    }

}
