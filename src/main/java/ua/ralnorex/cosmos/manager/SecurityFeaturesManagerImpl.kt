package ua.ralnorex.cosmos.manager

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState
import ua.gartevan.cosmos.core.livedata.Event

class SecurityFeaturesManagerImpl(
    private val app: CosmosApplication,
    private val preferences: SharedPreferencesManager,
    private val localizationManager: LocalizationManager
) : SecurityFeaturesManager {

    override val failedAttempts: Int
        get() = preferences.getPinAttemptsCount().toInt()

    /**
     * Returns the biometric authentication result live data of type [Event].
     * The value of the live data is [Boolean].
     */
    override val authResultLiveData = CosmosLiveData<Event<Boolean>>()

    /**
     * Emits the verification result passed to [setAuthResult].
     */
    override val verifyLiveData = CosmosLiveData<Event<Boolean>>()

    /**
     * Returns the live data object that emits when the PIN prompt should be shown to the user.
     */
    override val promptLiveData = CosmosLiveData<Event<Unit>>()
    override val enableResultLiveData = CosmosLiveData<Event<Boolean>>()
    val afterLoginEnableLiveData = CosmosLiveData<Event<Unit>>()

    /**
     * Returns the live data object that represents the PIN saved state.
     * Use this live data to observe the PIN saved state and perform actions accordingly.
     */
    val pinSavedLiveData = CosmosLiveData<Event<Boolean>>()

    /**
     * The biometric authentication prompt object.
     */
    private lateinit var prompt: BiometricPrompt

    /**
     * A promptInfo object that specifies the text to be displayed in the biometric prompt dialog.
     */
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * The BiometricManager instance.
     */
    private lateinit var biometricManager: BiometricManager

    /**
     * The executor for the biometric prompt.
     */
    private lateinit var executor: Executor

    /**
     * Time of the last authentication in milliseconds.
     */
    private var lastAuthTime: Long = 0L

    /**
     * A boolean flag indicating whether the PIN is enabled.
     *
     * Setting this flag to true will enable the PIN.
     * This property manages the enablement of the screen lock feature.
     */
    private var isPinEnabled: Boolean
        get() = preferences.isPinEnabled()
        set(value) {
            preferences.setPinEnabled(value)
        }

    /**
     * The PIN of the user.
     *
     * This variable stores the PIN of the user.
     */
    private var storedPin: String
        get() = preferences.getPin().orEmpty()
        set(value) {
            preferences.setPin(value)
        }

    /**
     * The PIN entered by the user.
     */
    private var tempPin: String
        get() = preferences.getTempPin().orEmpty()
        set(value) {
            preferences.setTempPin(value)
        }

    /**
     * Clears the saved password, disables biometric authentication and resets the PIN.
     */
    override fun clearSavedPassword() {
        app.secureSharedPreferences.edit().putString("password", "")
            .apply()
        disableBiometric()
        lock()
    }

    /**
     * Sets the input PIN code value.
     *
     * @param pin The PIN (Personal Identification Number) value to be stored.
     */
    override fun verifyPin(pin: String) {
        tempPin = pin
    }

    /**
     * Returns the temporary PIN.
     *
     * @return The temporary PIN as a String.
     */
    override fun getPin() = tempPin

    /**
     * Returns the saved PIN, or an empty string if there is none.
     */
    override fun getSavedPin() = storedPin

    override fun lock() {
        preferences.setPinAttemptsCount(0L)
        storedPin = ""
        tempPin = ""
        isPinEnabled = false
    }

    /**
     * Sets the PIN verification result.
     */
    override fun setAuthResult(result: Boolean) {
        verifyLiveData.setValueIfChanged(Event(result))
    }

    override fun resetBiometric() {
        preferences.setPinAttemptsCount(0L)
    }

    override fun incrementFailedAttempts() {
        preferences.setPinAttemptsCount(preferences.getPinAttemptsCount() + 1L)
    }

    /**
     * Shows the PIN prompt or starts biometric authentication if it's time to do so,
     * unless the activity asks to skip the security features once.
     *
     * @param activity The FragmentActivity associated with the biometric prompt.
     */
    override fun enableBiometric(activity: FragmentActivity) {
        if (activity.intent.getBooleanExtra("skip_security_features", false)) {
            activity.intent.removeExtra("skip_security_features")
            return
        }
        if (System.currentTimeMillis().isTimeToAuth()) {
            when {
                isPinEnabled -> {
                    promptLiveData.setValueIfChanged(Event(Unit))
                }
                preferences.isBiometricIdEnabled() -> {
                    requestBiometricAuth(activity)
                }
            }
        }
    }

    /**
     * Sets the last authentication time to the current system time.
     */
    override fun setLastAuthTime() {
        lastAuthTime = System.currentTimeMillis()
    }

    /**
     * Checks if the lock timeout has passed since the last authentication.
     *
     * @return Returns true if it's time to authenticate, false otherwise.
     */
    private fun Long.isTimeToAuth() = this - lastAuthTime >= lockTimeoutMillis

    /**
     * Requests biometric authentication to the user.
     * The `state` parameter determines the type of authentication to be performed.
     *
     * @param state the type of biometric authentication to be performed.
     */
    override fun requestBiometricAuth(activity: FragmentActivity, state: BiometricState) {
        biometricManager = BiometricManager.from(activity)
        executor = ContextCompat.getMainExecutor(activity)
        val btnText = when (state) {
            BiometricState.ENABLE -> R.string.biometric_prompt_enable_text
            BiometricState.AFTER_LOGIN_ENABLE -> R.string.biometric_prompt_text
            BiometricState.VERIFY, BiometricState.DISABLE -> R.string.biometric_prompt_text
        }
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(localizationManager.getText(R.string.biometric_prompt_header))
            .setSubtitle("")
            .setNegativeButtonText(localizationManager.getText(btnText))
            .build()

        prompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                notifyBiometricState(state)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                when (state) {
                    BiometricState.VERIFY -> {
                        authResultLiveData.setValueIfChanged(Event(true))
                    }

                    BiometricState.ENABLE, BiometricState.AFTER_LOGIN_ENABLE -> {
                        preferences.setBiometricIdEnabled(true)
                        (activity.applicationContext as CosmosApplication)
                            .defaultSharedPreferences
                            .edit()
                            .putBoolean("login_save_password", true)
                            .apply()
                        enableResultLiveData.setValueIfChanged(Event(true))
                    }

                    BiometricState.DISABLE -> {
                        preferences.setBiometricIdEnabled(false)
                        enableResultLiveData.setValueIfChanged(Event(false))
                    }
                }
            }
        })
        if (isBiometricAvailable(activity)) prompt.authenticate(promptInfo) else notifyBiometricState(state)
    }

    /**
     * Sets the PIN and enables the screen lock feature.
     *
     * @param pin the PIN to be set.
     */
    override fun setPin(pin: String) {
        isPinEnabled = true
        storedPin = pin
        pinSavedLiveData.setValueIfChanged(Event(true))
        tempPin = ""
    }

    /**
     * Notifies the biometric state.
     *
     * @param state The biometric state to be notified.
     */
    private fun notifyBiometricState(state: BiometricState) {
        when (state) {
            BiometricState.VERIFY -> {
                authResultLiveData.setValueIfChanged(Event(false))
            }

            BiometricState.AFTER_LOGIN_ENABLE -> {
                afterLoginEnableLiveData.setValueIfChanged(Event(Unit))
            }

            BiometricState.ENABLE -> {
                // nothing to notify when enabling fails
            }

            BiometricState.DISABLE -> {
                authResultLiveData.setValueIfChanged(Event(false))
            }
        }
    }

    override fun disableBiometric() {
        preferences.setBiometricIdEnabled(false)
    }

    companion object {

        private val lockTimeoutMillis = TimeUnit.MINUTES.toMillis(5)

        /**
         * Return true if strong biometric authentication is available.
         */
        fun isBiometricAvailable(context: Context) =
            BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
