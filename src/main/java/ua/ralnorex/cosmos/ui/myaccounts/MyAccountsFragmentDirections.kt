/*
 * Each destination of the tab is wrapped in a NavDirections by a factory in the companion.
 * Destinations that take arguments get a private class that builds a new Bundle each time
 * arguments is read; destinations without arguments get an ActionOnlyNavDirections. The private
 * constructor means the outer class is never instantiated.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * Navigation out of the My Accounts tab. The argument keys are the ones the destinations read.
 */
class MyAccountsFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same documentTag are equal, which the
   * destination-only objects below get for free.
   */
  private data class ActionToUploadDocument(
    private val documentTag: String?
  ) : NavDirections {
    override val actionId: Int = R.id.uploadDocumentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        // The upload screen is opened outside onboarding and not as proof of residence; only the
        // address action below sets that flag to true.
        result.putBoolean("isOnboarding", false)
        result.putBoolean("proofOfResidence", false)
        return result
      }
  }

  /**
   * A single object is enough because its arguments never vary.
   */
  private object ActionToAddressVerification : NavDirections {
    override val actionId: Int = R.id.uploadAddressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", false)
        result.putBoolean("proofOfResidence", true)
        return result
      }
  }

  private data class ActionToReports(
    private val title: Int
  ) : NavDirections {
    override val actionId: Int = R.id.subItemsFragment_ralnorex

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        // Description is put explicitly as null, so the key is present in the bundle even with no
        // value.
        result.putString("description", null)
        return result
      }
  }

  private data class ActionToTransferFunds(
    private val selectAccount: String?
  ) : NavDirections {
    override val actionId: Int = R.id.fundTransferFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null selectAccount is stored as a null string under the key, not left out.
        result.putString("selectAccount", this.selectAccount)
        return result
      }
  }

  companion object {
    /**
     * Each factory returns a new instance, except the address action, which always returns the
     * same object.
     */
    public fun actionToUploadDocument(documentTag: String?): NavDirections = ActionToUploadDocument(documentTag)

    public fun actionToAddressVerification(): NavDirections = ActionToAddressVerification

    public fun actionToCreateAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.manageAccountsCreateAccountFragment)

    public fun actionToReports(title: Int): NavDirections = ActionToReports(title)

    public fun actionToTransferFunds(selectAccount: String?): NavDirections = ActionToTransferFunds(selectAccount)

    public fun actionToVerificationCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.newVerificationCenterFragment)

    public fun actionToAccountVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.accountStatusFragment)
  }
}
