/*
 * Holds the state for a coupon list screen: it loads pages of coupons, showing a cached JSON copy
 * first on refresh, and runs claim and activate requests for single coupons. List results go out
 * through LiveData, while claim and activate results go through channels exposed as flows, so each
 * result is delivered once to one collector. page and fetchJob are shared across fetchData calls,
 * and a refresh cancels the running fetch and restarts paging at 1. The navigation for a coupon
 * comes from its condition id, with registration and deposit-lock checks applied on the login
 * path.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountActionsTransformer
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.task.coupon.data.CouponStorage
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponModel
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.DataHolderHelper

class CouponViewModel
constructor(private val app: CosmosApplication, private val accountRepository: AccountRepository,
            private val couponStorage: CouponStorage, private val preferences: SharedPreferencesManager) :
    CosmosViewModel() {

    fun getCouponsLiveData(): LiveData<CouponModel> {
        return coupons
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loading
    }

    // The next page to request; it is reset to 1 on refresh and advances only after a fetch
    // returns a non-null result.
    private var page = 1

    // Kept so that a refresh can cancel an older fetch before that fetch dispatches stale data.
    private var fetchJob: Job? = null

    // Starts as true so the screen shows loading until the cache or the first fetch sets it to
    // false.
    private val loading =
        CosmosLiveData(true)

    val actionLoading =
        CosmosLiveData<Boolean>()

    // The checks run in order: an incomplete registration opens the pre-registration dialog first,
    // then a locked deposit state with partner company id 88 opens the verification center, and
    // only after that is the coupon's own action resolved.
    private fun checkClaimAccess(type: PreRegistrationPopupType, item: CouponRespItem): NavAction {
        val userInfo = accountRepository.userInfo
        if (!UserUtils.isAccountRegistrationCompleted(accountRepository)) {
            return OpenPreRegistrationDialog(PreRegistrationDialogParams(type))
        }

        if (DataHolderHelper.getOrCreateDepositStateDataHolder(app).depositLocked && (userInfo.partnerCompanyId == 88L)) {
            return OpenVerificationCenter()
        }

        return resolveCouponAction(item)
    }

    // Only the trade and deposit condition ids lead anywhere; every other id returns Empty.
    // Example: a deposit coupon on an account that is neither active nor trading-enabled opens the
    // verify dialog with "POI" instead of the deposit screen.
    private fun resolveCouponAction(item: CouponRespItem): NavAction {
        if (CouponCondition.hasId(item.condition)) {
            if (item.condition == CouponCondition.Trade.id) {
                return OpenTrade()
            } else if (item.condition == CouponCondition.Deposit.id) {
                if (accountRepository.isAccountActive || accountRepository.isTradingEnabled) return OpenDeposit()
                else return OpenVerifyCheckDialog(FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT, "POI")
            }
        }
        return Empty
    }

    // Channel() is a rendezvous channel, so send suspends until a collector of the flow receives
    // the value.
    private val activateChannel = Channel<ActivateResponse>()
    val activateFlow = activateChannel.receiveAsFlow()

    private val claimChannel = Channel<CouponClaimBean>()
    val claimFlow = claimChannel.receiveAsFlow()

    private val coupons = CosmosLiveData<CouponModel>()

    // The item's status is updated in place from the response, and any exception sends
    // ActivateResponse.EMPTY instead. The callback runs in finally after the busy flag clears,
    // whatever the outcome.
    fun submitActivateCoupon(item: CouponRespItem, callback: () -> Unit) {
        viewModelScope.launch {
            try {
                actionLoading.dispatchValue(true)
                val response = accountRepository.updateAccountType(item.id, item.activatedType)
                item.status = response.status
                activateChannel.send(response)
            } catch (e: Exception) {
                activateChannel.send(ActivateResponse.EMPTY)
            } finally {
                actionLoading.dispatchValue(false)
                callback()
            }
        }
    }

    fun fetchCouponClaim(item: CouponRespItem) {
        // This default, holding only the coupon id, is what gets sent when claimCoupon returns
        // null or throws.
        var resp = CouponClaimBean(item.id, "", "")
        viewModelScope.launch {
            try {
                actionLoading.dispatchValue(true)
                couponStorage.claimCoupon(item.id)?.apply {
                    // An empty data payload keeps the default bean, but the code and message are
                    // still copied onto it.
                    resp = if (ObjectUtils.isEmpty(data)) resp else data
                    resp.code = code
                    resp.message = msg
                    // Either code sets the item's status to "2" in place; any other code leaves
                    // the status unchanged.
                    if ( resp.code == "0" || resp.code == "11000") {
                        item.status = "2"
                    }
                }
            } catch (e: Exception) {
                // on failure the prepared default result is sent
            } finally {
                // Sending in finally gives the collector exactly one result for each call, whether
                // it succeeds or fails.
                claimChannel.send(resp)
                actionLoading.dispatchValue(false)
            }
        }
    }

    // The prepared action is resolved eagerly, while the access checks are passed as doLogin and
    // run only if the transformer invokes them.
    fun createCouponAction(item: CouponRespItem): NavAction {
        val type = PreRegistrationPopupType.DEPOSIT
        return MyAccountActionsTransformer.transformAction(
            app,
            accountRepository,
            preparedAction = resolveCouponAction(item),
            subAccountType = type, doLogin = { checkClaimAccess(type, item) }
        )
    }

    // valid selects the active coupon list or the history list, each with its own cache. A refresh
    // starts at page 1 and shows that list's cached JSON first.
    fun fetchData(refresh: Boolean, valid: Boolean) {
        var cacheShown = false
        if (refresh) {
            fetchJob?.cancel()
            page = 1
            if (valid) {
                if (!TextUtils.isEmpty(preferences.getRewardHubCouponListJson())) {
                    val coupon = GsonUtils.fromJson(preferences.getRewardHubCouponListJson(), CouponResponse::class.java)
                    if (coupon != null) {
                        coupons.dispatchValue(CouponModel(true, coupon.list))
                        cacheShown = true
                        loading.dispatchValue(false)
                    }
                }
            } else {
                if (!TextUtils.isEmpty(preferences.getRewardHubCouponHistoryJson())) {
                    val couponHistory =
                        GsonUtils.fromJson(preferences.getRewardHubCouponHistoryJson(), CouponResponse::class.java)
                    if (couponHistory != null) {
                        coupons.dispatchValue(CouponModel(true, couponHistory.list))
                        cacheShown = true
                        loading.dispatchValue(false)
                    }
                }
            }
        }
        // Example: on a refresh where the cache was shown and the fetch returns null, the cached
        // list stays on screen and page stays at 1. On a non-refresh call that returns null, an
        // empty list is dispatched and page does not change.
        fetchJob = viewModelScope.launch {
            // The page is captured before the suspending fetch, so the increment is based on the
            // page that was actually requested.
            val requestPage = page
            val result = couponStorage.fetchCoupons(valid, requestPage)
            // The page advances after every successful fetch, so the next non-refresh call asks
            // for the following page.
            if (result != null) page = requestPage + 1

            // A failed refresh keeps a shown cache; without one, the empty list ends the refresh.
            if (result != null || !refresh || !cacheShown) {
                val list = result?.list ?: emptyList()
                coupons.dispatchValue(CouponModel(refresh, list))
            }

            // Only a successful refresh is written back, and it goes into the cache that matches
            // valid.
            if (refresh && result != null) {
                if (valid) {
                    preferences.setRewardHubCouponListJson(GsonUtils.toJson(result))
                } else {
                    preferences.setRewardHubCouponHistoryJson(GsonUtils.toJson(result))
                }
            }
            // This runs after every fetch that completes, including a null result, so the loading
            // state ends even when there is no cache.
            loading.dispatchValue(false)
        }
    }
}
