/*
 * Builds the navigation targets reachable from the verification-code screen. The companion has two
 * factories. One returns an action that carries no arguments. The other wraps a login name, code
 * digest, code id and optional SMS provider response in a private NavDirections, whose arguments
 * property packs them into a Bundle each time it is read.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse

@StabilityInferred(parameters = 1)
class VerificationCodeFragmentDirections private constructor() {
    private data class ToForgetPasswordInputFragment(
        val loginName: String,
        val codeDigest: String,
        val verificationCodeId: Long,
        val getSmsProviderResponse: GetSmsProviderResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.YC

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("loginName", this.loginName)
                result.putString("codeDigest", this.codeDigest)
                result.putLong("verificationCodeId", this.verificationCodeId)
                // Parcelable is tried before Serializable, so a type that implements both is
                // stored with putParcelable. A null response is still written in either branch, so
                // the key exists even when its value is null.
                if (Parcelable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
                    result.putParcelable("getSmsProviderResponse",
                        this.getSmsProviderResponse as Parcelable?)
                } else {
                    if (Serializable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
                        result.putSerializable("getSmsProviderResponse",
                            this.getSmsProviderResponse as Serializable?)
                    } else {
                        throw UnsupportedOperationException(GetSmsProviderResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                return result
            }
    }

    companion object {
        public fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.D0)

        /**
         * The factory returns the private class typed as NavDirections, so callers see only
         * actionId and arguments.
         */
        public fun toForgetPasswordInput(
            loginName: String,
            codeDigest: String,
            verificationCodeId: Long,
            getSmsProviderResponse: GetSmsProviderResponse?
        ): NavDirections = ToForgetPasswordInputFragment(loginName, codeDigest, verificationCodeId,
                getSmsProviderResponse)
    }
}
