/*
 * Drives the card payment screen from a single PayByCardState held in a MutableStateFlow. Input
 * and focus handlers format and validate the card fields and write new snapshots through
 * updateState, which recomputes isReadyToPay. A debounced event flow toggles error-message
 * visibility a second after input stops, and uiStateFlow converts each snapshot for the UI. A pay
 * click revalidates and authorizes, then completes, starts a 3DS challenge with this object as the
 * mediator, or navigates to a mock 3DS screen. Results reach the client through resultCallback.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.AuthorizePaymentUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.ErrorType
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalyticsEvent
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.common.InputField
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.input.CardFormater
import co.evvalio.android_sdk.ui.uikit.input.CardValidator
import co.evvalio.android_sdk.utils.singleEventFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Implements PaymentMediator so a 3DS challenge can report back through the on3DS methods; all
 * three deliver a result to resultCallback and set isPaymentComplete.
 */
internal class PayByCardViewModel @Inject constructor(
    private val converter: PayByCardConverter,
    private val validator: CardValidator,
    private val formater: CardFormater,
    private val authorizePaymentUseCase: AuthorizePaymentUseCase,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val router: NavRouter,
    private val resultCallback: EvvalioSDKResultCallback,
    private val analytics: PayByCardAnalytics, // Internal analytics collector
    private val errorAnalytics: ErrorAnalytics, // Error tracking
) : ViewModel(), PaymentMediator {

    private companion object {
        /**
         * Log tag from the class's simple name, used by every logger call in this class.
         */
        private val TAG: String = PayByCardViewModel::class.java.simpleName
    }

    /**
     * Single source of truth for the screen, starting as Init; all writes go through updateState,
     * so isReadyToPay always matches the four card fields.
     */
    private val stateFlow: MutableStateFlow<PayByCardState> =
        MutableStateFlow(PayByCardState.Init)

    /**
     * Carries per-field requests to show or hide an error message; handlers push with tryEmit, and
     * subscribeInputsErrorFlow applies them after the debounce.
     */
    private val inputsErrorFlow: MutableSharedFlow<InputFieldEvent> = singleEventFlow()

    /**
     * Must stay below the stateFlow and inputsErrorFlow initializers, because Kotlin runs
     * initializers and init blocks in declaration order and the subscription would otherwise touch
     * an uninitialized flow.
     */
    init {
        subscribeInputsErrorFlow()
    }

    /**
     * Reads the latest snapshot; handlers build their update with copy from it, so fields they do
     * not touch carry over unchanged.
     */
    private val state: PayByCardState
        get() = stateFlow.value

    /**
     * Gate for paying: requires the stored isValid flag of the card number, expiry, CVC and
     * cardholder name; amount, merchant and the save-card choice are not checked.
     */
    private fun isValidToPay(state: PayByCardState): Boolean {
        return state.cardNumber.field.isValid &&
                state.expiryDate.isValid &&
                state.cvc.isValid &&
                state.cardholderName.isValid
    }

    /**
     * The 1000 ms debounce covers the whole stream, not each field: if the card number and CVC
     * both emit within a second, only the later event is applied. Example: typing 4, 2, 4 quickly
     * yields one event, delivered a second after the last key.
     */
    private fun subscribeInputsErrorFlow() {
        inputsErrorFlow
            .debounce(1000L)
            .onEach { event ->
                when (event) {
                    is InputFieldEvent.Cvc -> {
                        // Each branch rereads state when the event arrives and changes only that
                        // field's isErrorMessageVisible, so a value and validity written in the
                        // meantime are kept.
                        updateState(
                            state.copy(
                                cvc = state.cvc.copy(
                                    isErrorMessageVisible = event.isShowErrorMessage,
                                )
                            )
                        )
                    }

                    is InputFieldEvent.CardNumber -> {
                        // The card number keeps its InputField inside CardNumberState, so the flag
                        // is set one level deeper and paymentSystem is preserved.
                        updateState(
                            state.copy(
                                cardNumber = state.cardNumber.copy(field = state.cardNumber.field.copy(isErrorMessageVisible = event.isShowErrorMessage))
                            )
                        )
                    }

                    is InputFieldEvent.ExpireDate -> {
                        updateState(
                            state.copy(
                                expiryDate = state.expiryDate.copy(
                                    isErrorMessageVisible = event.isShowErrorMessage,
                                )
                            )
                        )
                    }

                    is InputFieldEvent.CardholderName -> {
                        updateState(
                            state.copy(
                                cardholderName = state.cardholderName.copy(
                                    isErrorMessageVisible = event.isShowErrorMessage,
                                )
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Derives isReadyToPay from newState before publishing, so callers never set it; the emit runs
     * in a coroutine on viewModelScope. MutableStateFlow drops a value equal to the current one,
     * so an identical snapshot does not reach the UI.
     */
    private fun updateState(newState: PayByCardState) {
        viewModelScope.launch {
            stateFlow.emit(
                newState.copy(
                    isReadyToPay = isValidToPay(newState)
                )
            )
        }
    }

    /**
     * One StateFlow, built once, with its own eager collection in viewModelScope. The
     * initial value is converted from the current state, so it is ready before the first emission.
     */
    val uiStateFlow: StateFlow<PayByCardUiState> = PayByCardUiStateFlow(flow = stateFlow, converter = converter)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = converter.invoke(state = state)
            )

    /**
     * Reports Canceled to the client and marks the payment complete; no navigation happens here.
     */
    override fun on3DSCancelled() {
        logger.debug(TAG, "3DS challenge cancelled by user")
        resultCallback.emmitResult(PBLPaymentResult.Canceled)
        updateState(state.copy(isPaymentComplete = true))
    }

    /**
     * Also called with null for payments that finish without 3DS; a null status is not mapped and
     * becomes Completed with a null paymentStatus.
     */
    override fun on3DSComplete(paymentStatus: PaymentStatusDo?) {
        val result = paymentStatus
            ?.let { status -> statusResultMapper.map(status) }

        resultCallback.emmitResult(PBLPaymentResult.Completed(paymentStatus = result))
        updateState(state.copy(isPaymentComplete = true))
    }

    /**
     * Wraps the throwable in a failed Result so the shared mapper turns it into an EvvalioResult;
     * Failure and Warning map to a client result, and any other outcome is reported as
     * Failed.Unknown. The same steps appear in the failure branch of onPayButtonClick.
     */
    override fun on3DSFailed(error: Throwable) {
        logger.error(TAG, "3DS challenge failed", error)
        
        // Map error to domain result for analytics and result delivery
        val domainResult = evvalioResultMapper.map(Result.failure<Unit>(error))
        val errorType = ErrorType.from(domainResult)
        
        // Track error in analytics
        analytics.trackEvent(
            PayByCardAnalyticsEvent.ViewResultPage("new_card", "failure", errorType)
        )
        
        // Deliver result to client via callback
        val result = when (domainResult) {
            is EvvalioResult.Failure -> paymentResultMapper.map(domainResult)
            is EvvalioResult.Warning -> paymentResultMapper.map(domainResult)
            else -> PBLPaymentResult.Failed.Unknown
        }
        resultCallback.emmitResult(result)
        
        updateState(state.copy(isPaymentComplete = true))
    }

    /**
     * Stores the amount text and currency together; neither affects isReadyToPay.
     */
    fun onAmountChanged(amount: String, currency: Currency) {
        updateState(
            state.copy(
                amount = state.amount.copy(
                    value = amount,
                    currency = currency,
                )
            )
        )
    }

    /**
     * A back click is handled the same way as a cancellation.
     */
    fun onBackClick() {
        onPaymentCanceled()
    }

    fun onCardNumberChanged(text: String) {
        // Formatting and validation run on the caller's thread, so edits apply in order. The error
        // flag goes through the debounced flow, while the new value and validity are stored right away.
        viewModelScope.launch {
            // Validation and card-type detection both use the formatted text, not the raw input.
            val formatted = formater.formatCardNumber(text)
            val isValidCard = validator.validateCardNumber(formatted)
            inputsErrorFlow.tryEmit(InputFieldEvent.CardNumber(isShowErrorMessage = !isValidCard))

            // paymentSystem is null when CardType recognizes no card type in the number; CVC
            // formatting and validation then receive a null card type.
            val paymentSystem = CardType.fromCardNumber(formatted)?.paymentSystem
            // Replaces the whole CardNumberState and clears isCcnInputConfirmed, which the pay
            // flow sets to true once its gate passes; editing the number afterwards clears it
            // again.
            updateState(
                state.copy(
                    cardNumber = CardNumberState(
                        field = InputField(formatted, isValidCard, false),
                        paymentSystem = paymentSystem,
                    ),
                    isCcnInputConfirmed = false,
                )
            )
        }
    }

    /**
     * When focus leaves, the two trailing InputField flags are set to the inverse of the stored
     * validity, without waiting for the debounced event. Example: leaving an invalid number sets
     * both to true; a valid one sets both to false. Gaining focus changes nothing.
     */
    fun onCardNumberFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            return
        }

        val field = state.cardNumber.field
        val isInvalid = !field.isValid
        updateState(
            state.copy(
                cardNumber = state.cardNumber.copy(
                    field = field.copy(field.value, field.isValid, isInvalid, isInvalid)
                )
            )
        )
    }

    /**
     * A cardholder name counts as valid whenever its formatted value is not blank; no validator is
     * called, and onPayButtonClick repeats the same rule.
     */
    fun onCardholderChanged(text: String) {
        viewModelScope.launch {
            val formatted = formater.formatCardholderName(text)
            val isValid = formatted.isNotBlank()
            inputsErrorFlow.tryEmit(InputFieldEvent.CardholderName(isShowErrorMessage = !isValid))

            updateState(
                state.copy(
                    cardholderName = InputField(formatted, isValid, false)
                )
            )
        }
    }

    /**
     * Same focus-loss rule as the card number, applied directly because the cardholder is a plain
     * InputField.
     */
    fun onCardholderFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            return
        }

        val field = state.cardholderName
        val isInvalid = !field.isValid

        updateState(
            state.copy(
                cardholderName = field.copy(field.value, field.isValid, isInvalid, isInvalid)
            )
        )
    }

    fun onCvcChanged(text: String) {
        // CVC formatting and validation depend on the card's current payment system. Runs on the
        // caller's thread, like the other change handlers.
        val paymentSystem = state.cardNumber.paymentSystem?.name
        // The payment system's name, or null when no card type is known, goes to both the
        // formatter and the validator.
        val formatted = formater.formatCvc(
            cvc = text,
            cardType = paymentSystem,
        )
        // CVC validity is stored only here; a later change of card number does not recompute the
        // CVC's isValid.
        val isValid = validator.validateCvc(formatted, paymentSystem)
        inputsErrorFlow.tryEmit(InputFieldEvent.Cvc(isShowErrorMessage = !isValid))

        updateState(
            state.copy(
                cvc = InputField(formatted, isValid, false)
            )
        )
    }

    /**
     * Like the other focus handlers, this uses the isValid stored at the last edit and does not
     * revalidate.
     */
    fun onCvcFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            return
        }

        val field = state.cvc
        val isInvalid = !field.isValid
        updateState(
            state.copy(
                cvc = field.copy(field.value, field.isValid, isInvalid, isInvalid)
            )
        )
    }

    /**
     * Expiry validity comes from validateExpiryDate on the formatted text; the event receives the
     * inverted result positionally.
     */
    fun onExpireDateChanged(text: String) {
        viewModelScope.launch {
            val formatted = formater.formatExpireDate(text)
            val isValid = validator.validateExpiryDate(formatted)
            inputsErrorFlow.tryEmit(InputFieldEvent.ExpireDate(!isValid))

            updateState(
                state.copy(
                    expiryDate = InputField(formatted, isValid, false)
                )
            )
        }
    }

    /**
     * Same focus-loss rule, applied to the expiry field.
     */
    fun onExpireDateFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            return
        }

        val field = state.expiryDate
        val isInvalid = !field.isValid
        updateState(
            state.copy(
                expiryDate = field.copy(field.value, field.isValid, isInvalid, isInvalid)
            )
        )
    }
    
    /**
     * Passes the merchant id to analytics before storing it in state; it has no effect on
     * isReadyToPay.
     */
    fun onMerchantIdChanged(merchantId: String) {
        analytics.setMerchantId(merchantId)
        updateState(
            state.copy(merchantId = merchantId)
        )
    }

    /**
     * Works in two stages: first all four fields are revalidated from their stored values and
     * their flags refreshed, then a coroutine checks isReadyToPay and, if it is set, authorizes
     * and branches on the result.
     */
    fun onPayButtonClick(activity: Activity) {
        analytics.trackEvent(PayByCardAnalyticsEvent.ClickButtonPay("new_card"))
        
        // Track user action breadcrumb with context
        errorAnalytics.addBreadcrumb(
            message = "Pay button clicked",
            category = "user.action",
            level = BreadcrumbLevel.INFO,
            data = mapOf(
                "payment_type" to "card",
                "is_ready" to state.isReadyToPay
            )
        )
        
        // Validate immediately when pay button is clicked
        val isCardNumberValid = validator.validateCardNumber(state.cardNumber.field.value)
        val isExpiryValid = validator.validateExpiryDate(state.expiryDate.value)
        // The CVC is checked against the payment system currently detected for the card number,
        // which can differ from the one in place when the CVC was typed.
        val isCvcValid = validator.validateCvc(state.cvc.value, state.cardNumber.paymentSystem?.name)
        // Same non-blank rule as onCardholderChanged.
        val isCardholderValid = state.cardholderName.value.isNotBlank()

        // Each field keeps its stored value and isValid; only the two trailing flags take the
        // fresh result. Example: a CVC whose stored isValid is true gets both flags set to true if
        // validateCvc now fails for the current payment system.
        val cardNumberField = state.cardNumber.field
        val expiryField = state.expiryDate
        val cvcField = state.cvc
        val cardholderField = state.cardholderName

        // Update state to show validation errors
        updateState(
            state.copy(
                cardNumber = state.cardNumber.copy(
                    field = cardNumberField.copy(
                        cardNumberField.value,
                        cardNumberField.isValid,
                        !isCardNumberValid,
                        !isCardNumberValid
                    )
                ),
                expiryDate = expiryField.copy(
                    expiryField.value,
                    expiryField.isValid,
                    !isExpiryValid,
                    !isExpiryValid
                ),
                cvc = cvcField.copy(
                    cvcField.value,
                    cvcField.isValid,
                    !isCvcValid,
                    !isCvcValid
                ),
                cardholderName = cardholderField.copy(
                    cardholderField.value,
                    cardholderField.isValid,
                    !isCardholderValid,
                    !isCardholderValid
                )
            )
        )

        // Only proceed if all fields are valid
        viewModelScope.launch {
            // isReadyToPay is derived from the stored isValid flags, so the fresh results above
            // only change the flags. validState is kept as the snapshot that supplies the card
            // data sent for authorization.
            val validState = state.takeIf { currentState -> currentState.isReadyToPay } ?: return@launch

            // Show loading UI immediately after validation passes
            updateState(
                state.copy(
                    isLoading = true,
                    isCcnInputConfirmed = true
                )
            )

            // Card fields come from validState, while shouldSaveCard is read from state again at
            // this point.
            val result = authorizePaymentUseCase.authorize(
                activity = activity,
                params = AuthorizeCardPaymentParamsDO(
                    ccn = validState.cardNumber.field.value,
                    cvcCode = validState.cvc.value,
                    expDate = validState.expiryDate.value,
                    cardholder = validState.cardholderName.value,
                    shouldSaveCard = state.shouldSaveCard
                )
            )
            // Failure path: logs the error, maps it to an EvvalioResult for the analytics category
            // and the client result, then marks the payment complete.
            result.onFailure { error ->
                logger.error(TAG, error.message, error)
                
                // Map to domain result for analytics and result delivery
                val domainResult = evvalioResultMapper.map(Result.failure<AuthorizeResultDO>(error))
                val errorType = ErrorType.from(domainResult)
                
                // Track error in analytics
                analytics.trackEvent(
                    PayByCardAnalyticsEvent.ViewResultPage("new_card", "failure", errorType)
                )
                
                // Deliver result to client via callback
                val resultError = when (domainResult) {
                    is EvvalioResult.Failure -> paymentResultMapper.map(domainResult)
                    is EvvalioResult.Warning -> paymentResultMapper.map(domainResult)
                    else -> PBLPaymentResult.Failed.Unknown
                }
                resultCallback.emmitResult(resultError)
                
                updateState(state.copy(isPaymentComplete = true))
            }
            // For a given Result, only one of onFailure and onSuccess runs, so the two blocks
            // never both update state.
            result.onSuccess { authResult ->
                logger.debug(TAG, "Success")
                // Branches on the concrete result type: completion without 3DS, a real 3DS
                // challenge, or a mock challenge screen.
                when (val resultDo = authResult) {
                    is AuthorizeResultCompleteDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "Card payment authorized successfully (no 3DS)",
                            category = "payment.result",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "result" to "success",
                                "3ds_required" to false
                            )
                        )
                        analytics.trackEvent(
                            PayByCardAnalyticsEvent.ViewResultPage("new_card", "success", null)
                        )
                        // Reuses the 3DS completion path with a null status, so the client
                        // receives Completed with a null paymentStatus and isPaymentComplete is
                        // set before loading is cleared.
                        on3DSComplete(paymentStatus = null)
                        updateState(state.copy(isLoading = false))
                    }

                    is AuthorizeResultRequiresThreeDSDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "3DS challenge required for card payment",
                            category = "payment.3ds",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "3ds_required" to true,
                                "3ds_type" to "challenge"
                            )
                        )
                        // Passes this view model as the mediator, whose on3DS methods deliver the
                        // challenge's result; nothing is reported to the client on this branch
                        // itself.
                        start3DSChallenge(
                            authorizeParams = resultDo.authorizeParams,
                            transactionParams = resultDo.params,
                            processResponse = resultDo.processResponse,
                        )
                        // Loading is cleared as soon as startChallenge returns.
                        updateState(state.copy(isLoading = false))
                    }

                    is AuthorizeResultMockThreeDSDO -> {
                        errorAnalytics.addBreadcrumb(
                            message = "Mock 3DS challenge required for card payment",
                            category = "payment.3ds",
                            level = BreadcrumbLevel.INFO,
                            data = mapOf(
                                "3ds_required" to true,
                                "3ds_type" to "mock"
                            )
                        )
                        // Converts the mock result into the parameters the mock 3DS screen takes.
                        val params: MockThreeDSParams = mockThreeDSParamsMapper.mapTo(
                            mockParamsDO = resultDo
                        )
                        // The mock screen takes over from here; this branch sends no result to
                        // resultCallback.
                        router.navigate(
                            screen = Screen.MockThreeDSScreen(mockThreeDSParams = params)
                        )
                        updateState(state.copy(isLoading = false))
                    }
                }
            }
        }
    }

    /**
     * Only navigates up; no result is sent to resultCallback, unlike on3DSCancelled.
     */
    fun onPaymentCanceled() {
        router.navigateUp()
    }

    /**
     * The stored choice is read when AuthorizeCardPaymentParamsDO is built on a pay click.
     */
    fun onSaveCardClick(isChecked: Boolean) {
        updateState(
            state.copy(
                shouldSaveCard = isChecked,
            )
        )
    }
    
    fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement,
    ) {
        // Work the coordinator starts in viewModelScope is cancelled when the view model is
        // cleared; "new_card" is passed as the payment type, matching the analytics events here.
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this,
            scope = viewModelScope,
            paymentType = "new_card"
        )
    }

    /**
     * One event type per input field; the event carries only isShowErrorMessage, and
     * subscribeInputsErrorFlow picks the field to update from the subclass.
     */
    private sealed class InputFieldEvent(open val isShowErrorMessage: Boolean) {
        data class Cvc(override val isShowErrorMessage: Boolean) : InputFieldEvent(isShowErrorMessage)
        data class CardNumber(override val isShowErrorMessage: Boolean) :
            InputFieldEvent(isShowErrorMessage)

        data class ExpireDate(override val isShowErrorMessage: Boolean) :
            InputFieldEvent(isShowErrorMessage)

        data class CardholderName(override val isShowErrorMessage: Boolean) :
            InputFieldEvent(isShowErrorMessage)
    }

}
