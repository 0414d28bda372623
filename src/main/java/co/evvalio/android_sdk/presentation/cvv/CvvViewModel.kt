/*
 * Runs the saved-card payment screen on which the user enters a CVV, keeping one CvvState in a
 * MutableStateFlow that the UI reads after CvvConverter maps it. init seeds the card and amount,
 * onCvvChanged formats and validates the input, and onPayButtonClick authorizes the stored token
 * with that CVV. A successful authorization then takes one of three routes: it fetches the payment
 * status at once, it launches a 3DS challenge whose result is processed and then leads to the same
 * status fetch, or it navigates to a mock 3DS screen. The status and error paths emit a
 * PBLPaymentResult through the callback and set isPaymentComplete. Deleting a card is two steps:
 * cardToDelete is staged for a confirmation dialog, and only the confirm step calls the delete use
 * case.
 */
package co.evvalio.android_sdk.presentation.cvv

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.credit_card.usecase.DeleteCardTokenUseCase
import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.ui.cvv.CvvConverter
import co.evvalio.android_sdk.ui.cvv.CvvUiState
import co.evvalio.android_sdk.ui.uikit.input.CardFormater
import co.evvalio.android_sdk.ui.uikit.input.CardValidator

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Collaborators are injected, and the object holds no mutable state except _state.
 */
