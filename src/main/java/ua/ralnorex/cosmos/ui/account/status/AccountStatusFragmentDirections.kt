/*
 * Produces the navigation directions available from the account status screen, each pairing an
 * action id with a Bundle of arguments. The constructor is private, so callers go through the
 * companion functions, which fill in defaults and wrap the private argument holders. The arguments
 * Bundle is rebuilt from the holder's fields on every read.
 */
package ua.ralnorex.cosmos.ui.account.status

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class AccountStatusFragmentDirections private constructor() {
  /**
   * Defaults to not onboarding and proofOfResidence true, the same defaults toUploadAddress uses.
   */
  private data class ToUploadAddress(
    val isOnboarding: Boolean = false,
    val proofOfResidence: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.OD

    /**
     * Example: toUploadAddress() puts isOnboarding=false and proofOfResidence=true into the
     * Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isOnboarding", this.isOnboarding)
      result.putBoolean("proofOfResidence", this.proofOfResidence)
      return result
    }
  }

  /**
   * Has no defaults of its own; toUploadDocument supplies false for both flags, so only
   * documentTag is required.
   */
  private data class ToUploadDocument(
    val documentTag: String,
    val isOnboarding: Boolean,
    val proofOfResidence: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.QD

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("documentTag", this.documentTag)
      result.putBoolean("isOnboarding", this.isOnboarding)
      result.putBoolean("proofOfResidence", this.proofOfResidence)
      return result
    }
  }

  private data class ToVerificationCenter(
    val verifyCreditCard: Boolean = false,
    val proofOfResidence: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.WD

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("verifyCreditCard", this.verifyCreditCard)
      result.putBoolean("proofOfResidence", this.proofOfResidence)
      return result
    }
  }

  companion object {
    /**
     * Navigates with an action id alone and an empty argument set.
     */
    fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.sD)

    fun toVerificationCenter(verifyCreditCard: Boolean = false, proofOfResidence: Boolean = false):
        NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)

    fun toUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    fun toUploadAddress(isOnboarding: Boolean = false, proofOfResidence: Boolean = true):
        NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)
  }
}
