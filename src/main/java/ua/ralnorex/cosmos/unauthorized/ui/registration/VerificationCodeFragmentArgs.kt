/*
 * Rebuilds the typed arguments of the verification-code screen from a navigation Bundle, so the
 * screen reads named fields instead of raw keys. The data class holds the nine values and
 * implements NavArgs. Its companion's fromBundle reads each key in constructor order and throws
 * IllegalArgumentException at the first key that is absent, or at a String key that holds null, so
 * a partly filled Bundle never yields an instance. Only getSmsProviderResponse may end up null.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse

/**
 * Each property name is also the Bundle key that fromBundle reads it from, and no property has a
 * default, so every key must be supplied.
 */
@StabilityInferred(parameters = 1)
data class VerificationCodeFragmentArgs(
    val isEmail: Boolean,
    val operationType: Int,
    val account: String,
    val password: String,
    val countryCode: String,
    val verificationCodeId: Long,
    val verifyRequestId: String,
    val getSmsProviderResponse: GetSmsProviderResponse?,
    val referrerCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
            // The class loader is set before any read so that a custom Parcelable or Serializable
            // value under getSmsProviderResponse can be unmarshalled with this app's classes;
            // otherwise the Bundle's own loader may fail to find that type.
            bundle.classLoader = VerificationCodeFragmentArgs::class.java.classLoader
            val _isEmail : Boolean
            // Primitive keys are checked only for presence, because getBoolean, getInt and getLong
            // return false or 0 for a missing key and would hide the omission.
            if (bundle.containsKey("isEmail")) {
                _isEmail = bundle.getBoolean("isEmail")
            } else {
                throw IllegalArgumentException("Required argument \"isEmail\" is missing and does not have an android:defaultValue")
            }
            val _operationType : Int
            if (bundle.containsKey("operationType")) {
                _operationType = bundle.getInt("operationType")
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            val _account : String?
            if (bundle.containsKey("account")) {
                // getString can still return null when the key exists but was stored with a null
                // value, so a second check keeps account non-null.
                _account = bundle.getString("account")
                if (_account == null) {
                    throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            val _password : String?
            if (bundle.containsKey("password")) {
                _password = bundle.getString("password")
                if (_password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val _countryCode : String?
            if (bundle.containsKey("countryCode")) {
                _countryCode = bundle.getString("countryCode")
                if (_countryCode == null) {
                    throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
            }
            val _verificationCodeId : Long
            if (bundle.containsKey("verificationCodeId")) {
                _verificationCodeId = bundle.getLong("verificationCodeId")
            } else {
                throw IllegalArgumentException("Required argument \"verificationCodeId\" is missing and does not have an android:defaultValue")
            }
            val _verifyRequestId : String?
            if (bundle.containsKey("verifyRequestId")) {
                _verifyRequestId = bundle.getString("verifyRequestId")
                if (_verifyRequestId == null) {
                    throw IllegalArgumentException("Argument \"verifyRequestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verifyRequestId\" is missing and does not have an android:defaultValue")
            }
            val _smsProviderResponse : GetSmsProviderResponse?
            if (bundle.containsKey("getSmsProviderResponse")) {
                // This check runs at runtime on the declared class, so a response type that is
                // neither Parcelable nor Serializable fails with UnsupportedOperationException
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
                    // The nullable cast accepts a stored null, so unlike the String arguments a
                    // present key holding null gives a null response rather than an error; a value
                    // of another type throws ClassCastException.
                    _smsProviderResponse = bundle.get("getSmsProviderResponse") as GetSmsProviderResponse?
                } else {
                    throw UnsupportedOperationException(GetSmsProviderResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must exist even though its value may be null.
                throw IllegalArgumentException("Required argument \"getSmsProviderResponse\" is missing and does not have an android:defaultValue")
            }
            val _referrerCode : String?
            if (bundle.containsKey("referrerCode")) {
                _referrerCode = bundle.getString("referrerCode")
                if (_referrerCode == null) {
                    throw IllegalArgumentException("Argument \"referrerCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referrerCode\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so their order must match the constructor; the
            // String locals are smart-cast to non-null after the checks above.
            return VerificationCodeFragmentArgs(_isEmail, _operationType, _account, _password,
                _countryCode, _verificationCodeId, _verifyRequestId, _smsProviderResponse,
                _referrerCode)
        }
    }
}
