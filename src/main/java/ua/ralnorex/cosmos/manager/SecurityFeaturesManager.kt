package ua.ralnorex.cosmos.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState

/**[SecurityFeaturesManager] is an interface that represent all needed security features
 * and methods to be implemented*/
interface SecurityFeaturesManager {

    fun getPin(): String
    fun setPin(pin: String)
    fun clearPin()
    fun resetPin()
    fun lock()
    fun verifyPin(pin: String)
    fun getLockLiveData(): LiveData<Boolean>
    /**
     * Emits Unit, so observers receive a signal without a payload.
     */
    fun getPinLiveData(): LiveData<Unit>
    fun getBiometricLiveData(): LiveData<BiometricState?>
    fun getPinCode(): String
    fun setBiometricResult(result: Boolean)
    fun enableBiometric(activity: FragmentActivity)
    fun disableBiometric()
    fun resetBiometric()
    fun getFailedAttempts(): Int
    /**
     * The state defaults to BiometricState.VERIFY, so any other state must be passed explicitly by
     * the caller.
     */
    fun requestBiometricAuth(
        activity: FragmentActivity,
        biometricState: BiometricState = BiometricState.VERIFY,
    )
    fun getBiometricAvailability(): LiveData<Boolean>

}
