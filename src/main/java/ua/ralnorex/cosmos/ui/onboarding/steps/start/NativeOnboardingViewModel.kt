/*
 * Runs the post-login onboarding step and turns server-side site messages into in-app
 * notifications. startOnboarding starts several tasks at once: the onboarding check, the
 * notification fetch and the news preload. They run in separate coroutines, so the order in which
 * they finish is not fixed. onboardingPending starts true and is cleared by the first onboarding
 * check, so later calls only refresh account data. Results reach the UI through two channels
 * exposed as flows: onboardingFlow emits when the user must pick a country, and notificationFlow
 * carries ClientNotificationEvent values for toasts and dialogs. Both channels have no buffer, so
 * each send suspends until a collector takes the element.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ua.ralnorex.cosmos.api.http.rsp.Data
import ua.ralnorex.cosmos.api.http.rsp.FetchPushMessage
import ua.ralnorex.cosmos.api.http.rsp.SiteMessages
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.event.ClientNotificationEvent
import ua.ralnorex.cosmos.manager.event.getDefaultEventIds
import ua.ralnorex.cosmos.ui.account.PushConfigManager
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.insights.news.NewsDataStorage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationPriority
import ua.ralnorex.cosmos.ui.internal_notification.NotificationPayload
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.model.CouponNoticeResponse
import ua.ralnorex.cosmos.ui.utils.formatDecimal
import ua.ralnorex.cosmos.ui.utils.formatTimestamp
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CheckCustomerNeedSpecifyCountryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.FetchNotificationMessageExecutor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.suspendWithTimeoutAndRetry

class NativeOnboardingViewModel(
    private val cosmosApplication: CosmosApplication,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val customerNeedSpecifyCountryExecutor: CheckCustomerNeedSpecifyCountryExecutor,
    private val localizationManager: LocalizationManager,
    private val fetchNotificationMessageExecutor: FetchNotificationMessageExecutor,
    private val pushConfigManager: PushConfigManager,
    private val newsDataStorage: NewsDataStorage
) : CosmosViewModel() {
    /**
     * A rendezvous channel: send suspends until the flow is collected, and receiveAsFlow hands
     * each element to exactly one collector.
     */
    private val onboardingChannel = Channel<Unit>()

    val onboardingFlow = onboardingChannel.receiveAsFlow()

    /**
     * Starts true and goes false inside startQueryOnboarding. It gates both completeOnboarding and
     * any repeated onboarding check.
     */
    private val onboardingPending = MutableLiveData(true)

    private val notificationChannel = Channel<ClientNotificationEvent>()

    val notificationFlow = notificationChannel.receiveAsFlow()

    /**
     * startQueryOnboarding runs first because it reads the pending flag synchronously. The other
     * three calls each launch their own coroutine and do not wait for one another.
     */
    fun startOnboarding(auth: AuthResultTO) {
        startQueryOnboarding(auth)

        fetchNotificationMessages()

        fetchPushConfigManager()

        preloadNewsData()
    }

    fun completeOnboarding() {
        logDebug(this, "fifi nativeonboarding  11")
        // Account loading starts here only while the flag is still true. Once startQueryOnboarding
        // has cleared it, that method takes over the loading.
        if (isOnboardingPending()) {
            logDebug(this, "fifi nativeonboarding  22")
            accountsDataManager.startLoading()
        }
    }

    private suspend fun checkCustomerNeedSpecifyCountry(): Boolean {
        // The retry helper is given Int.MAX_VALUE retries. A null data field, or a null result
        // from the helper, counts as false.
        return suspendWithTimeoutAndRetry(maxRetries = Int.MAX_VALUE) {
            customerNeedSpecifyCountryExecutor.execute(
                RequestParams(source = this)
            ).data ?: false
        } ?: false
    }

    private fun refreshAccountsData() {
        accountsDataManager.startLoading()
    }

    private fun fetchNotificationMessages() {
        // Runs on the IO dispatcher. Items are handled in order, and each notification send
        // suspends until collected, so later messages wait for earlier ones to be taken.
        viewModelScope.launch(Dispatchers.IO) {
            val resp = fetchNotificationMessageExecutor.execute(
                RequestParams(
                    source = this
                )
            )
            // Failed responses are dropped with no notification sent.
            if (resp !is HttpRestResponse.SUCCESS) return@launch

            // The response is cast to BaseResponse<FetchPushMessage>. A null response, null data
            // or null siteMessages ends the coroutine quietly.
            val rsp = resp.response as BaseResponse<FetchPushMessage>?
            val fetchMsg = rsp?.data ?: return@launch
            val items = fetchMsg.siteMessages ?: return@launch

            // Notice types not listed below are ignored.
            items.forEach { item ->
                when (item.noticeType) {
                    // bonus expired handle
                    "bonus_expired",
                    "bonus_three_day_expired" -> {
                        // Both expiry types share one handler; the notice type is passed on later
                        // to choose the message text.
                        processExpired(item)
                    }
                    // need kyc prompt
                    "kyc_failed" -> {
                        sendVerificationPrompt()
                    }
                    // deposit pending prompt
                    "deposit_pending_after_kyc_success_change_failed" -> {
                        sendDepositPrompt()
                    }
                    "deposit_success_after_kyc_success" -> {
                        sendDepositSuccessToast(item)
                    }
                    "deposit_pending_after_kyc_failed_change_success" -> {
                        sendNoticeToast()
                    }
                    // referrer commission bonus
                    "referrer_commission_bonus" -> {
                        // The four referrer types share one builder and differ only in the string
                        // resource used for the highlighted text.
                        sendReferrerReward(item, R.string.q00)
                    }
                    // referrer commission cash
                    "referrer_commission_cash" -> {
                        sendReferrerReward(item, R.string.r00)
                    }
                    // referrer pool reward bonus
                    "referrer_pool_reward_bonus" -> {
                        sendReferrerReward(item, R.string.s00)
                    }
                    // referrer pool reward cash
                    "referrer_pool_reward_cash" -> {
                        sendReferrerReward(item, R.string.t00)
                    }
                    // claim coupon prompt
                    "coupon_send" -> {
                        processCouponSend(item)
                    }
                }
            }
        }
    }

    private fun fetchPushConfigManager() {
        // The launched coroutine currently does no work
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Sends one five-second toast for each bonus entry, and nothing when bonusInfos is missing.
     */
    private suspend fun handleBonusPop(noticeType: String, item: Data) {
        val infos = item.value?.bonusInfos ?: return
        infos.forEach { bonus ->
            val msg = cosmosApplication.localizationManager.getText(
                if (noticeType == "bonus_three_day_expired") {
                    // The three-day-warning notice gets its own text, and every other type
                    // reaching here uses R.string.wo.
                    R.string.xo
                } else {
                    R.string.wo
                },
                bonus.currency,
                bonus.bonusAmount,
                (bonus.expiredDate.toLongOrNull() ?: 0L).formatTimestamp("dd/MM/yyyy")
            )

            notificationChannel.send(
                ClientNotificationEvent(
                    title = msg,
                    payload = NotificationPayload.ToastItem.instance,
                    shownTime = 5000
                )
            )
        }
    }

    /**
     * Coupon entries are marked with itemType 0 and shown as a non-claim notice dialog.
     * sendTrialNotice builds the same dialog with itemType 1 and isClaim true.
     */
    private suspend fun sendCouponNotice(item: Data) {
        val content = cosmosApplication.localizationManager.getText(R.string.yo)
        val infos = item.value?.couponInfos?.map {
            CouponNoticeResponse.CouponNoticeItem(
                itemType = 0,
                currency = it.currency,
                couponId = it.couponId,
                type = it.type,
                discountAmount = it.discountAmount,
                couponDescription = it.couponDescription,
                discountMethod = it.discountMethod,
            )
        } ?: emptyList()

        val notificationEvent = ClientNotificationEvent(
            title = cosmosApplication.localizationManager.getText(R.string.zA),
            message = content,
            fullWidth = true,
            payload = NotificationPayload.CouponClaimOrNoticeDialogItem(
                isClaim = false,
                coupons = infos
            ),
            shownTime = 600000,
            delayedNavigationIds = getDefaultEventIds(),
            priority = InternalNotificationPriority.DELAYED
        )

        // The event is built every time but sent only when there is at least one coupon.
        if (infos.isNotEmpty()) {
            notificationChannel.send(notificationEvent)
        }
    }

    private suspend fun sendTrialNotice(item: Data) {
        val content = cosmosApplication.localizationManager.getText(R.string.vo)
        val infos = item.value?.trialInfos?.map {
            CouponNoticeResponse.CouponNoticeItem(
                itemType = 1,
                currency = it.currency,
                couponId = it.couponId,
                type = it.type,
                discountAmount = it.discountAmount,
                couponDescription = it.couponDescription,
                discountMethod = it.discountMethod,
            )
        } ?: emptyList()

        val notificationEvent = ClientNotificationEvent(
            title = cosmosApplication.localizationManager.getText(R.string.zA),
            message = content,
            fullWidth = true,
            payload = NotificationPayload.CouponClaimOrNoticeDialogItem(
                isClaim = true,
                coupons = infos
            ),
            shownTime = 600000,
            delayedNavigationIds = getDefaultEventIds(),
            priority = InternalNotificationPriority.DELAYED
        )

        if (infos.isNotEmpty()) {
            notificationChannel.send(notificationEvent)
        }
    }

    /**
     * A null value counts as not pending.
     */
    private fun isOnboardingPending() = onboardingPending.value == true

    /**
     * Reads the feature flag on every call, so its value is checked again at the moment of the
     * decision.
     */
    private fun isCountrySelectionEnabled() =
        cosmosApplication.properties.isFeatureEnabled("short_registration.country_selection.enabled")

    private fun clearOnboardingPending() {
        onboardingPending.value = false
    }

    private fun preloadNewsData() {
        viewModelScope.launch(Dispatchers.IO) {
            newsDataStorage.preloadNewsData()
        }
    }

    /**
     * Only the "coupons" and "trials" data keys produce dialogs. Each matching entry produces its
     * own dialog, and other keys are skipped.
     */
    private suspend fun processCouponSend(item: SiteMessages) {
        val items = item.data ?: return
        items.forEach { data ->
            when (data.key) {
                "coupons" -> sendCouponNotice(data)
                "trials" -> sendTrialNotice(data)
            }
        }
    }

    /**
     * Bottom dialog shown for 60_000 ms whose positive button opens the deposit flow.
     */
    private suspend fun sendDepositPrompt() {
        notificationChannel.send(
            ClientNotificationEvent(
                payload = NotificationPayload.CustomBottomDialogItem(
                    imageId = R.drawable.Ga,
                    title = localizationManager.getText(R.string.Ss),
                    content = localizationManager.getText(R.string.Ts),
                    positiveButtonText = localizationManager.getText(R.string.Ke0),
                    negativeButtonText = localizationManager.getText(R.string.rH),
                    positiveAction = OpenDeposit()
                ),
                shownTime = 60_000
            )
        )
    }

    private suspend fun sendNoticeToast() {
        notificationChannel.send(
            ClientNotificationEvent(
                title = localizationManager.getText(R.string.gt),
                payload = NotificationPayload.ToastItem.instance,
                shownTime = 5_000
            )
        )
    }

    private suspend fun sendDepositSuccessToast(item: SiteMessages) {
        // Uses only the first "deposit" entry and its first depositInfos item. If either is
        // missing, nothing is sent.
        val depositInfo = item.data.firstOrNull { it.key == "deposit" }

        val depositDetail = depositInfo?.value?.depositInfos?.firstOrNull()

        if (depositDetail != null) {
            val depositToast = localizationManager.getText(
                R.string.nt,
                depositDetail.currency + depositDetail.depositAmount
            )

            notificationChannel.send(
                ClientNotificationEvent(
                    title = depositToast,
                    payload = NotificationPayload.ToastItem.instance,
                    shownTime = 5_000
                )
            )
        }
    }

    private suspend fun processExpired(item: SiteMessages) {
        val dataList = item.data ?: return
        dataList.forEach { data ->
            if (data.key == "bonus") {
                handleBonusPop(item.noticeType, data)
            }
        }
    }

    /**
     * Same layout as the deposit prompt, but the positive action opens the verification center.
     */
    private suspend fun sendVerificationPrompt() {
        notificationChannel.send(
            ClientNotificationEvent(
                payload = NotificationPayload.CustomBottomDialogItem(
                    imageId = R.drawable.Ga,
                    title = localizationManager.getText(R.string.yA),
                    content = localizationManager.getText(R.string.xA),
                    positiveButtonText = localizationManager.getText(R.string.au),
                    negativeButtonText = localizationManager.getText(R.string.rH),
                    positiveAction = OpenVerificationCenter()
                ),
                shownTime = 60_000
            )
        )
    }

    /**
     * Uses the first "referrer" entry and its first referrerInfos item. The amount goes through
     * formatDecimal before the currency is prefixed, and highlightBonus styles it into resId.
     */
    private suspend fun sendReferrerReward(item: SiteMessages, resId: Int) {
        val referrerItem = item.data.firstOrNull { it.key == "referrer" }
        val referrerInfo = referrerItem?.value?.referrerInfos?.firstOrNull()
        if (referrerInfo != null) {
            val content = referrerInfo.currency + referrerInfo.rewardAmount.formatDecimal()
            val styledMessage = highlightBonus(cosmosApplication, resId, content)

            notificationChannel.send(
                ClientNotificationEvent(
                    title = localizationManager.getText(R.string.zA),
                    message = styledMessage,
                    fullWidth = true,
                    payload = NotificationPayload.BottomDialogItem(Empty),
                    shownTime = 60_000,
                    delayedNavigationIds = getDefaultEventIds(),
                    priority = InternalNotificationPriority.DELAYED
                )
            )
        }
    }

    private fun startQueryOnboarding(auth: AuthResultTO) {
        logDebug(this, "fifi nativeonboarding 33")
        // Once onboarding has already been handled, a repeated call only refreshes account data.
        if (!isOnboardingPending()) {
            logDebug(this, "fifi nativeonboarding 44")
            refreshAccountsData()
            return
        }
        logDebug(this, "fifi nativeonboarding 55")
        viewModelScope.launch {
            val fullRegistrationCompleted =
                auth.data.permissions?.lookup("full_registration_completed")?.toBoolean() ?: false

            logDebug(this, "fifi nativeonboarding 66 fullRegistrationCompleted=$fullRegistrationCompleted")

            if (fullRegistrationCompleted) {
                logDebug(this, "fifi nativeonboarding 77")
                // A completed full registration skips the country check entirely.
                clearOnboardingPending()
                refreshAccountsData()
                return@launch
            }

            // Cleared before the network check, so a second startOnboarding or a
            // completeOnboarding call during the check does not repeat the check or start a second
            // load.
            clearOnboardingPending()

            logDebug(this, "fifi nativeonboarding 88 send customerNeedSpecifyCountry")

            // Suspends until the check returns, retrying as set in
            // checkCustomerNeedSpecifyCountry.
            val customerNeedSpecifyCountry = checkCustomerNeedSpecifyCountry()

            logDebug(this, "fifi nativeonboarding 88 resp isCountrySelectionEnabled=${isCountrySelectionEnabled()} customerNeedSpecifyCountry=$customerNeedSpecifyCountry")

            // Both the feature flag and the server answer must be true. The send suspends until
            // onboardingFlow is collected, which delays the account refresh below until then.
            if (isCountrySelectionEnabled() && customerNeedSpecifyCountry) {
                onboardingChannel.send(Unit)
            }

            logDebug(this, "fifi nativeonboarding 99")

            // Every path through the coroutine ends by loading account data, whether or not the
            // country prompt was sent.
            refreshAccountsData()
        }
    }
}
