/*
 * Keeps the Google Pay deposit screen state in a StateFlow and turns a deposit call response into
 * the settings a payment needs. Each mutator swaps the whole state through copy and changes only
 * its own fields, so every call gives observers one new value. The flags follow an order:
 * markAwaitingJalvenexResult starts a wait, markLeftForGooglePayUi acts only during that wait, and
 * clearPendingNavigation resets both. A navigation request sits queued as a PendingNavigationState
 * until clearPendingNavigationIfMatches is called with an equal value.
 */
package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class JalvenexGooglePayViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository,
    private val cashierRepository: CashierRepository,
    requestDepositCallExecutor: RequestDepositCallExecutor2
) : BasePaymentViewModel(
    application = app,
    localizationManager = localizationManager,
    accountRepository = accountRepository,
    cashierRepository = cashierRepository,
    requestDepositExecutor = requestDepositCallExecutor
) {

    /**
     * This flow is private and uiState exposes it read-only, so only the methods below can change
     * the state.
     */
    private val mutableUiState = MutableStateFlow(JalvenexGooglePayUiState())
    val uiState: StateFlow<JalvenexGooglePayUiState> = mutableUiState

    init {
        // This runs once, at construction, before any of the state methods can be called.
        bindSubmitEnabled()
    }

    /**
     * Overwrites all four fields at once. Passing null for pendingNavigation drops any queued
     * navigation.
     */
    fun updateUiState(
        orderId: String,
        isAwaitingJalvenexResult: Boolean,
        hasLeftForGooglePayUi: Boolean,
        pendingNavigation: PendingNavigationState?,
    ) {
        mutableUiState.value = mutableUiState.value.copy(
            orderId = orderId,
            isAwaitingJalvenexResult = isAwaitingJalvenexResult,
            hasLeftForGooglePayUi = hasLeftForGooglePayUi,
            pendingNavigation = pendingNavigation,
        )
    }

    /**
     * Replaces any queued entry. The orderId is stored inside the navigation entry, and the
     * state's own orderId stays unchanged.
     */
    fun setPendingNavigation(type: PendingNavigationType, orderId: String) {
        mutableUiState.value = mutableUiState.value.copy(
            pendingNavigation = PendingNavigationState(
                type = type,
                orderId = orderId,
            ),
        )
    }

    /**
     * Leaves pendingNavigation as it is and resets only the two wait flags. The queued entry is
     * removed by clearPendingNavigationIfMatches.
     */
    fun clearPendingNavigation() {
        mutableUiState.value = mutableUiState.value.copy(
            isAwaitingJalvenexResult = false,
            hasLeftForGooglePayUi = false,
        )
    }

    /**
     * Clearing hasLeftForGooglePayUi here makes each wait start fresh, so a left flag from an
     * earlier attempt cannot carry over.
     */
    fun markAwaitingJalvenexResult() {
        mutableUiState.value = mutableUiState.value.copy(
            isAwaitingJalvenexResult = true,
            hasLeftForGooglePayUi = false,
        )
    }

    fun markLeftForGooglePayUi() {
        // Nothing happens unless a wait is active. For example, while isAwaitingJalvenexResult is
        // false the state stays as it is and hasLeftForGooglePayUi remains false.
        if (!mutableUiState.value.isAwaitingJalvenexResult) return
        mutableUiState.value = mutableUiState.value.copy(hasLeftForGooglePayUi = true)
    }

    fun clearPendingNavigationIfMatches(expected: PendingNavigationState?) {
        // The comparison uses ==. If another entry was queued after the caller read expected, the
        // two differ and the newer entry stays. A null expected matches only when nothing is
        // queued.
        if (mutableUiState.value.pendingNavigation != expected) return
        mutableUiState.value = mutableUiState.value.copy(pendingNavigation = null)
    }

    /**
     * Changes only the order id and keeps the flags and any queued navigation.
     */
    fun setOrderId(orderId: String) {
        mutableUiState.value = mutableUiState.value.copy(orderId = orderId)
    }

    /**
     * Throws IllegalArgumentException through require when any of the ten checked fields is null
     * or blank. The orderId, traceNo, depositAmount and currency are copied without any check.
     */
    fun toOpenOrderResponse(response: RequestDepositCallResponse2): JalvenexGooglePayOpenOrderResponse {
        // Collects every null or blank field first, so one failure lists them all, e.g. "Jalvenex
        // Google Pay config missing: merchantId, countryCode".
        val missingFields = buildList {
            if (response.sessionToken.isNullOrBlank()) add("sessionToken")
            if (response.merchantId.isNullOrBlank()) add("merchantId")
            if (response.merchantSiteId.isNullOrBlank()) add("merchantSiteId")
            if (response.clientUniqueId.isNullOrBlank()) add("clientUniqueId")
            if (response.clientRequestId.isNullOrBlank()) add("clientRequestId")
            if (response.countryCode.isNullOrBlank()) add("countryCode")
            if (response.googlePayMerchantName.isNullOrBlank()) add("googlePayMerchantName")
            if (response.googlePayMerchantId.isNullOrBlank()) add("googlePayMerchantId")
            if (response.googlePayGateway.isNullOrBlank()) add("googlePayGateway")
            if (response.googlePayGatewayMerchantId.isNullOrBlank()) add("googlePayGatewayMerchantId")
        }
        require(missingFields.isEmpty()) {
            "Jalvenex Google Pay config missing: ${missingFields.joinToString(", ")}"
        }

        // After the require, every checked field is non-blank, so orEmpty only satisfies the
        // non-null types and never puts an empty string into the result. A null forceWebChallenge
        // becomes true, not the class default of false, and userTokenId is always null.
        return JalvenexGooglePayOpenOrderResponse(
            orderId = response.orderId,
            traceNo = response.traceNo,
            sessionToken = response.sessionToken.orEmpty(),
            merchantId = response.merchantId.orEmpty(),
            merchantSiteId = response.merchantSiteId.orEmpty(),
            clientUniqueId = response.clientUniqueId.orEmpty(),
            clientRequestId = response.clientRequestId.orEmpty(),
            amount = response.depositAmount,
            currency = response.currency,
            countryCode = response.countryCode.orEmpty(),
            merchantName = response.googlePayMerchantName.orEmpty(),
            googlePayMerchantId = response.googlePayMerchantId.orEmpty(),
            googlePayGateway = response.googlePayGateway.orEmpty(),
            googlePayGatewayMerchantId = response.googlePayGatewayMerchantId.orEmpty(),
            userTokenId = null,
            forceWebChallenge = response.forceWebChallenge ?: true,
        )
    }
}
