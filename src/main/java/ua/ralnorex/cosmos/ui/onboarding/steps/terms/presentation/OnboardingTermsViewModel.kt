/*
 * Builds the terms-and-conditions onboarding step. fetch fills a cached list of Terms, maps it to
 * UI items and publishes one TermsUiModel through termsLiveData, while a background request
 * collects recommended symbols. Tapping an item resolves its localized URL, tracks the open and
 * emits a viewer URL on termsFlow for the screen to show. The continue action tracks a
 * confirmation event and calls completeStep, and onNextStep stores any collected symbols as
 * favorites.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.OnboardingEventOpenFile
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.data.mapper.TermsItemMapper
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.Terms
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsActionResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsCallExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsParams
import ua.ralnorex.cosmos.utils.buildGoogleDocsViewerUrl
import ua.gartevan.cosmos.data.managers.FavoritesDataManager

class OnboardingTermsViewModel(
    val analyticsManager: BaseAnalyticsManager,
    private val termsItemMapper: TermsItemMapper,
    val localizationManager: LocalizationManager,
    private val onboardingRepository: OnboardingRepository,
    navigationUseCase: OnboardingNavigationUseCase,
    private val favoritesManager: FavoritesDataManager,
    private val recommendSymbolsExecutor: AScoreLevelRecommendSymbolsCallExecutor,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val preferences: SharedPreferencesManager,
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    // recommended symbols, added to favorites when the step is completed
    private val recommendedSymbols = ArrayList<String>()

    private val mutableTermsLiveData = CosmosLiveData<TermsUiModel>()
    val termsLiveData = mutableTermsLiveData

    /**
     * The channel has no buffer, so a send in openTermFile suspends until the screen collects
     * termsFlow; receiveAsFlow hands each URL to one collector only.
     */
    private val termsChannel = Channel<String>()
    val termsFlow = termsChannel.receiveAsFlow()

    override val currentStep: OnboardingStep
        get() = OnboardingStep.TERMS_AND_CONDITIONS

    /**
     * A repeat call republishes the cached terms and starts another symbols request, because the
     * list is built only on the first call.
     */
    fun fetch() {
        loadTerms()
        loadRecommendSymbols()
    }

    private val terms = arrayListOf<Terms>()

    /**
     * The expression body returns what insertFavorites returns, Unit, and the nextStep argument is
     * not used.
     */
    override fun onNextStep(nextStep: OnboardingStep) = insertFavorites()

    fun getTerms(): List<Terms> {
        // The list is filled once, so a later change in isRegulationSvg does not alter what is
        // returned.
        if (terms.isEmpty()) {
            // When true, four items are used; otherwise seven. Both sets share the WO, MN and lO
            // pairs.
            if (navigationUseCase.isRegulationSvg()) addDefaultTerms() else addAlternateTerms()
        }
        return terms
    }

    private fun addDefaultTerms() {
        terms.add(Terms(R.string.WO, R.string.XO))
        terms.add(Terms(R.string.ON, R.string.PN))
        terms.add(Terms(R.string.MN, R.string.NN))
        terms.add(Terms(R.string.lO, R.string.mO))
    }

    private fun addAlternateTerms() {
        terms.add(Terms(R.string.WO, R.string.XO))
        terms.add(Terms(R.string.vO, R.string.wO))
        terms.add(Terms(R.string.MN, R.string.NN))
        terms.add(Terms(R.string.lO, R.string.mO))
        terms.add(Terms(R.string.iO, R.string.jO))
        terms.add(Terms(R.string.oO, R.string.pO))
        terms.add(Terms(R.string.UO, R.string.VO))
    }

    /**
     * The title and description are localized here. canNextClick is always true, so this model
     * never disables continue.
     */
    private fun createUiModel(termsList: List<Any>): TermsUiModel {
        return TermsUiModel(
            termsList = termsList,
            title = localizationManager.getText(R.string.ZO),
            description = localizationManager.getText(R.string.YO),
            canNextClick = true,
            onContinueClick = ::onContinueClick
        )
    }

    /**
     * Runs on IO with a 15-second limit. A timeout, a failed call or a response of another type is
     * caught by runCatching, and the list stays unchanged. Only a non-empty symbols list replaces
     * it, on the main thread, where insertFavorites reads it.
     */
    private fun loadRecommendSymbols() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                withTimeout(15_000) {
                    // The view model instance itself is passed into the request params.
                    val debugRequestParams = AScoreLevelRecommendSymbolsParams(this@OnboardingTermsViewModel)
                    recommendSymbolsExecutor.execute(debugRequestParams)
                        .data
                        ?.let {
                            // A null data, a null symbols list or an empty list all leave the
                            // current symbols in place.
                            it.symbols?.takeIf { it.isNotEmpty() }?.let { symbols ->
                                withContext(Dispatchers.Main) {
                                    recommendedSymbols.clear()
                                    recommendedSymbols.addAll(symbols)
                                }
                            }
                        }
                }
            }
        }
    }

    private fun loadTerms() {
        val terms = getTerms()

        // ::openTermFile is handed to the mapper as the per-item click callback.
        val termsUiItems = termsItemMapper.mapToModels(terms, ::openTermFile)

        publishTerms(termsUiItems)
    }

    private fun openTermFile(terms: Terms) {
        // Launched so the suspending channel send does not block the caller. The coroutine is
        // cancelled along with viewModelScope.
        viewModelScope.launch {
            val termsUrl = localizationManager.getText(terms.urlResId)
            val title = localizationManager.getText(terms.nameResId)

            analyticsManager.trackEvent(OnboardingEventOpenFile(termsUrl, title))

            // Analytics gets the raw localized URL, while the screen receives it wrapped by
            // buildGoogleDocsViewerUrl.
            termsChannel.send(termsUrl.buildGoogleDocsViewerUrl())
        }
    }

    private fun insertFavorites() {
        // The flag is set before the analytics event and the insert start.
        requestInProgress.setValueIfChanged(true)
        onboardingRepository.sendAnalyticsEvent(currentStep.eventName)

        viewModelScope.launch {
            // The insert runs only when symbols were loaded; if it throws, the catch clears the
            // in-progress flag.
            try {
                if (recommendedSymbols.isNotEmpty()) {
                    favoritesManager.insertFavorites(recommendedSymbols)
                }
            } catch (e: Exception) {
                requestInProgress.setValueIfChanged(false)
            }
        }
    }

    private fun onContinueClick() {
        // The confirmation event carries the media source from preferences. The step then
        // completes with the pair ("terms_and_conditions", "1").
        analyticsManager.trackEvent(FullStoryEvent("tnc_confirm", preferences.getMediaSource()))
        completeStep("terms_and_conditions" to "1")
    }

    private fun publishTerms(termsUiItems: List<Any>) {
        // Each publish builds a new model that replaces the previous LiveData value.
        mutableTermsLiveData.setValue(createUiModel(termsUiItems))
    }
}
