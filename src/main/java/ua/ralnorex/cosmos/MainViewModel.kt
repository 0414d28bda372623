/*
 * Holds the main screen's loader state and, at creation, starts three independent jobs in
 * viewModelScope: loading the max reward, fetching accounts, and refreshing the boot ad on each
 * non-null bonus emission. The boot ad refresh wraps a callback-based request in a suspending
 * call. It parses the JSON body and then saves or clears the stored ad.
 */
package ua.ralnorex.cosmos

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ua.ralnorex.cosmos.ad.data.BootAdCallResponse
import ua.ralnorex.cosmos.ad.storage.AdStorage
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.main.UserDataStorage
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.loader.LogoLoaderStateController
import ua.ralnorex.cosmos.ui.loader.LogoLoaderStateEditor
import ua.ralnorex.cosmos.ui.loader.LogoLoaderViewState
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

class MainViewModel(
    private val app: CosmosApplication,
    accountsDataManager: CosmosAccountsDataManager,
    bonusV2Manager: BonusV2Manager,
    private val accountRepository: AccountRepository,
    private val transportServiceManager: TransportServiceManager,
) : CosmosViewModel() {

    private val tag = "MainViewModel"

    private val loaderStateController = LogoLoaderStateController(app, accountsDataManager, trigger)

    /**
     * This is the same object as loaderViewState; one interface writes the state and the other
     * reads it.
     */
    val loaderStateEditor: LogoLoaderStateEditor
        get() = loaderStateController
    val loaderViewState: LogoLoaderViewState
        get() = loaderStateController

    init {
        // Each launch is a separate coroutine, so the three jobs do not wait on each other, and
        // all are cancelled with viewModelScope.
        viewModelScope.launch {
            UserDataStorage.loadMaxReward(app, transportServiceManager)
        }
        viewModelScope.launch {
            // Every non-null emission fires a fresh request. collect handles emissions one at a
            // time, so a new one waits until the previous handleBootAd returns.
            bonusV2Manager.observeBonus().filterNotNull().collect {
                handleBootAd()
            }
        }
        viewModelScope.launch {
            accountRepository.fetchAccounts()
        }
    }

    /**
     * Suspends until the listener's dataChanged delivers a response; if the caller is cancelled,
     * the wait ends.
     */
    private suspend fun requestBootAd(): BootAdCallResponse? =
        suspendCancellableCoroutine<BootAdCallResponse?> { cont ->
            logDebug(this@MainViewModel, "$tag getBootAd request")

            val data = AndroidActionData(app.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(data, object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = liveObject.current as FreeFormResponse
                    logDebug(this, "$tag getBootAd response: ${response.body}")

                    // A body that fails to parse becomes null rather than an exception.
                    val ad: BootAdCallResponse? = try {
                        Gson().fromJson(response.body, BootAdCallResponse::class.java)
                    } catch (_: Exception) {
                        null
                    }

                    cont.resume(ad)
                }
            })
            // Gson serializes a plain Any, which has no fields, to an empty JSON object, and that
            // is sent as the body.
            action.setBody(Gson().toJson(Any()))
            action.setRequestPath("/dxmobile/bootAdCall")
            action.execute()
        }

    private suspend fun handleBootAd() {
        val response = requestBootAd()
        // The ad is saved only when display is true and an image URL is present; for example,
        // display true with a null ad goes to clearAd instead.
        if (response?.display == true && response.ad?.imageUrl != null) {
            AdStorage.saveAd(app, response)
            logDebug(this@MainViewModel, "$tag saveAd success")
        } else if (response != null)
            AdStorage.clearAd()
    }
}
