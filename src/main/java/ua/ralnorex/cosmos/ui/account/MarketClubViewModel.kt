/*
 * Loads the customer's VIP level once, from the constructor, and exposes it together with a
 * loading flag as read-only LiveData. The request runs in viewModelScope, so it is cancelled when
 * the view model is cleared. The screen observes both streams; nothing reloads the level later.
 */
package ua.ralnorex.cosmos.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.account.VipLevelExecutor
import ua.gartevan.cosmos.request.subscription.account.VipLevelResponse
import ua.gartevan.cosmos.utils.logError
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel

/**
 * The customer's VIP level and the level table of the market club (FF customerVipLevelInfoCall),
 * loaded once when the screen opens.
 */
class MarketClubViewModel(
    private val vipLevelExecutor: VipLevelExecutor
) : CosmosViewModel() {

    /**
     * True only while the VIP level request is in flight; the finally block resets it even when
     * the request throws.
     */
    private val loading = CosmosLiveData(false)
    /**
     * Stays empty until a response with non-null data arrives; a failed or empty answer leaves it
     * unset.
     */
    private val vipLevel = CosmosLiveData<VipLevelResponse>()

    init {
        loadVipLevel()
    }

    fun loadingData(): LiveData<Boolean> = loading

    fun vipLevelData(): LiveData<VipLevelResponse> = vipLevel

    private fun loadVipLevel() {
        viewModelScope.launch {
            loading.setValueIfChanged(true)
            try {
                // The request params take this view model as their owner; a null data field is
                // skipped, so observers keep whatever value they had.
                vipLevelExecutor.execute(RequestParams(this@MarketClubViewModel)).data?.let { vipLevel.setValueIfChanged(it) }
            } catch (e: Exception) {
                logError("market club vip level", e)
            } finally {
                loading.setValueIfChanged(false)
            }
        }
    }
}
