/*
 * Merges AppsFlyer status and remote UI config readiness into one SplashStateDto stream for the
 * splash screen. Construction starts AppsFlyer and restrictions initialization, adds both LiveData
 * sources to the inherited trigger, and sets the tour preferences on the first run. Each callback
 * builds the state from its own new value plus the other manager's current value, and publishes it
 * only when it differs.
 */
package com.fenvetro.dxmobile.cosmos.splash

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.TriggerViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.manager.appsflyer.AppsFlyerStatus
import ua.ralnorex.cosmos.manager.ui.AppsFlyerManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.utils.logDebug

class SplashViewModel(
    private val uiConfigManager: UIConfigManager,
    private val appsFlyerManager: AppsFlyerManager,
    private val restrictionsDataManager: ContentRestrictionsDataManager,
    sharedPreferencesManager: SharedPreferencesManager,
    app: CosmosApplication,
) : TriggerViewModel() {

    /**
     * Starts at EMPTY (Undefined status, progress true) until a source emits.
     */
    private val splashStateData = CosmosLiveData(SplashStateDto.EMPTY)
    val splashStateLiveData: LiveData<SplashStateDto> get() = splashStateData

    init {
        appsFlyerManager.startInitialization()
        restrictionsDataManager.initialize()
        // observe appsFlyer status
        trigger.addSource(appsFlyerManager.getStatusLiveData(), this::doOnAppsFlyerStatusChanged)

        // observe ui config downloading progress
        trigger.addSource(uiConfigManager.remoteConfigLiveData, this::doOnUIConfigProgressChanged)
        // on first run, allow the tour dialog only if nobody has logged in yet
        if (!sharedPreferencesManager.isTourStateInitialized()) {
            // An absent or empty last_login means nobody has logged in, so the tour dialog is
            // allowed; setting the initialized flag limits this check to the first run.
            val isFirstLogin = app.secureSharedPreferences.getString("last_login", "").isNullOrEmpty()
            sharedPreferencesManager.setTourStateInitialized(true)
            sharedPreferencesManager.setDisplayingTourDialogAllowed(isFirstLogin)
        }
    }

    private fun doOnAppsFlyerStatusChanged(appsFlyerStatus: AppsFlyerStatus) {
        logDebug(this, "fifi doOnAppsFlyerStatusChanged=$appsFlyerStatus")
        // Reads the other half from uiConfigManager directly, because only this source changed.
        splashStateData.setValueIfChanged(
            SplashStateDto(
                appsFlyerStatus = appsFlyerStatus,
                uiConfigProgress = uiConfigManager.isRemoteConfigReady
            )
        )
    }

    /**
     * Mirrors the AppsFlyer callback: the new progress value is paired with
     * appsFlyerManager.status.
     */
    private fun doOnUIConfigProgressChanged(uiConfigProgress: Boolean) {
        logDebug(this, "fifi doOnUIConfigProgressChanged=$uiConfigProgress")
        splashStateData.setValueIfChanged(
            SplashStateDto(
                appsFlyerStatus = appsFlyerManager.status,
                uiConfigProgress = uiConfigProgress
            )
        )
    }
}
