/*
 * Runs the country-of-residence onboarding step. It loads the country list, lets the user pick a
 * residence, nationality and secondary country through three picker models and three checkboxes,
 * and looks up a regulation for the residence and nationality picks. Those lookups feed LiveData
 * that set the secondary checkbox's visibility and the regulation text. The continue button
 * submits the choices under a 30-second watchdog job, and the result emits a step, a navigation
 * event or a message, or switches trading account and leaves authManager's flow to call
 * proceedToOnboarding. One-shot UI events pass through channels exposed as flows, so each one
 * reaches a single collector.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.ralmetro.android.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.error.errorMessageFor
import ua.ralnorex.cosmos.core.error.handleErrorResult
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.utils.combineThree
import ua.ralnorex.cosmos.ui.utils.combineTwo
import ua.ralnorex.cosmos.ui.utils.forwardTo
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountriesExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountryRegulationResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingRegulations
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ResolveDefaultRegulationByCountryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ResolveDefaultRegulationByCountryParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SpecifyCustomerCountryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SpecifyCustomerCountryParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SpecifyCustomerCountryResponse
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

internal class OnboardingResidenceViewModel(
    private val cosmosApplication: CosmosApplication,
    private val countriesExecutor: OnboardingCountriesExecutor,
    private val regulationExecutor: ResolveDefaultRegulationByCountryExecutor,
    private val specifyCountryExecutor: SpecifyCustomerCountryExecutor,
    val languageChangeComponent: LanguageChangeComponent,
    private val localizationManager: LocalizationManager,
    private val navigationUseCase: OnboardingNavigationUseCase,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val onboardingRepository: OnboardingRepository,
    private val authManager: AuthManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val preferencesManager: SharedPreferencesManager,
) : ViewModel() {

    /**
     * Set from the selected residence country's allowed flag and false when the code is not in the
     * loaded list; it gates the continue button, both extra pickers and the secondary checkbox.
     */
    val residenceEnabledLiveData = MutableLiveData(true)
    /**
     * Turns true only after a submit whose customer passed the native-onboarding or SVG check; the
     * auth listener advances only while it is true.
     */
    private val regulationCheckedLiveData = MutableLiveData(false)
    val navigationEventLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Watchdog started by checkRequestTimeout and cancelled once the submit finishes, so a
     * finished request does not later report a timeout.
     */
    private var requestJob: Job? = null
    /**
     * Each of these holds the latest lookup, so a newer selection cancels the older one and only
     * the newest result is written.
     */
    private var regulationJob: Job? = null
    private var nationalityRegulationJob: Job? = null

    /**
     * Default Channel capacity is rendezvous, so send suspends until the UI collects;
     * receiveAsFlow hands each item to one collector only.
     */
    private val pickerChannel = Channel<ShowCountryPickerModel>()
    val pickerFlow: Flow<ShowCountryPickerModel> = pickerChannel.receiveAsFlow()

    private val messageChannel = Channel<ShowMessage>()
    val messageFlow = messageChannel.receiveAsFlow()

    val stepLiveData = MutableLiveData<Event<OnboardingStep>>()

    val regulationTextLiveData = MutableLiveData<OnboardingRegulationText?>()

    /**
     * Signalled only when the country request returned data.
     */
    private val countriesLoadedChannel = Channel<Unit>()
    val countriesLoadedFlow = countriesLoadedChannel.receiveAsFlow()

    val showLoading = MutableLiveData(false)
    val continueLoadingLiveData = CosmosLiveData<Boolean>()
    /**
     * Set true by the watchdog when it fires while continue loading is still on; onContinueClicked
     * reads it to drop a late result.
     */
    private val timedOutLiveData = CosmosLiveData<Boolean>()

    /**
     * The click action passes this same model, so the picked country is written back into it
     * before the residence handler runs.
     */
    val residenceCountryPickerModel = CountryPickerModel(hintResId = R.string.M10, initiallyVisible = true).apply {
        clickAction = { openCountryPicker(this, this@OnboardingResidenceViewModel::onResidenceCountrySelected) }
    }

    val nationalityCountryPickerModel = CountryPickerModel(hintResId = R.string.MK, initiallyVisible = false).apply {
        clickAction = { openCountryPicker(this, this@OnboardingResidenceViewModel::onNationalityCountrySelected) }
    }

    val secondaryCountryPicker = CountryPickerModel(
        hintResId = R.string.qS,
        initiallyVisible = false,
        placeholderResId = R.string.rS
    ).apply {
        // Uses the default no-op callback, so a pick here only stores the code and starts no
        // regulation lookup.
        clickAction = { openCountryPicker(this) }
    }

    val residenceCheckbox = CheckboxModel(textId = R.string.F20, visibleInitially = true)
    val consentCheckbox = CheckboxModel(textId = R.string.uA, visibleInitially = true)
    val secondaryCheckbox = CheckboxModel(textId = R.string.nJ, visibleInitially = false, checkedInitially = false)

    /**
     * True only when the residence country is allowed and one is selected.
     */
    val continueButtonEnabled = residenceEnabledLiveData.asFlow()
        .combine(residenceCountryPickerModel.selectedCountry.asFlow()) { enabled, selected ->
            enabled && selected != null
        }.asLiveData()

    /**
     * Empty until loadCountries succeeds; until then pickers show no countries and every lookup by
     * code finds nothing, which disables residence.
     */
    private var countries: List<OnboardingCountry> = emptyList()

    private val regulationLiveData = MutableLiveData<OnboardingRegulations?>()
    private val nationalityRegulationLiveData = MutableLiveData<OnboardingRegulations?>()

    init {
        loadCountries()
        setupPickerVisibility()
        setupSecondaryCheckboxState()
        observeCheckboxes()
        setupAuthListener()
    }

    fun onContinueClicked() {
        val fullStoryEvent = FullStoryEvent(
            "residence_country_continue",
            preferencesManager.getMediaSource(),
        )
        analyticsManager.trackEvent(fullStoryEvent)

        viewModelScope.launch {
            try {
                // Loading goes on before the watchdog starts, because the watchdog fires only if
                // loading is still on after 30000 ms.
                continueLoadingLiveData.setValueIfChanged(true)
                checkRequestTimeout(30000L)

                val result = handleSpecifyCustomerCountry()
                // If the watchdog already fired, it has turned loading off and shown its message,
                // so this result is ignored.
                if (isTimedOut()) return@launch

                if (result.hasData()) {
                    // False means a trading account switch started, so loading stays on until the
                    // auth flow moves the step on.
                    if (handleSpecifyCustomerCountryResponse(result.data!!)) {
                        continueLoadingLiveData.setValueIfChanged(false)
                    }
                } else {
                    continueLoadingLiveData.setValueIfChanged(false)
                }

                // Stops the watchdog so it cannot fire after a handled result.
                requestJob?.cancel()
            } catch (e: Throwable) {
                logError("fifi exception!!!", error = e)
                continueLoadingLiveData.setValueIfChanged(false)
                requestJob?.cancel()
                messageChannel.send(e.errorMessageFor(localizationManager))
            }
        }
    }

    private fun setupAuthListener() {
        viewModelScope.launch {
            // Runs for the life of viewModelScope; each emission advances only once the regulation
            // check has passed.
            authManager.authActionWithResultFlow.collect {
                if (regulationCheckedLiveData.value == true) {
                    proceedToOnboarding()
                }
            }
        }
    }

    /**
     * Each click sends a fresh model with the current country list; the callback stores the pick
     * on the clicked picker first, then runs the extra handler.
     */
    private fun openCountryPicker(pickerModel: CountryPickerModel, onSelected: (String) -> Unit = {}) {
        viewModelScope.launch {
            pickerChannel.send(
                ShowCountryPickerModel(
                    countries = countries,
                    onSelected = { country ->
                        setResidenceCountry(country.code, pickerModel)
                        onSelected(country.code)
                    },
                    lastSelectCode = pickerModel.selectedCountry.value?.code
                )
            )
        }
    }

    private fun setupPickerVisibility() {
        // Both comparisons are against literals, so a null checked or enabled value hides the
        // picker: nationality shows when the residence box is unchecked and residence is enabled,
        // and secondary shows when its box is checked and residence is enabled.
        residenceCheckbox.checked.combineTwo(residenceEnabledLiveData) { checked, enabled ->
            checked == false && enabled == true
        }.forwardTo(nationalityCountryPickerModel.visible)

        secondaryCheckbox.checked.combineTwo(residenceEnabledLiveData) { checked, enabled ->
            checked == true && enabled == true
        }.forwardTo(secondaryCountryPicker.visible)
    }

    private fun setupSecondaryCheckboxState() {
        // Shown only when the residence regulation's partnerCompanyId is "1", the nationality one
        // is not (null counts as not "1") and residence is enabled; for example residence "1" with
        // no nationality regulation shows it.
        combineThree(regulationLiveData, nationalityRegulationLiveData, residenceEnabledLiveData) {
            residenceReg, nationalityReg, enabled ->
            val shouldEnable = residenceReg?.partnerCompanyId == "1" &&
                nationalityReg?.partnerCompanyId != "1" &&
                enabled
            // Hiding also unchecks the box, and that clears the secondary picker through the
            // observer in observeCheckboxes.
            if (!shouldEnable) secondaryCheckbox.checked.value = false
            shouldEnable
        }.forwardTo(secondaryCheckbox.visible)
    }

    private fun observeCheckboxes() {
        // Checking the residence box copies the residence country into nationality, looks up its
        // regulation and unchecks the secondary box; it does nothing while no residence country is
        // selected.
        residenceCheckbox.checked.observeForever { isChecked ->
            if (isChecked) {
                residenceCountryPickerModel.selectedCountry.value?.let { country ->
                    setResidenceCountry(country.code, nationalityCountryPickerModel)
                    onNationalityCountrySelected(country.code)
                    secondaryCheckbox.checked.value = false
                }
            }
        }

        secondaryCheckbox.checked.observeForever { isChecked ->
            if (!isChecked) {
                setResidenceCountry(null, secondaryCountryPicker)
            }
        }
    }

    private fun loadCountries() {
        viewModelScope.launch {
            showLoading.postValue(true)
            // The request is always followed by hiding the loader, whether or not data came back.
            val result = countriesExecutor.execute(RequestParams(this@OnboardingResidenceViewModel))

            if (result.hasData().not()) {
                showLoading.postValue(false)
                return@launch
            }

            result.data?.let { countriesResponse ->
                countries = countriesResponse.countries
                val preliminary = countriesResponse.preliminaryCountry
                // The handler runs before the pickers are set, so its lookup starts at once; if
                // the residence box is already checked it also copies the preliminary country into
                // nationality.
                onResidenceCountrySelected(preliminary)
                setResidenceCountry(preliminary, residenceCountryPickerModel)
                setResidenceCountry(preliminary, nationalityCountryPickerModel)
            }

            showLoading.postValue(false)
            countriesLoadedChannel.send(Unit)
        }
    }

    private fun onResidenceCountrySelected(code: String) {
        // Keeps nationality in step with residence while the box says they match.
        if (residenceCheckbox.checked.value == true) {
            setResidenceCountry(code, nationalityCountryPickerModel)
        }

        val country = countries.find { it.code == code }
        // A code missing from countries gives false, so continue is disabled and the extra pickers
        // hide, but the lookup below still runs.
        residenceEnabledLiveData.value = country?.allowed ?: false

        regulationJob?.cancel()
        regulationJob = viewModelScope.launch {
            val response = getRegulation(code)
            // A failed lookup writes null, which hides the secondary checkbox.
            regulationLiveData.value = response?.regulation
            updateRegulationText(response, code)
        }
    }

    private fun onNationalityCountrySelected(code: String) {
        nationalityRegulationJob?.cancel()
        nationalityRegulationJob = viewModelScope.launch {
            val response = getRegulation(code)
            nationalityRegulationLiveData.value = response?.regulation
        }
    }

    private suspend fun getRegulation(code: String): OnboardingCountryRegulationResponse? {
        // Requests two localization suffixes that updateRegulationText reads back prefixed with
        // the partner key; a failed call returns null because only data is taken.
        val params = ResolveDefaultRegulationByCountryParams(
            country = code,
            localizations = listOf(
                "regulation.company.name",
                "regulation.name",
            ),
            source = this,
        )
        return regulationExecutor.execute(params).data
    }

    private fun updateRegulationText(
        response: OnboardingCountryRegulationResponse?,
        code: String,
    ) {
        val partnerKey = response?.regulation?.partnerCompanyNameKey

        // For partner key "p" this reads "p.regulation.company.name" and "p.regulation.name", with
        // dynamic keys "p_regulation_company_name" and "p_regulation_name". With no response, no
        // key or a blank company name the text is null; with a name alone it is the short form;
        // with both it is the full form.
        val regulationText = if (response == null || partnerKey == null) {
            null
        } else {
            val companyNameKey = "$partnerKey.regulation.company.name"
            val descriptionKey = "$partnerKey.regulation.name"
            val companyName = response.localizations[companyNameKey]
            val description = response.localizations[descriptionKey]
            val dynamicCompanyNameKey = companyNameKey.replace(".", "_")
            val dynamicDescriptionKey = descriptionKey.replace(".", "_")

            when {
                companyName.isNullOrBlank() || description.isNullOrBlank() -> {
                    if (companyName.isNullOrBlank()) {
                        null
                    } else {
                        createRegulationText(
                            code = code,
                            companyName = companyName,
                            dynamicCompanyNameKey = dynamicCompanyNameKey,
                        )
                    }
                }
                else -> {
                    createRegulationText(
                        code = code,
                        companyName = companyName,
                        description = description,
                        dynamicCompanyNameKey = dynamicCompanyNameKey,
                        dynamicDescriptionKey = dynamicDescriptionKey,
                    )
                }
            }
        }

        regulationTextLiveData.value = regulationText
    }

    private fun createRegulationText(
        code: String,
        companyName: String,
        description: String? = null,
        dynamicCompanyNameKey: String?,
        dynamicDescriptionKey: String? = null,
    ): OnboardingRegulationText {
        // A null or blank description picks the short text and link resources, and otherwise the
        // long ones.
        val companyNameId = if (description.isNullOrBlank()) R.string.N10 else R.string.sO
        val companyNameCommunication = if (description.isNullOrBlank()) R.string.Lo0 else R.string.Im
        val countryName = localizationManager.getText(R.string.tO)

        return OnboardingRegulationText(
            code = code,
            textId = companyNameId,
            companyName = companyName,
            description = description,
            dynamicCompanyNameKey = dynamicCompanyNameKey,
            dynamicDescriptionKey = dynamicDescriptionKey,
            clickable = countryName,
            urlId = companyNameCommunication,
        )
    }

    private suspend fun proceedToOnboarding() {
        logDebug(this@OnboardingResidenceViewModel, "fifi proceedToOnboarding00")
        // For SVG regulation, the step waits until localizations are fetched and parsed before the
        // restored step is emitted.
        if (navigationUseCase.isRegulationSvg()) {
            logDebug(this@OnboardingResidenceViewModel, "fifi proceedToOnboarding11")
            fetchLocalization(cosmosApplication)
        }
        logDebug(this@OnboardingResidenceViewModel, "fifi proceedToOnboarding22")
        // Emitted as an Event, so the step is handled once even when observers reattach.
        stepLiveData.value = Event(navigationUseCase.restoreOnboardingStep())
        onboardingRepository.sendAnalyticsEvent("country_of_residence")
    }

    private fun openTradingAccount(accountId: String) {
        accountsDataManager.switchToAccount(accountId, TradingAccountTypeEnum.REAL)
    }

    private fun checkRequestTimeout(connectionTimeout: Long) {
        // Reset first so the flag from an earlier attempt does not discard this result.
        timedOutLiveData.setValueIfChanged(false)
        // Runs on Dispatchers.Default; when the delay ends it acts only if loading is still on,
        // and it sends the message from a separate viewModelScope launch.
        requestJob = viewModelScope.launch(Dispatchers.Default) {
            delay(connectionTimeout)
            if (continueLoadingLiveData.value == true) {
                timedOutLiveData.setValueIfChanged(true)
                continueLoadingLiveData.setValueIfChanged(false)
                requestJob?.cancel()
                viewModelScope.launch {
                    val message = ShowMessage(
                        message = localizationManager.getText(R.string.M4),
                    )
                    messageChannel.send(message)
                }
            }
        }
    }

    private suspend fun handleSpecifyCustomerCountry(): RestResult<SpecifyCustomerCountryResponse> {
        val params = buildSpecifyCustomerCountryParams()
        val result = specifyCountryExecutor.execute(params)
        // The error hook runs here, but the caller still decides through hasData.
        result.handleErrorResult()
        return result
    }

    private fun buildSpecifyCustomerCountryParams(): SpecifyCustomerCountryParams {
        // If the residence box is checked, citizenship is the residence code; otherwise it is the
        // nationality pick, falling back to residence when that is empty. For example, residence
        // "A" and nationality "B" with the box unchecked send "B". The secondary code is sent as
        // nationality only while its box is checked.
        val residenceCountry = residenceCountryPickerModel.selectedCountry.value!!.code
        val nationalityCountry = nationalityCountryPickerModel.selectedCountry.value?.code
            .takeIf { residenceCheckbox.checked.value == false }

        val primaryCountry = nationalityCountry ?: residenceCountry
        val secondaryCountry = secondaryCountryPicker.selectedCountry.value?.code
            .takeIf { secondaryCheckbox.checked.value == true }
        val consent = consentCheckbox.checked.value!!

        return SpecifyCustomerCountryParams(
            residence = residenceCountry,
            citizenship = primaryCountry,
            nationality = secondaryCountry,
            notUsResident = consent,
            source = this,
        )
    }

    private suspend fun handleSpecifyCustomerCountryResponse(data: SpecifyCustomerCountryResponse): Boolean {
        return when {
            // A response whose message equals the cO string also counts as success.
            data.isSuccess || data.message == cosmosApplication.getString(R.string.cO) -> {
                navigationUseCase.handleNativeOnboardingProperties(resolveSelectedCountryCode())
                val customerInfo = navigationUseCase.fetchCustomerUser()

                // Native onboarding or SVG regulation allows the next step; otherwise a navigation
                // event is sent.
                if (onboardingRepository.nativeOnboardingProperties.nativeOnboardingEnabled == true ||
                    customerInfo?.isRegulationSVG == true
                ) {
                    regulationCheckedLiveData.value = true

                    // Switches only when asked and the account differs; it returns false, and the
                    // auth flow later calls proceedToOnboarding because the regulation check is
                    // now true.
                    if (data.switchTradingAccount == true &&
                        cosmosApplication.account.accountCode != data.tradingAccountId
                    ) {
                        openTradingAccount(data.tradingAccountId!!)
                        false
                    } else {
                        proceedToOnboarding()
                        true
                    }
                } else {
                    navigationEventLiveData.value = Event(content = true)
                    true
                }
            }
            else -> {
                // On failure the server's message is shown, and true lets the caller turn loading
                // off.
                messageChannel.send(ShowMessage(message = data.message))
                true
            }
        }
    }

    /**
     * Uses the same nationality-or-residence rule as the citizenship sent in the submit params.
     */
    private fun resolveSelectedCountryCode(): String =
        nationalityCountryPickerModel.selectedCountry.value?.code
            .takeIf { residenceCheckbox.checked.value == false }
            ?: residenceCountryPickerModel.selectedCountry.value!!.code

    private fun isTimedOut(): Boolean = timedOutLiveData.value == true

    /**
     * Suspends until the action's parse listener fires; on cancellation it removes the listener
     * and stops the action, so the resumed coroutine is not resumed again.
     */
    private suspend fun fetchLocalization(app: CosmosApplication) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val action = GetLocalizationsAction(app)
            action.withParseFinishListener { continuation.resume(Unit) }
            action.execute()
            continuation.invokeOnCancellation {
                action.withParseFinishListener(null)
                action.stop()
            }
        }
}
