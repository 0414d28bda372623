/*
 * Runs a mock 3-D Secure challenge screen and turns its outcome into a payment result. The host
 * calls setParameters, and the user's confirm or cancel becomes a challenge result. The init
 * pipeline pairs the mapped parameters with that challenge result, runs the challenge use case,
 * and then either fetches the payment status or maps the failure. Each final PBLPaymentResult goes
 * to the SDK callback, then to the results flow, and the screen state is marked payment complete.
 * uiStateFlow converts the internal screen state into UI state.
 */
package co.evvalio.android_sdk.presentation.three_ds.mock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.PBLPaymentResultMapper
import co.evvalio.android_sdk.PBLStatusResultMapper
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.domain.common.mapper.EvvalioResultMapper
import co.evvalio.android_sdk.domain.evvalio.usecase.GetPaymentStatusUseCase
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeCancelled
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeSuccess
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO
import co.evvalio.android_sdk.domain.three_ds.usecase.ProcessChallengeUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.common.EvvalioResult
import co.evvalio.android_sdk.presentation.three_ds.mapper.MockThreeDSParamsMapper
import co.evvalio.android_sdk.presentation.three_ds.mock.model.MockThreeDSScreenState
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUIState
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreenUiStateConverter
import co.evvalio.android_sdk.utils.singleEventFlow

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class MockThreeDSViewModel @Inject constructor(
    private val mockThreeDSScreenUiStateConverter: MockThreeDSScreenUiStateConverter,
    private val processChallengeUseCase: ProcessChallengeUseCase,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val mockThreeDSParamsMapper: MockThreeDSParamsMapper,
    private val evvalioResultMapper: EvvalioResultMapper,
    private val paymentResultMapper: PBLPaymentResultMapper,
    private val statusResultMapper: PBLStatusResultMapper,
    private val resultCallback: EvvalioSDKResultCallback,
    private val logger: Logger
) : ViewModel() {

    /**
     * Internal screen state, which starts at Init; every update copies the current value and
     * changes only one flag.
     */
    private val mutableStateFlow: MutableStateFlow<MockThreeDSScreenState> = MutableStateFlow(MockThreeDSScreenState.Init)

    /**
     * Stays null until setParameters is called, so the pipeline and onConfirm both wait on
     * filterNotNull until parameters arrive.
     */
    private val mockParametersFlow: MutableStateFlow<MockThreeDSParams?> = MutableStateFlow(null)
    /**
     * Carries the user's decision (ChallengeCancelled or ChallengeSuccess) into the processing
     * pipeline.
     */
    private val challengeResultFlow: MutableSharedFlow<ChallengeResultDO> = singleEventFlow()

    /**
     * Final payment results, exposed read-only through results.
     */
    private val paymentResultFlow: MutableSharedFlow<PBLPaymentResult> = singleEventFlow()

    init {
        viewModelScope.launch {
            // combine emits only once both the mapped parameters and a challenge result exist, and
            // runs again whenever either emits. A second confirm or a new, unequal parameter set
            // therefore processes the challenge again.
            mockParametersFlow.filterNotNull()
                .map { mockThreeDSParamsMapper.mapFrom(it) }.combine(challengeResultFlow) { dsdo, crdo ->
                    updateState(
                        mutableStateFlow.value.copy(
                            isLoading = true
                        )
                    )

                    // The value returned here is a Result; the collector below branches on
                    // isSuccess and exceptionOrNull.
                    processChallengeUseCase.process(
                        ThreeDSProcessChallengeParamsDO(
                            dsdo.params,
                            dsdo.processResponse,
                            crdo
                        )
                    )
                }.onEach {
                    // Loading is cleared after every processing attempt, whether it succeeded or
                    // failed.
                    updateState(
                        mutableStateFlow.value.copy(
                            isLoading = false
                        )
                    )
                }.collect { result ->
                    if (result.isSuccess) {
                        // On success, the status fetch below handles emitting the result and
                        // marking the payment complete.
                        getPaymentStatusAndEmitResult()
                    }

                    result.exceptionOrNull()?.let { exception ->
                        logger.error(TAG, "Challenge processing failed", exception)
                        // The failed Result is first converted to an EvvalioResult so that it can
                        // be mapped to a typed payment failure.
                        val evvalioResult = evvalioResultMapper.map(result)
                        // Only Failure and Warning have specific mappings; any other EvvalioResult
                        // falls back to PBLPaymentResult.Failed.Unknown.
                        val finalResult = when (evvalioResult) {
                            is EvvalioResult.Failure -> paymentResultMapper.map(evvalioResult)
                            is EvvalioResult.Warning -> paymentResultMapper.map(evvalioResult)
                            else -> PBLPaymentResult.Failed.Unknown
                        }
                        // The callback is notified before the results flow; the return value of
                        // tryEmit is not checked.
                        resultCallback.emmitResult(finalResult)
                        paymentResultFlow.tryEmit(finalResult)
                        updateState(mutableStateFlow.value.copy(isPaymentComplete = true))
                    }
                }
        }
    }

    /**
     * Get payment status after successful payment completion.
     * Status fetch failures still complete the payment, with null status data.
     */
    private suspend fun getPaymentStatusAndEmitResult() {
        // Payment already succeeded at this point - status fetch is informational only
        try {
            logger.debug(TAG, "Fetching payment status")

            getPaymentStatusUseCase()
                .onSuccess { psd ->
                    logger.debug(TAG, "Payment status fetched successfully")
                    // The fetched status data is mapped and wrapped in Completed, so success
                    // carries the status details.
                    val completedResult = PBLPaymentResult.Completed(statusResultMapper.map(psd))
                    resultCallback.emmitResult(completedResult)
                    paymentResultFlow.tryEmit(completedResult)
                }
                .onFailure { exception ->
                    logger.error(TAG, "Failed to fetch payment status (payment still succeeded)", exception)
                    // Payment succeeded but status fetch failed - still complete with null data
                    val completedResult = PBLPaymentResult.Completed(null)
                    // The failure branch still reports Completed, only without status data,
                    // because the challenge had already succeeded.
                    resultCallback.emmitResult(completedResult)
                    paymentResultFlow.tryEmit(completedResult)
                }

            // Reached after either the onSuccess or the onFailure branch, so both mark the payment
            // complete.
            updateState(mutableStateFlow.value.copy(isPaymentComplete = true))

        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so that it stops the work instead of being
            // reported as a Completed result.
            if (e is CancellationException) throw e
            logger.error(TAG, "Exception while fetching payment status (payment still succeeded)", e)
            // Payment succeeded but exception occurred - still complete with null data
            val completedResult = PBLPaymentResult.Completed(null)
            resultCallback.emmitResult(completedResult)
            paymentResultFlow.tryEmit(completedResult)
            updateState(mutableStateFlow.value.copy(isPaymentComplete = true))
        }
    }

    /**
     * The emit runs in a new coroutine on viewModelScope, so the state value changes after this
     * method returns, not at once.
     */
    private fun updateState(state: MockThreeDSScreenState) {
        viewModelScope.launch {
            mutableStateFlow.emit(state)
        }
    }

    /**
     * Exposes the result stream as a plain Flow so callers cannot emit into it.
     */
    val results: Flow<PBLPaymentResult>
        get() = paymentResultFlow

    /**
     * Each read of this getter builds a new stateIn flow. The current state is converted up front,
     * so new collectors see it at once, and mapping runs only while there are subscribers.
     */
    val uiStateFlow: StateFlow<MockThreeDSScreenUIState>
        get() = run {
            val initialState = mockThreeDSScreenUiStateConverter.map(mutableStateFlow.value)
            mutableStateFlow.map {
                mockThreeDSScreenUiStateConverter.map(it)
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = initialState
            )
        }

    /**
     * Sends a cancellation into the pipeline, which processes it like any other challenge result.
     */
    fun onCancel() {
        challengeResultFlow.tryEmit(ChallengeCancelled)
    }

    fun onConfirm() {
        viewModelScope.launch {
            val parameters = mockParametersFlow.filterNotNull().first()
            // A confirm made before setParameters suspends here until parameters exist. It then
            // sends success with their transaction id and the fixed value "Y".
            challengeResultFlow.tryEmit(ChallengeSuccess(parameters.params.transactionId, "Y"))
        }
    }

    fun setParameters(params: MockThreeDSParams) {
        // MutableStateFlow.tryEmit always succeeds; a value equal to the current one is conflated
        // and does not trigger the pipeline again.
        mockParametersFlow.tryEmit(params)
    }

    companion object {
        /**
         * Log tag taken from the class's simple name and shared by every logger call.
         */
        private val TAG: String = MockThreeDSViewModel::class.java.simpleName
    }
}
