/*
 * Drives the risk notification step. It collects step responses from the onboarding repository and
 * takes the score level from the response, falling back to cached user info. It then posts title,
 * description, icon and checkbox visibility depending on whether that level is MEDIUM. For a
 * medium level, accept is enabled only while the checkbox is checked, through a forever observer
 * that each emission replaces and onCleared removes. Accepting either completes the risk-accept
 * step and sends the next onboarding step, or switches platform for non-demo accounts and emits a
 * navigation event.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.risknotification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CheckboxModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logWarn

class RiskNotificationViewModel(
    private val app: CosmosApplication,
    localizationManager: LocalizationManager,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val switchPlatformManager: SwitchPlatformManager,
    private val onboardingRepository: OnboardingRepository
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    /**
     * Starts true, so an accept click before the first emission takes the completeRiskAccept path.
     */
    val mediumScore = MutableLiveData(true)
    val titleText = MutableLiveData<Int>()
    val descriptionText = MutableLiveData<Int>()
    val iconRes = MutableLiveData<Int>(0)


    private val navigationEventLiveData = MutableLiveData<Event<Unit>>()

    val navigationEvent: LiveData<Event<Unit>>
        get() = navigationEventLiveData

    /**
     * Starts hidden and unchecked; only the medium branch of applyScoreLevel makes it visible.
     */
    val checkboxModel: CheckboxModel =
        CheckboxModel(R.string.risk_notification_checkbox, checkedInitially = false, visibleInitially = false)

    /**
     * Stays false until the non-medium branch enables it or the checkbox is checked at a medium
     * level.
     */
    private val acceptEnabled = MutableLiveData(false)

    val acceptEnabledData: LiveData<Boolean> = acceptEnabled

    /**
     * Keeps the single forever observer so it can be removed before being replaced and when the
     * view model is cleared.
     */
    private var checkedObserver: Observer<Boolean>? = null

    init {
        // Collection runs on Default, so LiveData updates here use postValue, and observer
        // registration switches to Main as observeForever requires.
        viewModelScope.launch(Dispatchers.Default) {
            onboardingRepository
                .stepResponseFlow
                .collect {
                    // Example: a null response with no cached user info gives "", which does not
                    // match MEDIUM and takes the non-medium path.
                    val scoreLevel = it?.scoreLevel
                        ?: UserInfoLO.getInstance(app.registry).userInfo?.scoreLevel?.name
                        ?: ""
                    logDebug("fifi RiskNotificationViewModel scoreLevel=$scoreLevel")
                    applyScoreLevel(scoreLevel)
                    withContext(Dispatchers.Main) {
                        // Removing the previous observer leaves exactly one registered, so
                        // observers holding older score levels don't pile up.
                        checkedObserver?.let { checkboxModel.checked.removeObserver(it) }
                        // Captures this emission's scoreLevel; for non-medium levels it does
                        // nothing, leaving acceptEnabled as applyScoreLevel set it.
                        val observer = Observer<Boolean> { checked ->
                            if (scoreLevel.equalsIgnoreCase(MarketsScoreLevelEnum.MEDIUM.name)) acceptEnabled.postValue(
                                checked
                            )
                        }
                        checkedObserver = observer
                        checkboxModel.checked.observeForever(observer)
                    }
                }
        }
    }

    /**
     * The forever observer is not lifecycle-bound, so it must be detached here.
     */
    override fun onCleared() {
        checkedObserver?.let { checkboxModel.checked.removeObserver(it) }
        checkedObserver = null
        super.onCleared()
    }

    override val currentStep: OnboardingStep
        get() = OnboardingStep.RISK_NOTIFICATION

    private fun completeRiskAccept() {
        viewModelScope.launch {
            requestInProgress.value = true
            // requestTimeoutJob, cancelled at the end, belongs to this timeout check.
            checkRequestTimeout()
            logWarn("fifi RiskNotificationViewModel completeRiskAccept")
            completeStepUseCase.completeRiskAcceptUseCase.completeRiskAccept()
            navigationUseCase.repository.updateUserInfo()
            // If isLoading is already false, returns without sending a step or clearing
            // requestInProgress.
            if (!isLoading) return@launch
            val currentStep = this@RiskNotificationViewModel.currentStep
            // findNextStep may return null; then nothing is sent, but loading still ends.
            navigationUseCase.findNextStep(currentStep)?.let { stepChannel.send(it) }
            requestInProgress.value = false
            requestTimeoutJob?.cancel()
        }
    }

    private fun applyScoreLevel(scoreLevel: String) {
        // Case-insensitive, so "medium" or "Medium" both match.
        val scoreLevelMatches = scoreLevel.equalsIgnoreCase(MarketsScoreLevelEnum.MEDIUM.name)
        mediumScore.postValue(scoreLevelMatches)

        if (scoreLevelMatches) {
            titleText.postValue(R.string.risk_notification_medium_title)
            descriptionText.postValue(R.string.risk_notification_medium_description)
            iconRes.postValue(R.drawable.ic_risk_notification_medium)
            // Only shows the checkbox; acceptEnabled remains false until it is checked.
            checkboxModel.visible.postValue(true)
        } else {
            titleText.postValue(R.string.risk_notification_title)
            descriptionText.postValue(R.string.risk_notification_description)
            iconRes.postValue(R.drawable.ic_risk_notification)
            acceptEnabled.postValue(true) // accept needs no checkbox here
        }
    }

    fun onAcceptClicked() {
        // Any value other than true, including null, takes the platform-switch path.
        if (mediumScore.value == true) {
            completeRiskAccept()
        } else {
            // Demo accounts skip the switch but still emit the navigation event.
            if (!app.isDemoAccount()) {
                switchPlatformManager.switchPlatform(SwitchPlatform())
            }
            navigationEventLiveData.postValue(Event(Unit))
        }
    }
}
