/*
 * Keeps a properties response in step with the current trading account and user. When the accounts
 * or user-info live data emit, publishParams builds a PropertiesParams from the account id and
 * user info and pushes it into paramsLiveData, whose observer runs doOnParamsChanged. That method
 * marks the state as Progress, then either serves a cached non-EMPTY response at once or fetches
 * one on the IO dispatcher, caching it and publishing it only if the params are still current.
 * Published responses go to stateLiveData and to the application's properties, and isAuthorized
 * and getProperty read the Complete value from stateLiveData. responseCache is shared with the
 * background coroutine, so every access locks on it.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

import androidx.lifecycle.LiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.api.socket.action.properties.PropertiesActionExecutor
import ua.ralnorex.cosmos.api.socket.action.properties.PropertiesRequestParams
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository

class PropertiesDataManagerImpl(
    private val app: CosmosApplication,
    private val userDataManager: UserDataManager,
    private val tradingAccountRepository: TradingAccountRepository
) : PropertiesDataManager {

    private val actionExecutor: PropertiesActionExecutor = PropertiesActionExecutor(app)
    /**
     * Keyed by the whole params value. EMPTY responses are stored too, but the cache check skips
     * them, so those params trigger a new request each time.
     */
    private val responseCache: HashMap<PropertiesParams, PropertiesResponse> = HashMap()
    private val paramsLiveData: CosmosLiveData<PropertiesParams> = CosmosLiveData()
    private val stateLiveData: CosmosLiveData<Data<*, *>> = CosmosLiveData(Empty(PropertiesParams.getEmpty(), PropertiesResponse.EMPTY))

    init {
        tradingAccountRepository.accountsLiveData.observeForever { publishParams() }
        userDataManager.getUserInfoLiveData().observeForever { publishParams() }
        paramsLiveData.observeForever { params ->
            doOnParamsChanged(params)
        }
    }

    override fun isAuthorized(): Boolean {
        val data = stateLiveData.currentValue
        // Only a Complete state whose authorizedParams flag is set counts. Progress or Empty
        // states, and an EMPTY response, all give false.
        val response = if (data is Complete<*, *> && data.authorizedParams) data.data else null

        return response != null && response != PropertiesResponse.EMPTY
    }

    override fun getProperties(): LiveData<Data<*, *>> {
        return stateLiveData
    }

    override fun getProperty(key: String): String? {
        val properties: MapTO? = getCompleteResponse()?.properties
        val property = properties?.get(key)
        // A non-string value, a missing key or a state that is not Complete all give null.
        val response: StringTO? = if (property is StringTO) property else null
        return response?.value
    }

    private fun doOnParamsChanged(params: PropertiesParams) {
        // This is set before the cache lookup, so observers see Progress even when the cached
        // answer follows straight after.
        stateLiveData.setValueIfChanged(Progress<PropertiesParams, PropertiesResponse>(stateLiveData.currentValue))

        val cachedResponse = synchronized(responseCache) { responseCache[params] }
        if (cachedResponse != null && cachedResponse != PropertiesResponse.EMPTY) {
            stateLiveData.setValueIfChanged(Complete<PropertiesParams, PropertiesResponse>(params, cachedResponse, areParamsValid(params)))
            updateProperties(cachedResponse)
        } else {
            // The response is cached even when it is not published. Coming back to the same params
            // later then hits the cache.
            GlobalScope.launch(Dispatchers.IO) {
                val response = actionExecutor.execute(PropertiesRequestParams(params, this@PropertiesDataManagerImpl))
                synchronized(responseCache) { responseCache[params] = response }
                // Publish only if the params did not change while the request was running
                val currentParams = paramsLiveData.currentValue
                if (currentParams == params) {
                    stateLiveData.setValueIfChanged(Complete<PropertiesParams, PropertiesResponse>(params, response, areParamsValid(params)))
                    updateProperties(response)
                }
            }
        }
    }

    private fun getCompleteResponse(): PropertiesResponse? {
        val value = stateLiveData.currentValue
        return if (value is Complete<*, *>) value.data else null
    }

    private fun areParamsValid(params: PropertiesParams): Boolean {
        // All three fields must be non-empty. For example, a user with a customer id but accountId
        // "" gives false.
        return params.companyName.isNotEmpty() && params.customerId.isNotEmpty() && params.accountCode.isNotEmpty()
    }

    private fun updateProperties(response: PropertiesResponse) {
        app.getProperties().update(response)
    }

    private fun publishParams() {
        val accountCode = tradingAccountRepository.accountId
        // Missing user info becomes "". With no account as well, the params equal
        // PropertiesParams.getEmpty().
        val customerId = userDataManager.getUserInfo()?.customerId ?: ""
        val companyName = userDataManager.getUserInfo()?.partnerCompanyName ?: ""

        paramsLiveData.setValueIfChanged(PropertiesParams(
            customerId = customerId,
            accountCode = accountCode,
            companyName = companyName
        ))
    }

}
