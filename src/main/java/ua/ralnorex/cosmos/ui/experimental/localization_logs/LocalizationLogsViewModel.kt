/*
 * Holds the localization keys text, built once from the manager at construction, and exposes it as
 * read-only LiveData. clearLogs empties both the manager's log and this text.
 */
package ua.ralnorex.cosmos.ui.experimental.localization_logs

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

class LocalizationLogsViewModel constructor(
    private val localizationManager: LocalizationManager
) : CosmosViewModel() {

    private val logsData = CosmosLiveData<String>().apply {
        setDefaultValue("")
    }

    /**
     * Exposes the data as LiveData so callers can't dispatch values.
     */
    fun getLogs(): LiveData<String> = logsData

    init {
        logsData.dispatchValue(localizationManager.getKeysToLocalize().toList().joinToString(separator = "\n"))
    }

    /**
     * The manager is cleared first and then observers get "", so the screen and the source stay in
     * step.
     */
    fun clearLogs() {
        localizationManager.clearKeysLogs()
        logsData.dispatchValue("")
    }
}
