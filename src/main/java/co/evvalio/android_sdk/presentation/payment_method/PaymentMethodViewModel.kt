/*
 * Backs the payment-method screen: it loads the payment page details, decides whether Google Pay
 * is offered, turns the user's choice into navigation and reports one final payment result through
 * the SDK result callback. All state lives in a single MutableStateFlow of PaymentMethodState, and
 * every step swaps in a copy of the current value. uiStateFlow maps that state into UI state.
 * Google Pay runs in four steps: the button launches the payment sheet, launchResultCollector
 * hands back the result, the token is authorized, and the flow either fetches the payment status
 * or goes through 3DS via ThreeDSChallengeCoordinator, which reports back through the
 * PaymentMediator overrides. init() must be called to load data, and setActivityReference must be
 * called before a 3DS challenge can start.
 */
package co.evvalio.android_sdk.presentation.payment_method

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.PaymentMode
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.domain.google_pay.usecase.AuthorizeGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.RequestGooglePayPaymentUseCase
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.CardType
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeErrorDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeRequires3DSDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeSuccessDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentDetailsUseCase
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.extractBaseThreeDSUrl
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.common.PaymentMediator
import co.evvalio.android_sdk.presentation.google_pay.mapper.GooglePayResultConverter
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.presentation.navigation.impl.GooglePayResult
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.pay_by_card.analytics.PayByCardAnalytics
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalytics
import co.evvalio.android_sdk.presentation.payment_method.analytics.PaymentMethodAnalyticsEvent
import co.evvalio.android_sdk.presentation.payment_method.mapper.PaymentMethodCardMapper
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState
import co.evvalio.android_sdk.presentation.three_ds.ThreeDSChallengeCoordinator
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodConverter
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodUiState
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.tasks.asTask
import kotlinx.serialization.json.JsonElement

/**
 * Dependencies are injected. The class acts as the PaymentMediator that the 3DS coordinator calls
 * back once a challenge ends.
 */
