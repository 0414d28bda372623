/*
 * Drives a password-recovery screen where the user picks an email or phone tab, and the choice is
 * kept in secure shared preferences. The email and phone fields are watched from construction
 * onward and validated once they pass a minimum length, which updates the paired error text and
 * validity flag. submitEnabled recomputes from isSubmitAllowed whenever either field or the tab
 * changes. restorePassword validates again, then either requests a recovery email in the
 * background or, for the phone tab, only emits a success event. One-shot outcomes reach the UI
 * through channels exposed as flows.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ForgotPasswordResultEvent
import ua.ralnorex.cosmos.analytics.events.OldForgotPasswordEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.request.countrycode.CountryCodeChangeComponent
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.isAuthenticated
import ua.gartevan.cosmos.utils.ui.ValidatorHelper

private const val LAST_LOGIN_SELECT_TAB = "LAST_LOGIN_SELECT_TAB"
private const val MIN_LOGIN_LENGTH = 3

class RecoverPasswordViewModel(
    private val app: CosmosApplication,
    private val userRepository: UnauthorizedUserRepository,
    private val validator: ValidatorHelper,
    private val analyticsManager: BaseAnalyticsManager,

    val languageComponent: LanguageChangeComponent,
    val localizationManager: LocalizationManager,
    val countryCodeComponent: CountryCodeChangeComponent
) : ViewModel() {

    /**
     * Both text handlers overwrite this from their own field, so it reflects whichever field
     * changed last.
     */
    private var isLengthValid = false

    // true = Email, false = Phone
    val tabSelected = CosmosLiveData(loadTabSelection())

    val countryCode = MutableLiveData<String>("")
    val phoneNumber = MutableLiveData<String>("")

    val email = MutableLiveData<String>("")

    val loading = ObservableBoolean(false)
    private val emailValid = MutableLiveData(false)
    val emailError = MutableLiveData<String?>()
    private val phoneValid = MutableLiveData(false)
    val phoneError = MutableLiveData<String?>()


    val progress = CosmosLiveData<Boolean>()

    /**
     * Property initializers and init blocks run in textual order, so these observers are attached
     * before submitEnabled exists. Their callbacks therefore run before the mediator's callbacks
     * for the same change.
     */
    init {

        initTabSelection()

        email.observeForever(::onEmailTextChanged)
        phoneNumber.observeForever(::onPhoneTextChanged)
    }

    /**
     * Every source handler ignores the emitted value and recomputes from the current state.
     * loading is not a source, so a loading change only shows up on the next field or tab change.
     */
    val submitEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(email) { refreshSubmitOnEmailChange(this, it) }
        addSource(phoneNumber) { refreshSubmitOnPhoneChange(this, it) }
        addSource(tabSelected) { refreshSubmitOnTabChange(this, it) }
    }

    private val emailSuccessChannel = Channel<Event<Unit>>()
    /**
     * Channel() has no buffer, so a send suspends until a collector receives it. Each event
     * reaches only one collector.
     */
    val emailSuccessFlow get() = emailSuccessChannel.receiveAsFlow()

    private val phoneSuccessChannel = Channel<Event<Unit>>()
    val phoneSuccessFlow = phoneSuccessChannel.receiveAsFlow()

    private val errorChannel = Channel<Event<String>>()
    val errorFlow get() = errorChannel.receiveAsFlow()

    private fun initTabSelection() {
        tabSelected.setValueIfChanged(loadTabSelection())
        tabSelected.observeForever(::saveTabSelection)
    }

    private fun saveTabSelection(useEmail: Boolean) {
        val editor = app.secureSharedPreferences.edit()
        editor.putBoolean(LAST_LOGIN_SELECT_TAB, useEmail)
        editor.apply()
    }

    private fun refreshSubmitOnEmailChange(data: MediatorLiveData<Boolean>, email: String?) =
        data.setValue(isSubmitAllowed())

    private fun refreshSubmitOnPhoneChange(data: MediatorLiveData<Boolean>, phone: String?) =
        data.setValue(isSubmitAllowed())

    private fun refreshSubmitOnTabChange(data: MediatorLiveData<Boolean>, useEmail: Boolean?) =
        data.setValue(isSubmitAllowed())

    /**
     * applyEmailValidation treats a null message from the validator as valid and anything else as
     * an error to show.
     */
    private fun validateEmail(): Boolean = validator.validate(
        emailText,
        ValidatorHelper.FieldType.EMAIL
    ) { applyEmailValidation(it) }

    private fun applyEmailValidation(message: String?) {
        emailError.value = message
        emailValid.value = (message == null)
    }

    /**
     * The full number is built as "+" plus the country code plus the digits. For example, code
     * "44" and number "1234" are checked as "+441234".
     */
    private fun validatePhone() = validator.validate(
        "+" + countryCodeText + phoneNumberText,
        ValidatorHelper.FieldType.PHONE
    ) { applyPhoneValidation(it) }

    private fun applyPhoneValidation(message: String?) {
        phoneError.value = message
        phoneValid.value = (message == null)
    }

    private fun reportForgotPasswordResult(success: Boolean) =
        analyticsManager.trackEvent(ForgotPasswordResultEvent(success))

    /**
     * The parameter is ignored and the trimmed field value is used instead. "abc" (3 characters)
     * clears the error and marks the field invalid without calling the validator, while "abcd" is
     * validated.
     */
    private fun onEmailTextChanged(text: String?) {
        val email = email.value?.trim() ?: ""
        isLengthValid = email.length > MIN_LOGIN_LENGTH

        if (email.length <= MIN_LOGIN_LENGTH) {
            emailError.value = null
            emailValid.value = false
        }

        if (isLengthValid) {
            validateEmail()
        }
    }

    private fun onPhoneTextChanged(text: String?) {
        val phone = phoneNumber.value?.trim() ?: ""
        isLengthValid = phone.length > MIN_LOGIN_LENGTH

        if (phone.length <= MIN_LOGIN_LENGTH) {
            phoneError.value = null
            phoneValid.value = false
        }

        if (isLengthValid) {
            validatePhone()
        }
    }

    /**
     * Defaults to true, so the email tab is selected when nothing has been saved yet.
     */
    fun loadTabSelection(): Boolean =
        app.secureSharedPreferences.getBoolean(LAST_LOGIN_SELECT_TAB, true)

    //user actions
    fun onBackToLoginClick() {
        viewModelScope.launch { backToLoginChannel.send(Event(Unit)) }
    }

    /**
     * Validation runs synchronously here, so an invalid field gets its error shown and nothing is
     * launched.
     */
    fun restorePassword() {
        isLengthValid = true

        if (tabSelected.currentValue == true) {
            if (!validateEmail())
                return

            // The error and success sends below suspend until the UI collects them, so loading
            // stays true until then.
            viewModelScope.launch(Dispatchers.IO) {
                progress.setValueIfChanged(true)
                loading.set(true)
                val result = userRepository.sendRecoveryEmail(emailText)
                if (result.status == RestResult.RestStatus.SUCCESS) {
                    emailSuccessChannel.send(Event(Unit))
                    analyticsManager.trackEvent(OldForgotPasswordEvent(true))
                } else {
                    analyticsManager.trackEvent(OldForgotPasswordEvent(false))

                    // the response body, when present, carries a more specific error than the plain message
                    result.data?.let {
                        // send returns Unit, so this let block is never null and the elvis branch
                        // runs only when the body is absent. If both the body and the message are
                        // null, no error is emitted.
                        val message = DynamicStringResourceSupplier.getErrorString(
                            app,
                            it.error
                        )
                        errorChannel.send(Event(message))
                    } ?: result.message?.let { errorChannel.send(Event(it)) }
                }
                // This fires in addition to the OldForgotPasswordEvent above, so every attempt
                // logs two analytics events.
                reportForgotPasswordResult(result.isSuccess)
                loading.set(false)
                progress.setValueIfChanged(false)
            }
        } else {
            // The phone branch makes no network call. It also requires a non-empty trimmed country
            // code, which the phone validity flag alone does not ensure.
            if (!validatePhone() || TextUtils.isEmpty(countryCodeText)) return
            viewModelScope.launch {
                phoneSuccessChannel.send(Event(Unit))
            }
        }
    }

    /**
     * These getters trim the field and turn a null value into an empty string.
     */
    val countryCodeText: String
        get() = countryCode.value?.trim() ?: ""

    val emailText: String
        get() = email.value?.trim() ?: ""

    val phoneNumberText: String
        get() = phoneNumber.value?.trim() ?: ""


    fun shouldShowRiskWarning() = DataHolderHelper.getOrCreateFullSignUpDataHolder(app).isRiskWarningAllowed

    /**
     * A null tab value falls through to the phone branch. Only the email branch blocks submission
     * while loading.
     */
    fun isSubmitAllowed(): Boolean {
        //if select Email login tab
        return if (tabSelected.currentValue == true) {
            if (loading.get()) false
            else emailValid.value == true
        } else {
            phoneValid.value == true
        }
    }

    /**
     * Declared after its use in onBackToLoginClick, which is fine because it is only read when the
     * click happens. The send waits in viewModelScope until collected and is dropped if the scope
     * is cancelled first.
     */
    private val backToLoginChannel = Channel<Event<Unit>>()
    val backToLoginFlow = backToLoginChannel.receiveAsFlow()

    fun isLoggedOut() = !app.isAuthenticated()
}
