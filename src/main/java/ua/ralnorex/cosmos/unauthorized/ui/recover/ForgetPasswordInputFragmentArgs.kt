/*
 * Holds the four navigation arguments of the password input screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn. It throws IllegalArgumentException when any key is
 * absent, and also when loginName or codeDigest is present but null. The SMS provider response may
 * be null as a value, but its key must still be present. The companion offers no toBundle, so only
 * the read direction is handled here.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse

data class ForgetPasswordInputFragmentArgs(
    val loginName: String,
    val codeDigest: String,
    val verificationCodeId: Long,
    val getSmsProviderResponse: GetSmsProviderResponse?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordInputFragmentArgs {
            // The class loader is set first so the stored response object can be unmarshalled from
            // the bundle.
            bundle.classLoader = ForgetPasswordInputFragmentArgs::class.java.classLoader
            val __loginName : String?
            if (bundle.containsKey("loginName")) {
                __loginName = bundle.getString("loginName")
                if (__loginName == null) {
                    throw IllegalArgumentException("Argument \"loginName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginName\" is missing and does not have an android:defaultValue")
            }
            val __codeDigest : String?
            if (bundle.containsKey("codeDigest")) {
                __codeDigest = bundle.getString("codeDigest")
                if (__codeDigest == null) {
                    throw IllegalArgumentException("Argument \"codeDigest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"codeDigest\" is missing and does not have an android:defaultValue")
            }
            val __verificationCodeId : Long
            if (bundle.containsKey("verificationCodeId")) {
                // getLong is reached only when the key exists, so a missing id is never silently
                // read as 0.
                __verificationCodeId = bundle.getLong("verificationCodeId")
            } else {
                throw IllegalArgumentException("Required argument \"verificationCodeId\" is missing and does not have an android:defaultValue")
            }
            val __getSmsProviderResponse : GetSmsProviderResponse?
            if (bundle.containsKey("getSmsProviderResponse")) {
                // If the response type is neither Parcelable nor Serializable, this throws
                // UnsupportedOperationException. Otherwise the stored value is cast, and a stored
                // null stays null.
                if (Parcelable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java) || Serializable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
                    __getSmsProviderResponse = bundle.get("getSmsProviderResponse") as GetSmsProviderResponse?
                } else {
                    throw UnsupportedOperationException(GetSmsProviderResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"getSmsProviderResponse\" is missing and does not have an android:defaultValue")
            }
            return ForgetPasswordInputFragmentArgs(__loginName, __codeDigest, __verificationCodeId, __getSmsProviderResponse)
        }
    }
}