internal class PaymentMethodViewModel @Inject constructor(
    private val paymentMethodConverter: PaymentMethodConverter,
    private val getPaymentPageDetailsUseCase: GetPaymentDetailsUseCase,
    private val canUseGooglePayUseCase: CanUseGooglePayUseCase,
    private val getAllowedPaymentMethodsUseCase: GetAllowedPaymentMethodsUseCase,
    private val requestGooglePayPaymentUseCase: RequestGooglePayPaymentUseCase,
    private val paymentMethodCardMapper: PaymentMethodCardMapper,
    private val authorizeGooglePayUseCase: AuthorizeGooglePayUseCase,
    private val googlePayResultConverter: GooglePayResultConverter,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val threeDSChallengeCoordinator: ThreeDSChallengeCoordinator,
    private val verifyRequireThreeDSUseCase: VerifyRequireThreeDSUseCase,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val logger: Logger,
    private val router: NavRouter,
    private val launchResultCollector: LaunchResultCollector,
    private val resultCallback: EvvalioSDKResultCallback,
    private val analytics: PaymentMethodAnalytics,
    private val payByCardAnalytics: PayByCardAnalytics,
    private val errorAnalytics: ErrorAnalytics,
) : ViewModel(), PaymentMediator {

    companion object {
        /**
         * Log tag shared by every logger call in this class.
         */
        private val TAG = PaymentMethodViewModel::class.java.simpleName
    }

    /**
     * A weak reference, so the ViewModel does not keep the Activity from being garbage collected.
     * When it is null or cleared, a 3DS challenge cannot start.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * The single source of truth. The state getter, updateState and the loading counter all read
     * and write this flow.
     */
    private val mutableStateFlow = MutableStateFlow(PaymentMethodState.Init)

    /**
     * Records the screen view once, when the ViewModel is created. The launch type is
     * "pay_by_card" only in CARD_ONLY mode, and "hosted_payment_page" in every other mode.
     */
    init {
        val launchType = if (EvvalioSDKDependenciesStore.currentPaymentMode == PaymentMode.CARD_ONLY) {
            "pay_by_card"
        } else {
            "hosted_payment_page"
        }
        analytics.trackEvent(
            PaymentMethodAnalyticsEvent.ViewHostedPaymentPage(
                launchType,
                "success",
                null,
            )
        )
    }

    private fun detectCardBrand(cardNumber: String): String {
        // Falls back to the literal "UNKNOWN" when CardType cannot match the number, so the CVV
        // screen always gets a non-null brand.
        return CardType.fromCardNumber(cardNumber)?.typeName ?: "UNKNOWN"
    }

    /**
     * Fetches the page details. On success it copies amount, currency, country, saved cards and
     * merchant id into state and sets the merchant id on all three analytics trackers. On failure
     * it reports a result and marks the payment complete.
     */
    private suspend fun getPaymentPageDetails() {
        startLoading()
        try {
            val result = getPaymentPageDetailsUseCase.get()
            if (result.isSuccess) {
                val paymentPageDetails = result.getOrThrow()
                // The amount is stored as a string, for example an amount of 12.5 becomes "12.5".
                // Each saved card goes through paymentMethodCardMapper into the screen's card
                // model.
                updateState(
                    state.copy(
                        amount = state.amount.copy(
                            value = paymentPageDetails.amount.toString(),
                            currency = paymentPageDetails.currency
                        ),
                        countryCode = paymentPageDetails.countryCode,
                        cards = paymentPageDetails.savedCards.map { card ->
                            paymentMethodCardMapper.map(card)
                        },
                        merchantId = paymentPageDetails.merchantId
                    )
                )
                errorAnalytics.setMerchantId(paymentPageDetails.merchantId)
                analytics.setMerchantId(paymentPageDetails.merchantId)
                payByCardAnalytics.setMerchantId(paymentPageDetails.merchantId)
            }
            // Only a failed result has an exception, so this block runs only on the failure path.
            result.exceptionOrNull()?.let { exception ->
                logger.error(TAG, exception.message, exception)
                // Wraps the exception in a Result so the shared mapper can classify it as Failure,
                // Warning or something else.
                val evvalioResult = evvalioResultMapper.map(Result.failure<Unit>(exception))
                errorAnalytics.addBreadcrumb(
                    message = "Payment page failed to load",
                    category = "payment.result",
                    level = BreadcrumbLevel.ERROR,
                    data = mapOf("result" to "failed", "error" to (exception.message ?: ""))
                )
                // Failure and Warning are mapped separately because each is a distinct
                // EvvalioResult type. Any other mapping falls back to
                // PBLPaymentResult.Failed.Unknown.
                resultCallback.emmitResult(
                    when (evvalioResult) {
                        is EvvalioResult.Failure -> paymentResultMapper.map(evvalioResult)
                        is EvvalioResult.Warning -> paymentResultMapper.map(evvalioResult)
                        else -> PBLPaymentResult.Failed.Unknown
                    }
                )
                // isPaymentComplete marks that a final result has been emitted.
                updateState(
                    state.copy(
                        isPaymentComplete = true
                    )
                )
            }
        } finally {
            // The finally block keeps loadingCount balanced even if the use case throws, so the
            // loading indicator cannot get stuck.
            stopLoading()
        }
    }

    /**
     * Called only after the payment was authorized, either directly or through frictionless 3DS.
     * It therefore always emits Completed and attaches the status only when fetching it works.
     */
    private suspend fun getPaymentStatusAndEmitResult() {
        try {
            logger.debug(TAG, "Fetching payment status")
            val result = getPaymentStatusUseCase.invoke()
            result.onSuccess { statusDo ->
                logger.debug(TAG, "Payment status fetched successfully")
                errorAnalytics.addBreadcrumb(
                    message = "Payment completed successfully via Google Pay",
                    category = "payment.result",
                    level = BreadcrumbLevel.INFO,
                    data = mapOf("result" to "success")
                )
                // The fetched PaymentStatusDo is converted to the public status model before it
                // goes into Completed.
                resultCallback.emmitResult(
                    PBLPaymentResult.Completed(statusResultMapper.map(statusDo))
                )
            }.onFailure { exception ->
                logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", exception)
                errorAnalytics.addBreadcrumb(
                    message = "Payment succeeded but status fetch failed",
                    category = "payment.result",
                    level = BreadcrumbLevel.WARNING,
                    data = mapOf("result" to "partial_success", "error" to (exception.message ?: ""))
                )
                // Complete without status - Google Pay succeeded
                resultCallback.emmitResult(PBLPaymentResult.Completed(paymentStatus = null))
            }
            // Runs after both the success and the failure branch of the Result, so the state is
            // marked complete in either case.
            updateState(
                state.copy(
                    isPaymentComplete = true
                )
            )
        } catch (e: Exception) {
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)
            errorAnalytics.addBreadcrumb(
                message = "Payment succeeded but status fetch exception occurred",
                category = "payment.result",
                level = BreadcrumbLevel.WARNING,
                data = mapOf("result" to "partial_success", "error" to (e.message ?: ""))
            )
            // Complete without status - Google Pay succeeded
            resultCallback.emmitResult(PBLPaymentResult.Completed(paymentStatus = null))
            updateState(
                state.copy(
                    isPaymentComplete = true
                )
            )
        }
    }

    /**
     * Reads the latest flow value on each access. Every state.copy(...) below is therefore based
     * on the state at that moment, not on a snapshot.
     */
    private val state: PaymentMethodState
        get() = mutableStateFlow.value

    /**
     * Runs the 3DS step that Google Pay authorization asked for. It needs a live Activity, because
     * 3DS initialization is given that Activity.
     */
    private fun handleGooglePay3DSRequired(result: GooglePayAuthorizeRequires3DSDO) {
        val activity = activityRef?.get()
        // Without an Activity the flow ends at once with a Failure result and isPaymentComplete.
        // No coroutine is launched, so loadingCount is left untouched.
        if (activity == null) {
            val exception = IllegalStateException("Activity is null, cannot start 3DS challenge")
            logger.error(TAG, "Activity is null, cannot start 3DS challenge", exception)
            resultCallback.emmitResult(
                paymentResultMapper.map(
                    EvvalioResult.Failure(
                        errorCode = null,
                        message = "Cannot start 3DS challenge: Activity not available"
                    )
                )
            )
            updateState(state.copy(isPaymentComplete = true))
            return
        }

        viewModelScope.launch {
            startLoading()
            try {
                // Derives the 3DS base URL from the URL returned by authorization together with
                // the transaction id. The timestamp is taken when the request is built.
                val baseUrl = result.url3ds.extractBaseThreeDSUrl(result.transactionId)
                val fetchParams = FetchThreeDSParamsDO(
                    url = baseUrl,
                    transaction = result.transactionId,
                    timestamp = System.currentTimeMillis()
                )

                // Initialization decides which of three paths follows: a full challenge, a mock
                // screen or frictionless completion.
                val initResult = verifyRequireThreeDSUseCase.init(activity, fetchParams)
                initResult.onFailure { error ->
                    logger.error(TAG, "Failed to initialize 3DS", error)
                    resultCallback.emmitResult(
                        paymentResultMapper.map(
                            EvvalioResult.Failure(
                                errorCode = null,
                                message = "3DS initialization failed: ${error.message}"
                            )
                        )
                    )
                    updateState(state.copy(isPaymentComplete = true))
                    // The onFailure lambda is inline, so this return leaves the whole launched
                    // coroutine. The finally block still runs and calls stopLoading.
                    return@launch
                }

                val verificationResult = initResult.getOrThrow()
                // ResultRequireThreeDS hands off to the challenge coordinator. ResultMockThreeDS
                // navigates to a mock screen. ResultFrictionless needs no challenge, so the
                // payment status is fetched right away.
                when (verificationResult) {
                    is ResultRequireThreeDS -> {
                        start3DSChallenge(
                            authorizeParams = verificationResult.authenticationRequest,
                            transactionParams = verificationResult.params,
                            processResponse = verificationResult.processResponse
                        )
                    }

                    is ResultMockThreeDS -> {
                        logger.debug(TAG, "Mock 3DS flow, navigating to mock screen")
                        // Repacks the verification params and process response into
                        // AuthorizeResultMockThreeDSDO so the mapper can build the mock screen's
                        // arguments.
                        val mockParams = mockThreeDSParamsMapper.mapTo(
                            AuthorizeResultMockThreeDSDO(
                                params = verificationResult.params,
                                processResponse = verificationResult.processResponse
                            )
                        )
                        router.navigate(
                            Screen.MockThreeDSScreen(mockParams)
                        )
                    }

                    is ResultFrictionless -> {
                        getPaymentStatusAndEmitResult()
                    }
                }
            } catch (e: Exception) {
                logger.error(TAG, "Exception during 3DS handling", e)
                resultCallback.emmitResult(
                    paymentResultMapper.map(
                        EvvalioResult.Failure(
                            errorCode = null,
                            message = "3DS processing failed: ${e.message}"
                        )
                    )
                )
                updateState(state.copy(isPaymentComplete = true))
            } finally {
                stopLoading()
            }
        }
    }

    /**
     * Asks whether Google Pay can be used and which payment methods are allowed, and stores both
     * in state while loading is shown.
     */
    private suspend fun initGooglePay() {
        startLoading()
        try {
            val canUse = canUseGooglePayUseCase.fetchCanUse()
            logger.debug(TAG, "Can use Google Pay: $canUse")
            updateState(
                state.copy(
                    canUseGooglePay = canUse
                )
            )
            // A second update, so the allowed methods are copied onto the state that already holds
            // canUseGooglePay.
            updateState(
                state.copy(
                    googlePlayAllowedMethods = getAllowedPaymentMethodsUseCase.get()
                )
            )
        } finally {
            stopLoading()
        }
    }

    /**
     * loadingCount is a counter rather than a flag, so operations can overlap. For example, page
     * loading and the Google Pay check give 0 → 1 → 2 → 1 → 0, and loading shows until both have
     * finished.
     */
    private fun startLoading() {
        updateState(state.copy(loadingCount = state.loadingCount + 1))
    }

    private fun stopLoading() {
        updateState(state.copy(loadingCount = state.loadingCount - 1))
    }

    /**
     * Every change to state goes through here. Emitting a new value triggers the map into
     * uiStateFlow.
     */
    private fun updateState(state: PaymentMethodState) {
        mutableStateFlow.value = state
    }

    /**
     * The initial value is converted synchronously so a first read is never empty. Eagerly starts
     * collecting in viewModelScope right away. The StateFlow is built once.
     */
    val uiStateFlow: StateFlow<PaymentMethodUiState> =
        run {
            // Converting the current state up front gives stateIn an initial value that matches
            // the Init state.
            val initialState = paymentMethodConverter.map(state)
            mutableStateFlow
                .map(paymentMethodConverter::map)
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = initialState,
                )
        }

    /**
     * Entry point the screen must call. It loads the page details first, then either turns Google
     * Pay off in CARD_ONLY mode or sets Google Pay up and starts listening for its results.
     */
    fun init() {
        viewModelScope.launch {
            val isPayByCard = EvvalioSDKDependenciesStore.currentPaymentMode == PaymentMode.CARD_ONLY

            getPaymentPageDetails()

            if (isPayByCard) {
                updateState(
                    state.copy(
                        canUseGooglePay = false
                    )
                )
            } else {
                initGooglePay()
                // Handles each GooglePayResult delivered after the payment sheet launched by
                // onGooglePlayButtonClick closes.
                launchResultCollector.collect(GooglePayResult::class) { googlePayResult ->
                    startLoading()
                    // runCatching covers three failure points: a failed sheet result (the inner
                    // getOrThrow), conversion of that result to payment data, and a failed
                    // authorization (the outer getOrThrow).
                    val googlePayPaymentResultDataDO = runCatching {
                        authorizeGooglePayUseCase.authorize(
                            params = googlePayResultConverter.convert(
                                googlePayResult.result.getOrThrow()
                            ).let { googlePayPaymentResultDataDo ->
                                AuthorizeGooglePayParamsDO(
                                    token = googlePayPaymentResultDataDo.paymentMethodData.tokenizationData.token
                                )
                            }
                        ).getOrThrow()
                    }
                    // Loading stops before the outcome is handled. The 3DS path starts its own
                    // loading inside its coroutine, and the status fetch runs without one.
                    stopLoading()
                    googlePayPaymentResultDataDO.exceptionOrNull()?.let { exception ->
                        logger.error(TAG, exception.message, exception)
                        // Errors thrown during authorization are reported with neither code nor
                        // message. A GooglePayAuthorizeErrorDO below keeps the backend's code and
                        // message.
                        resultCallback.emmitResult(
                            paymentResultMapper.map(
                                EvvalioResult.Failure(
                                    errorCode = null,
                                    message = null
                                )
                            )
                        )
                        updateState(
                            state.copy(
                                isPaymentComplete = true
                            )
                        )
                    }
                    // The authorize outcome has three kinds: success, 3DS required and error.
                    googlePayPaymentResultDataDO.onSuccess { googlePayAuthorizeResultDO ->
                        when (googlePayAuthorizeResultDO) {
                            is GooglePayAuthorizeSuccessDO -> {
                                getPaymentStatusAndEmitResult()
                            }
                            is GooglePayAuthorizeRequires3DSDO -> {
                                handleGooglePay3DSRequired(googlePayAuthorizeResultDO)
                            }
                            is GooglePayAuthorizeErrorDO -> {
                                // The Exception exists only to give the logger a throwable. The
                                // fallback text applies when errorMessage is null.
                                val error = Exception(googlePayAuthorizeResultDO.errorMessage ?: "Unknown error")
                                logger.error(TAG, "Google Pay authorization failed: ${googlePayAuthorizeResultDO.errorMessage}", error)
                                resultCallback.emmitResult(
                                    paymentResultMapper.map(
                                        EvvalioResult.Failure(
                                            errorCode = googlePayAuthorizeResultDO.errorCode,
                                            message = googlePayAuthorizeResultDO.errorMessage
                                        )
                                    )
                                )
                                updateState(
                                    state.copy(
                                        isPaymentComplete = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the 3DS coordinator through PaymentMediator when the user cancels. It reports
     * Canceled and marks the payment complete.
     */
    override fun on3DSCancelled() {
        viewModelScope.launch {
            logger.debug(TAG, "3DS challenge cancelled by user")
            resultCallback.emmitResult(PBLPaymentResult.Canceled)
            updateState(state.copy(isPaymentComplete = true))
        }
    }

    override fun on3DSComplete(paymentStatus: PaymentStatusDo?) {
        viewModelScope.launch {
            // A null status from the coordinator still yields Completed, just with paymentStatus
            // set to null.
            val pblStatus = paymentStatus?.let { statusResultMapper.map(it) }
            resultCallback.emmitResult(PBLPaymentResult.Completed(paymentStatus = pblStatus))
            updateState(state.copy(isPaymentComplete = true))
        }
    }

    /**
     * Called when the challenge fails. The error's message is embedded in the Failure result's
     * message.
     */
    override fun on3DSFailed(error: Throwable) {
        viewModelScope.launch {
            logger.error(TAG, "3DS challenge failed", error)
            resultCallback.emmitResult(
                paymentResultMapper.map(
                    EvvalioResult.Failure(
                        errorCode = null,
                        message = "Payment failed: ${error.message}"
                    )
                )
            )
            updateState(state.copy(isPaymentComplete = true))
        }
    }

    fun onCardItemClick(id: String) {
        // An id that matches no saved card does nothing. Otherwise it opens the CVV screen with
        // the card's details, the brand found by detectCardBrand and the current amount.
        viewModelScope.launch(Dispatchers.Main) {
            val card = state.cards.find { it.id == id } ?: return@launch
            val amount = state.amount
            router.navigate(
                Screen.CVV(
                    cardId = card.id,
                    cardNumber = card.number,
                    expiryDate = card.expires,
                    cardType = detectCardBrand(card.number),
                    amount = amount.value,
                    currency = amount.currency,
                    merchantId = state.merchantId,
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the Activity reference when the ViewModel is cleared.
        activityRef = null
    }

    fun onGooglePlayButtonClick() {
        // Builds a Google Pay request from the amount, company name, merchant id, currency and
        // country already in state. asTask turns the returned Deferred into the Task that the
        // launcher expects, and the result comes back through the collector set up in init().
        viewModelScope.launch {
            router.launch(
                LaunchEvent.GooglePay(
                    requestGooglePayPaymentUseCase.request(
                        GooglePayPaymentRequestDo(
                            totalPrice = state.amount.value,
                            merchantName = state.companyName,
                            merchantId = state.merchantId,
                            currency = state.amount.currency,
                            countryCode = state.countryCode,
                        )
                    ).asTask(),
                )
            )
        }
    }

    fun onInstantBankTranferClick() {
        // Navigates straight away. Nothing changes in state.
        router.navigate(Screen.InstantBankTransfer)
    }

    /**
     * Opens card entry with the current amount and merchant id, then records that a new card was
     * chosen.
     */
    fun onPayByCardButtonClick() {
        val amount = state.amount
        router.navigate(
            Screen.PayByCard(
                amount = amount.value,
                currency = amount.currency,
                merchantId = state.merchantId
            )
        )
        analytics.trackEvent(PaymentMethodAnalyticsEvent.SelectNewCard)
    }

    /**
     * Must be called with a live Activity before a Google Pay 3DS step. The Activity is held
     * weakly.
     */
    fun setActivityReference(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Starts a full 3DS challenge on viewModelScope. Passing this as the mediator routes the
     * outcome to on3DSComplete, on3DSCancelled or on3DSFailed, and the payment type is fixed to
     * "google_pay".
     */
    fun start3DSChallenge(
        authorizeParams: String,
        transactionParams: ThreeDSTransactionParamsDO,
        processResponse: JsonElement
    ) {
        threeDSChallengeCoordinator.startChallenge(
            authorizeParams = authorizeParams,
            transactionParams = transactionParams,
            processResponse = processResponse,
            mediator = this,
            scope = viewModelScope,
            paymentType = "google_pay"
        )
    }

}