internal class CvvViewModel @Inject constructor(
    private val cvvConverter: CvvConverter,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val validator: CardValidator,
    private val formatter: CardFormater,
    private val logger: Logger,
    private val router: NavRouter,
    private val resultCallback: EvvalioSDKResultCallback,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val payByCardAnalytics: PayByCardAnalytics,
    private val deleteCardTokenUseCase: DeleteCardTokenUseCase
): ViewModel() {

    /**
     * This is the only source of truth for the screen; every change replaces the whole value with
     * a copy.
     */
    private val _state =
        MutableStateFlow(CvvState.initial)
    /**
     * This is a snapshot read, so each copy-then-write depends on the work running on
     * viewModelScope's main dispatcher and not interleaving.
     */
    private val state: CvvState
        get() = _state.value

    /**
     * Eager sharing starts mapping at once, and initialValue maps the current state, so a
     * collector always gets a CvvUiState without waiting for the first emission.
     */
    val uiStateFlow: StateFlow<CvvUiState> = _state
            .map(cvvConverter::map)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = cvvConverter.map(state)
            )

    /**
     * This should run before the pay and delete actions, which read cardId, cardType and cvv from
     * state.
     */
    fun init(
        cardId: String,
        cardNumber: String,
        expiryDate: String,
        cardType: String,
        amount: String,
        currency: Currency,
        merchantId: String,
    ) {
        // Analytics receives the merchant before any later event is tracked.
        payByCardAnalytics.setMerchantId(merchantId)
        updateState(
            state.copy(
                cardId = cardId,
                cardNumber = cardNumber,
                expiryDate = expiryDate,
                cardType = cardType,
                amount = AmountDo(amount, currency),
                merchantId = merchantId
            )
        )
    }

    fun onCvvChanged(cvv: String) {
        // Formatting depends on cardType, so the same digits can be trimmed differently per card
        // type.
        val formattedCvc = formatter.formatCvc(cvv, state.cardType)
        // The formatted value is what gets validated, so isValidCvv always describes the stored
        // cvv.
        val isValidCvc = validator.validateCvc(formattedCvc, state.cardType)
        updateState(state.copy(cvv = formattedCvc, isValidCvv = isValidCvc))
    }

    fun onBackClick() {
        router.navigateUp()
    }

    fun onDeleteIconClick() {
        // This only opens the confirmation by storing the card's id and number; nothing is deleted
        // yet.
        updateState(
            state.copy(cardToDelete = CvvState.CardToDeleteState(state.cardId, state.cardNumber))
        )
        payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.RemoveSavedCard("delete"))
    }

    fun onConfirmDeleteCard() {
        // If no dialog is staged, for example after a repeated confirm, this returns silently.
        val cardToDelete = state.cardToDelete ?: return
        // Deletion runs asynchronously, so the dialog closes before the result arrives;
        // isCardDeleted is set only on success.
        removeCard(cardToDelete.id)
        updateState(state.copy(cardToDelete = null))
        payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.RemoveSavedCard("confirm_delete"))
    }

    fun onDismissDeleteDialog() {
        updateState(state.copy(cardToDelete = null))
        payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.RemoveSavedCard("cancel"))
    }

    fun onPayButtonClick(activity: Activity) {
        // Taps are ignored until the current CVV passes validation.
        if (!state.isValidCvv) return
        payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ClickButtonPay("saved_card"))
        viewModelScope.launch {
            // cardId and cvv are read when the coroutine starts, not later.
            authorizeCard(activity, state.cardId, state.cvv)
        }
    }

    private suspend fun authorizeCard(activity: Activity, cardId: String, cvv: String) {
        // loadingCount is a counter, so overlapping operations each add and remove one without
        // clearing each other's loading.
        updateState(state.copy(loadingCount = state.loadingCount + 1))

        val params = AuthorizeTokenPaymentParamsDO(cvcCode = cvv, tokenId = cardId)
        // Result's onFailure and onSuccess each return the same Result, so exactly one of the two
        // branches runs.
        authorizePaymentUseCase.authorize(activity, params)
            .onFailure { error -> handlePaymentError(error) }
            .onSuccess { result ->
                when (result) {
                    is AuthorizeResultCompleteDO -> {
                        payByCardAnalytics.trackEvent(
                            PayByCardAnalyticsEvent.ViewResultPage("saved_card", "success", null)
                        )
                        // Authorization finished without 3DS, so the flow moves straight to
                        // fetching the status and reporting.
                        getPaymentStatusAndEmitResult()
                    }
                    is AuthorizeResultRequiresThreeDSDO -> router.launch(
                        LaunchEvent.ThreeDS(result.authorizeParams) { challengeResult ->
                            onChallengeReceived(
                                ThreeDSProcessChallengeParamsDO(
                                    transactionParameters = result.params,
                                    processResponse = result.processResponse,
                                    challengeResult = challengeResult
                                )
                            )
                        }
                    )
                    is AuthorizeResultMockThreeDSDO ->
                        router.navigate(Screen.MockThreeDSScreen(mockThreeDSParamsMapper.mapTo(result)))
                }
            }
        // This runs after any branch, including the 3DS launch, so loading drops before the
        // challenge completes.
        updateState(state.copy(loadingCount = state.loadingCount - 1))
    }

    private suspend fun getPaymentStatusAndEmitResult() {
        logger.debug(TAG, "Fetching payment status")
        // Authorization has already succeeded at this point, so both outcomes report Completed.
        getPaymentStatusUseCase()
            .onSuccess {
                logger.debug(TAG, "Payment status fetched successfully")
                payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ViewStatus("saved_card", "success", null))
                resultCallback.emmitResult(PBLPaymentResult.Completed(statusResultMapper.map(it)))
            }
            .onFailure { throwable ->
                logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", throwable)
                payByCardAnalytics.trackEvent(
                    PayByCardAnalyticsEvent.ViewStatus("saved_card", "failure", ErrorType.from(throwable))
                )
                // If the status lookup fails, the payment still counts as completed, but without
                // status details.
                resultCallback.emmitResult(PBLPaymentResult.Completed(null))
            }
        // This is set after the result is emitted, whichever branch ran.
        updateState(
            state.copy(isPaymentComplete = true)
        )
    }

    private fun handlePaymentError(error: Throwable) {
        logger.error(TAG, error.message, error)
        // The error is wrapped in a failed Result so the shared mapper classifies it into an
        // EvvalioResult.
        val res = evvalioResultMapper.map(Result.failure<Unit>(error))
        payByCardAnalytics.trackEvent(
            PayByCardAnalyticsEvent.ViewResultPage("saved_card", "failure", ErrorType.from(res))
        )
        // Failure and Warning are mapped to specific results; any other classification falls back
        // to Failed.Unknown.
        val paymentResult = when (res) {
            is EvvalioResult.Failure -> paymentResultMapper.map(res)
            is EvvalioResult.Warning -> paymentResultMapper.map(res)
            else -> PBLPaymentResult.Failed.Unknown
        }
        resultCallback.emmitResult(paymentResult)
        updateState(
            state.copy(isPaymentComplete = true)
        )
    }

    /**
     * The 3DS callback is not a suspend function, so a new coroutine is started for processing.
     */
    private fun onChallengeReceived(result: ThreeDSProcessChallengeParamsDO) {
        logger.debug(TAG, "onChallengeReceived")
        viewModelScope.launch {
            // This adds its own loading unit, because authorizeCard has already released its unit.
            updateState(state.copy(loadingCount = state.loadingCount + 1))
            // The outcome is handled the same way as a direct authorization, through either the
            // error path or the status fetch.
            processChallengeUseCase.process(result)
                .onFailure { error -> handlePaymentError(error) }
                .onSuccess {
                    payByCardAnalytics.trackEvent(PayByCardAnalyticsEvent.ViewResultPage("saved_card", "success", null))
                    getPaymentStatusAndEmitResult()
                }
            updateState(state.copy(loadingCount = state.loadingCount - 1))
        }
    }

    private fun removeCard(id: String) {
        viewModelScope.launch {
            deleteCardTokenUseCase.delete(id)
                .onSuccess {
                    updateState(
                        state.copy(isCardDeleted = true)
                    )
                }.onFailure {
                    // A failed deletion is only logged, and the state stays unchanged.
                    logger.error(TAG, it.message, it)
                }
        }
    }

    /**
     * All state writes go through here, so the StateFlow emits each new snapshot.
     */
    private fun updateState(newState: CvvState) {
        _state.value = newState
    }

    companion object {
        /**
         * Log entries are tagged with the simple class name.
         */
        private val TAG = CvvViewModel::class.java.simpleName
    }
}
