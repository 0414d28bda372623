/*
 * Tracks whether the analytics manager's AppsFlyer initialization has finished and exposes that as
 * LiveData that starts at Undefined. startInitialization takes one of two paths. When a last-login
 * value is stored or the app is not on its first launch, it only fires the init event with the
 * flag false. Otherwise it sets Progress, fires the event with the flag true and schedules a
 * main-looper timeout. The listener callback moves the status to Initialized, and the timeout
 * hands control to that same listener.
 */
package ua.ralnorex.cosmos.manager.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.ui.generic.AppsFlyerInitListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.manager.appsflyer.AppsFlyerStatus
import ua.ralnorex.cosmos.manager.appsflyer.Initialized
import ua.ralnorex.cosmos.manager.appsflyer.Progress
import ua.ralnorex.cosmos.manager.appsflyer.Undefined

class AppsFlyerManager(private val app: CosmosApplication) {

    companion object {
        /**
         * Timeout in seconds; startInitialization multiplies it by 1000L, so 8 becomes an 8000 ms
         * delay.
         */
        const val INIT_TIMEOUT = 8
        private const val LAST_LOGIN_KEY = "last_login"
    }

    private val statusData = CosmosLiveData<AppsFlyerStatus>().apply {
        setDefaultValue(Undefined)
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as a single field so that removeCallbacks in cancelTimeout removes exactly the instance
     * that postDelayed scheduled.
     */
    private val timeoutRunnable = Runnable { notifyInitFinished() }

    private val initListener = AppsFlyerInitListener { markInitialized() }

    val status: AppsFlyerStatus get() = statusData.value ?: Undefined

    fun getStatusLiveData(): LiveData<AppsFlyerStatus> {
        return statusData
    }

    fun startInitialization() = with(app) {
        // This is the returning-user path: the status stays as it was and no timeout is posted.
        if (!TextUtils.isEmpty(secureSharedPreferences.getString(LAST_LOGIN_KEY, "")) || !isFirstLaunch) {
            vendorFactory.analyticsManager.sendAppsFlyerInitEvent(initListener, false)
            return@with
        }

        statusData.setValueIfChanged(Progress)
        vendorFactory.analyticsManager.sendAppsFlyerInitEvent(initListener, true)
        handler.postDelayed(timeoutRunnable, INIT_TIMEOUT * 1000L)
    }

    private fun markInitialized() {
        // Removing the pending timeout first stops it from re-running the listener after
        // initialization has already been reported.
        cancelTimeout()
        statusData.setValueIfChanged(Initialized)
    }

    private fun notifyInitFinished() {
        initListener.onInitFinished()
    }

    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }
}
