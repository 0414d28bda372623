/*
 * Drives the onboarding phone-number step. It collects account data from the repository on the IO
 * dispatcher to choose the country, flag and dialing code, and it checks each edit of the number
 * with libphonenumber before the number is submitted to complete the step. The country code is
 * shared state: it is set first from the repository or the sign-up data holder, later by
 * onCountrySelected, and both validation and the hint read it. Continue is enabled only while the
 * last parse was valid, and the IME Go action submits under the same condition. The country list
 * reaches the UI as one-shot events.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.phone

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAccountData
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.DataHolderHelper

class OnboardingPhoneViewModel(
    private val app: CosmosApplication,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val repository: OnboardingRepository,
    private val localizationManager: LocalizationManager,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val analyticsManager: BaseAnalyticsManager,
    private val preferences: SharedPreferencesManager,
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {

    /**
     * Fallback flag used by onAccountData when no CountryModel matches the country code.
     */
    private val defaultFlagResId = R.drawable.I7

    val flagResIdLiveData = MutableLiveData<Int?>(defaultFlagResId)
    val phoneCodeLiveData = MutableLiveData("00")

    val phoneValidLiveData = MutableLiveData<Boolean>()

    val continueEnabledLiveData = MutableLiveData(false)

    private val _countriesEventLiveData = MutableLiveData<Event<List<OnboardingCountry>>>()
    val countriesEventLiveData: LiveData<Event<List<OnboardingCountry>>>
        get() = _countriesEventLiveData
    val hintLiveData = CosmosLiveData("")

    var phoneNumber = ""
        private set

    private var continueAllowed = false

    /**
     * Refilled from the onboarding form on each account-data emission and empty before the first
     * one, so emitCountries posts an empty list until then.
     */
    private var countries = emptyList<ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingCountry>()

    /**
     * Uppercase region code read by validation and by the example-number lookup; it stays empty
     * until account data arrives or a country is selected.
     */
    private var countryCode = ""

    /**
     * Collection lasts as long as the ViewModel, and each emission resets countryCode and the
     * flag.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.accountDataFlow.collect { onAccountData(it) }
        }
    }

    /**
     * Runs on IO, so values are posted rather than set. A non-empty repository country wins, with
     * "ua" becoming "UA"; otherwise the sign-up holder's code is used. The dialing code changes
     * only when the form holds a country with that code, compared without regard to case.
     */
    private suspend fun onAccountData(data: OnboardingAccountData?) {
        countryCode = repository.country
            .uppercase()
            .takeIf { !TextUtils.isEmpty(it) }
            ?: DataHolderHelper.getOrCreateFullSignUpDataHolder(app).countryCode.uppercase()
        flagResIdLiveData.postValue(CountryModel.findByCode(countryCode)?.flagResId ?: defaultFlagResId)
        countries = repository.onboardingForm.countries.values.toList()
        if (countries.isNotEmpty()) {
            countries.find { it.code.equals(countryCode, true) }?.let {
                phoneCodeLiveData.postValue(it.phoneCode)
            }
        }
    }

    private fun toOnboardingCountries(): List<OnboardingCountry> {
        return countries.map {
            OnboardingCountry(
                code = it.code,
                allowed = it.allowed,
                phoneCode = it.phoneCode
            )
        }
    }

    /**
     * The hint is the dialing code followed by the region's example national number, so code "44"
     * and example "7400123456" pass "447400123456" into the localized text. Without an example
     * number only the code is used, and setValueIfChanged skips unchanged values.
     */
    private fun updateHint() {
        val number = phoneNumberUtil.getExampleNumber(countryCode)
        val phoneNumber = number?.nationalNumber?.toString().orEmpty()
        hintLiveData.setValueIfChanged(
            localizationManager.getText(R.string.uT, phoneCodeLiveData.value + phoneNumber)
        )
    }

    /**
     * Back navigation follows continueAllowed.
     */
    override val isBackNavigable: Boolean
        get() = continueAllowed

    override val currentStep: OnboardingStep
        get() = OnboardingStep.PHONE

    /**
     * nextStep is ignored here; the call only pushes a user-info update on IO.
     */
    override fun onNextStep(nextStep: OnboardingStep) {
        viewModelScope.launch(Dispatchers.IO) {
            completeStepUseCase.repository.updateUserInfo()
        }
    }

    fun emitEmptyCountries() {
        _countriesEventLiveData.postValue(Event(emptyList()))
    }

    fun emitCountries() {
        _countriesEventLiveData.postValue(Event(toOnboardingCountries()))
    }

    /**
     * The analytics event is sent before completing the step. The phone is sent as code, hyphen,
     * number, so "380" and "501234567" give "380-501234567".
     */
    fun submitPhone() {
        analyticsManager.trackEvent(
            FullStoryEvent(
                eventName = "phone_number_continue",
                mediaSource = preferences.getMediaSource()
            )
        )
        completeStep(
            "phone" to "${phoneCodeLiveData.value}-$phoneNumber",
            "date_of_birth" to "04-03-1999",
            "address_1" to "UNKNOW",
            "city" to "UNKNOW",
            "zip_code" to "UNKNOW"
        )
    }

    /**
     * Returns true for every action, so the editor's default handling is consumed even when
     * nothing is submitted.
     */
    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO && continueEnabledLiveData.value == true) {
            submitPhone();
        }
        return true;
    }

    /**
     * Sets values directly, so it must run on the main thread. An empty default region means the
     * number parses only with the leading plus: "380" plus "501234567" becomes +380501234567,
     * which must then be valid for countryCode's region. Parse failures count as invalid.
     */
    fun onPhoneNumberChanged(value: String) {
        phoneNumber = value.trim()
        updateHint()
        phoneValidLiveData.value = try {
            val pn: Phonenumber.PhoneNumber = phoneNumberUtil.parse(
                "+${phoneCodeLiveData.value}$phoneNumber",
                ""
            )
            phoneNumberUtil.isValidNumberForRegion(pn, countryCode)
        } catch (ignored: NumberParseException) {
            false
        }
        continueEnabledLiveData.value = phoneValidLiveData.value
    }

    /**
     * The current number is not re-checked, so validity and Continue stay as they were until the
     * next edit. Unlike onAccountData, the flag becomes null when no CountryModel matches.
     */
    fun onCountrySelected(countryModel: OnboardingCountry) {
        countryCode = countryModel.code.uppercase()
        flagResIdLiveData.value = CountryModel.findByCode(countryModel.code)?.flagResId
        phoneCodeLiveData.value = countryModel.phoneCode
    }
}
