/*
 * Builds the navigation actions that leave the password-recovery screen, either to code
 * verification or to a confirmation screen. Callers use the two companion functions, each of which
 * wraps its arguments in a private NavDirections class. Navigation then reads actionId and the
 * arguments Bundle, whose keys must match the argument names the destination reads.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse

@StabilityInferred(parameters = 1)
class RecoverPasswordFragmentDirections private constructor() {
  private data class ToVerifyCodeFragment(
    public val isEmail: Boolean,
    public val operationType: Int,
    public val account: String,
    public val password: String,
    public val countryCode: String,
    public val verificationCodeId: Long,
    public val verifyRequestId: String,
    public val getSmsProviderResponse: GetSmsProviderResponse?,
    public val referrerCode: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.XD

    /**
     * A new Bundle is built on each read, so later changes to it do not touch this object.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEmail", this.isEmail)
        result.putInt("operationType", this.operationType)
        result.putString("account", this.account)
        result.putString("password", this.password)
        result.putString("countryCode", this.countryCode)
        result.putLong("verificationCodeId", this.verificationCodeId)
        result.putString("verifyRequestId", this.verifyRequestId)
        // The branch is chosen from the declared class, not the value, so a null response is still
        // stored as null under its key. Parcelable is checked before Serializable.
        if (Parcelable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
          result.putParcelable("getSmsProviderResponse",
              this.getSmsProviderResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GetSmsProviderResponse::class.java)) {
          result.putSerializable("getSmsProviderResponse",
              this.getSmsProviderResponse as Serializable?)
        } else {
          // If the class is neither Parcelable nor Serializable, every read of arguments throws.
          throw UnsupportedOperationException(GetSmsProviderResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("referrerCode", this.referrerCode)
        return result
      }
  }

  private data class ToRecoverConfirmationFragment(
    public val email: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.wD

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    /**
     * Arguments are passed on by position, so their order must match the data class constructor.
     */
    public fun toVerifyCode(
      isEmail: Boolean,
      operationType: Int,
      account: String,
      password: String,
      countryCode: String,
      verificationCodeId: Long,
      verifyRequestId: String,
      getSmsProviderResponse: GetSmsProviderResponse?,
      referrerCode: String,
    ): NavDirections = ToVerifyCodeFragment(
      isEmail,
      operationType,
      account,
      password,
      countryCode,
      verificationCodeId,
      verifyRequestId,
      getSmsProviderResponse,
      referrerCode
    )

    /**
     * Only the email is carried to the confirmation screen.
     */
    public fun toRecoverConfirmation(email: String): NavDirections =
        ToRecoverConfirmationFragment(email)
  }
}
