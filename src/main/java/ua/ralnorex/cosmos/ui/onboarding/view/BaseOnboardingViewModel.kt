/*
 * Base view model for onboarding screens: it turns clicks and step completion into one-shot events
 * sent over channels, exposed as flows for the screen to collect, and tracks loading with two
 * LiveData flags. completeStep marks a request in progress, starts a timeout watchdog, and runs
 * the completion use case on a background dispatcher. If loading is still set afterwards, it does
 * step-specific work and then emits the next step. If the watchdog fires first, the default
 * hideLoading clears both flags and a timeout event is sent, so the later completion result is
 * skipped. Subclasses supply currentStep.
 */
package ua.ralnorex.cosmos.ui.onboarding.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug

@Suppress("LeakingThis")
abstract class BaseOnboardingViewModel(
        val navigationUseCase: OnboardingNavigationUseCase,
        val completeStepUseCase: OnboardingCompleteStepUseCase
) : ViewModel() {

    /**
     * Decides whether a plain back click restarts the flow or only goes back.
     */
    open val isBackNavigable: Boolean = true

    /**
     * Assigned only here; subclasses can read or cancel it.
     */
    protected var requestTimeoutJob: Job? = null
        private set
    /**
     * A rendezvous channel: send suspends until the collecting screen receives, and each element
     * reaches only one collector.
     */
    private val timeoutChannel: Channel<Boolean> = Channel()
    val timeoutFlow: Flow<Boolean> = timeoutChannel.receiveAsFlow()

    protected val stepChannel = Channel<OnboardingStep?>()
    val stepFlow: Flow<OnboardingStep?> = stepChannel.receiveAsFlow()

    private val chatChannel = Channel<Unit>()
    val chatFlow: Flow<Unit> = chatChannel.receiveAsFlow()
    protected val backChannel = Channel<Unit>()
    val backFlow: Flow<Unit> = backChannel.receiveAsFlow()
    protected val restartChannel = Channel<Unit>()
    val restartFlow: Flow<Unit> = restartChannel.receiveAsFlow()

    /**
     * When this stays null, handleStep does nothing and findNextStep gets null.
     */
    open val currentStep: OnboardingStep?
        get() = null

    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val progress: MutableLiveData<Float> = MutableLiveData(0f)
    val requestInProgress = CosmosLiveData<Boolean>()

    fun init() {

    }

    open fun onNextStep(nextStep: OnboardingStep) {

    }

    open fun hideLoading() {
        showLoading.postValue(false)
        requestInProgress.setValueIfChanged(false)
    }

    /**
     * With true, back is sent; with false, a restart is sent if isBackNavigable is true, otherwise
     * back.
     */
    open fun dispatchBackClick(backToPrevStep: Boolean) {
        viewModelScope.launch {
            if (backToPrevStep) {
                backChannel.send(Unit)
            } else if (isBackNavigable) {
                restartChannel.send(Unit)
            } else {
                backChannel.send(Unit)
            }
        }
    }

    fun onChatClick() {
        viewModelScope.launch { chatChannel.send(Unit) }
    }

    fun onCloseClick() {
        viewModelScope.launch { backChannel.send(Unit) }
    }

    open fun onBackClick() = dispatchBackClick(false)

    /**
     * True if either flag is set, so a timeout or a completed step only counts while a request or
     * spinner is active.
     */
    open val isLoading: Boolean
        get() = showLoading.value == true || requestInProgress.currentValue == true

    /**
     * Cancelling first means only the latest request's window counts.
     */
    protected fun checkRequestTimeout() {
        requestTimeoutJob?.cancel()
        requestTimeoutJob = viewModelScope.launch(Dispatchers.Default) {
            // This is 15000 ms, so a request still loading after 15 seconds is treated as timed
            // out.
            delay(REQUEST_TIMEOUT_MS)
            if (isLoading) {
                requestTimeoutJob?.cancel()
                hideLoading()
                // The send runs in its own coroutine, so the watchdog does not wait for a
                // collector.
                viewModelScope.launch { timeoutChannel.send(true) }
            }
        }
    }

    /**
     * Answers are key-value pairs passed unchanged to the use case.
     */
    fun completeStep(vararg answers : Pair<String, String>) {
        requestInProgress.setValueIfChanged(true)
        checkRequestTimeout()
        viewModelScope.launch(Dispatchers.Default) {
            completeStepUseCase.completeStep(*answers)
            // A false value here means the watchdog already cleared loading, so no navigation
            // happens.
            if (isLoading) {
                // Side requests for the finished step run before the next step is chosen and
                // emitted; the analytics event names the finished step.
                handleStep(currentStep)
                val nextStep = navigationUseCase.findNextStep(currentStep)
                onNextStep(nextStep)
                completeStepUseCase.repository.sendAnalyticsEvent(currentStep?.eventName)
                stepChannel.send(nextStep)
                requestTimeoutJob?.cancel()
            }
        }
    }

    /**
     * Registration is completed first, then account data and user info are refreshed.
     */
    private suspend fun completeOnboarding() {
        logDebug(this, FIFI + "send registrationComplete")
        completeStepUseCase.registrationCompleteExecutor.execute(RequestParams(this))
        logDebug(this, FIFI + "updateUserInfo")
        navigationUseCase.repository.initOnboardingAccountData(true)
        completeStepUseCase.repository.updateUserInfo()
    }

    private suspend fun completeQuestionnaire() {
        val verificationStatus = navigationUseCase.resolveScoreLevel(currentStep)
        logDebug(this, FIFI + "handleBeforeNextStep completeQuizScore=$verificationStatus")
        // Only LOW triggers extra requests: risk acceptance, registration completion and a user
        // info refresh.
        when (verificationStatus) {
            MarketsScoreLevelEnum.HIGH -> logDebug(this, FIFI + "HIGH")
            MarketsScoreLevelEnum.MEDIUM -> logDebug(this, FIFI + "MEDIUM")
            MarketsScoreLevelEnum.LOW -> {
                logDebug(this, FIFI + "LOW")
                completeStepUseCase.completeRiskAcceptUseCase.completeRiskAccept()
                completeStepUseCase.registrationCompleteExecutor.execute(RequestParams(this))
                completeStepUseCase.repository.updateUserInfo()
            }
            else -> {

            }
        }
    }

    suspend fun handleStep(step: OnboardingStep?) {
        when (step) {
            OnboardingStep.TERMS_AND_CONDITIONS -> completeOnboarding()
            OnboardingStep.QUIZ_QUICK -> completeQuestionnaire()
            else -> { }
        }
    }

    companion object {
        private const val FIFI = "fifi "
        private const val REQUEST_TIMEOUT_MS = 15000L
    }
}
