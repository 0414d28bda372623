/*
 * Declares the PIN and biometric security contract: saving and verifying a PIN, a failed-attempt
 * counter, the last auth time, and one-shot Event LiveData streams for auth, verify, prompt and
 * biometric-enable results.
 */
package ua.ralnorex.cosmos.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState
import ua.gartevan.cosmos.core.livedata.Event

/**[SecurityFeaturesManager] is an interface that represent all needed security features
 * and methods to be implemented*/
interface SecurityFeaturesManager {

    val failedAttempts: Int
    val authResultLiveData: LiveData<Event<Boolean>>
    val verifyLiveData: LiveData<Event<Boolean>>
    val promptLiveData: LiveData<Event<Unit>>
    val enableResultLiveData: LiveData<Event<Boolean>>

    fun clearSavedPassword()
    fun getPin(): String
    fun setPin(pin: String)
    fun lock()
    fun verifyPin(pin: String)
    fun getSavedPin(): String
    fun setAuthResult(result: Boolean)
    fun incrementFailedAttempts()
    fun setLastAuthTime()
    fun enableBiometric(activity: FragmentActivity)
    fun disableBiometric()
    fun resetBiometric()
    /**
     * When callers omit the state argument, it defaults to BiometricState.VERIFY.
     */
    fun requestBiometricAuth(
        activity: FragmentActivity,
        state: BiometricState = BiometricState.VERIFY,
    )

}
