/*
 * Builds the navigation directions used to leave the account screen. Actions that carry arguments
 * are private classes implementing NavDirections, so the companion factories are the only way to
 * create them, and callers see only NavDirections. Actions without arguments use
 * ActionOnlyNavDirections with just an id. Each argument class packs its fields into a Bundle
 * under fixed string keys, which the destination must read under the same names. Equality and
 * hashing compare field values, so two directions with the same arguments are equal.
 */
package ua.ralnorex.cosmos.ui.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor prevents instances; all use goes through the companion object.
 */
class AccountFragmentDirections private constructor() {
  /**
   * Carries a title and an optional description to the sub-items destination.
   */
  private class ToSubItemsFragment(
    private val title: Int,
    private val description: String?
  ) : NavDirections {
    override val actionId: Int = R.id.KD

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned bundle does not affect later
        // reads.
        val result = Bundle()
        result.putInt("title", this.title)
        // A null description is still written under the "description" key, with a null value.
        result.putString("description", this.description)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToSubItemsFragment) return false

      if (title != other.title) return false
      if (description != other.description) return false

      return true
    }

    /**
     * Example: title = 5 with a null description gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
      var result = title
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ToSubItemsFragment(title=$title, description=$description)"
  }

  /**
   * Unlike the address and verification actions, this one needs a document tag, and it has no
   * defaults of its own.
   */
  private class ToUploadDocument(
    private val documentTag: String,
    private val isOnboarding: Boolean,
    private val proofOfResidence: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.QD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToUploadDocument) return false

      if (documentTag != other.documentTag) return false
      if (isOnboarding != other.isOnboarding) return false
      if (proofOfResidence != other.proofOfResidence) return false

      return true
    }

    /**
     * On the JVM a Boolean hashes to 1231 for true and 1237 for false. For a tag whose hash is h,
     * false and false give 961 * h + 31 * 1237 + 1237.
     */
    override fun hashCode(): Int {
      var result = documentTag.hashCode()
      result = 31 * result + isOnboarding.hashCode()
      result = 31 * result + proofOfResidence.hashCode()
      return result
    }

    override fun toString(): String =
        "ToUploadDocument(documentTag=$documentTag, isOnboarding=$isOnboarding, " +
        "proofOfResidence=$proofOfResidence)"
  }

  /**
   * The class defaults match the toUploadAddress factory: not onboarding, and proof of residence
   * true. The other actions default proofOfResidence to false.
   */
  private class ToUploadAddress(
    private val isOnboarding: Boolean = false,
    private val proofOfResidence: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.OD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToUploadAddress) return false

      if (isOnboarding != other.isOnboarding) return false
      if (proofOfResidence != other.proofOfResidence) return false

      return true
    }

    override fun hashCode(): Int {
      // Example: isOnboarding = false and proofOfResidence = true give 31 * 1237 + 1231 = 39578.
      var result = isOnboarding.hashCode()
      result = 31 * result + proofOfResidence.hashCode()
      return result
    }

    override fun toString(): String =
        "ToUploadAddress(isOnboarding=$isOnboarding, proofOfResidence=$proofOfResidence)"
  }

  /**
   * Both flags default to false, the same as in the toVerificationCenter factory.
   */
  private class ToVerificationCenter(
    private val verifyCreditCard: Boolean = false,
    private val proofOfResidence: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.WD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("verifyCreditCard", this.verifyCreditCard)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToVerificationCenter) return false

      if (verifyCreditCard != other.verifyCreditCard) return false
      if (proofOfResidence != other.proofOfResidence) return false

      return true
    }

    override fun hashCode(): Int {
      var result = verifyCreditCard.hashCode()
      result = 31 * result + proofOfResidence.hashCode()
      return result
    }

    override fun toString(): String =
        "ToVerificationCenter(verifyCreditCard=$verifyCreditCard, proofOfResidence=$proofOfResidence)"
  }

  /**
   * selectAccount is non-null and is stored under the "selectAccount" key.
   */
  private class ToFundTransferFragment(
    private val selectAccount: String
  ) : NavDirections {
    override val actionId: Int = R.id.ZC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selectAccount", this.selectAccount)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToFundTransferFragment) return false

      if (selectAccount != other.selectAccount) return false

      return true
    }

    /**
     * Because there is only one field, the hash is simply that string's hash.
     */
    override fun hashCode(): Int = selectAccount.hashCode()

    override fun toString(): String = "ToFundTransferFragment(selectAccount=$selectAccount)"
  }

  /**
   * Each factory returns a fresh directions object. Callers pass it to a NavController to run the
   * action with the given id.
   */
  companion object {
    public fun toLDAction(): NavDirections = ActionOnlyNavDirections(R.id.LD)

    public fun toSDAction(): NavDirections = ActionOnlyNavDirections(R.id.sD)

    /**
     * When description is omitted it becomes the literal "def", not null; only an explicit null
     * stores null.
     */
    public fun toSubItems(title: Int, description: String? = "def"): NavDirections =
        ToSubItemsFragment(title, description)

    public fun toODAction(): NavDirections = ActionOnlyNavDirections(R.id.oD)

    public fun toGcAction(): NavDirections = ActionOnlyNavDirections(R.id.GC)

    public fun toYDAction(): NavDirections = ActionOnlyNavDirections(R.id.yD)

    public fun toNcAction(): NavDirections = ActionOnlyNavDirections(R.id.NC)

    public fun toVerificationCenter(verifyCreditCard: Boolean = false, proofOfResidence: Boolean =
        false): NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)

    public fun toPDAction(): NavDirections = ActionOnlyNavDirections(R.id.pD)

    public fun toFundTransfer(selectAccount: String): NavDirections =
        ToFundTransferFragment(selectAccount)

    /**
     * proofOfResidence defaults to true here but to false in toUploadDocument and
     * toVerificationCenter.
     */
    public fun toUploadAddress(isOnboarding: Boolean = false, proofOfResidence: Boolean = true):
        NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)

    /**
     * documentTag is required; the two flags default to false.
     */
    public fun toUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    public fun toNDAction(): NavDirections = ActionOnlyNavDirections(R.id.nD)

    public fun toStatusDirection(): NavDirections = ActionOnlyNavDirections(R.id.toStatusDirection)

    public fun toTaskCenter(): NavDirections = ActionOnlyNavDirections(R.id.toTaskCenter)

    public fun toMyProfile(): NavDirections = ActionOnlyNavDirections(R.id.toMyProfile)

    public fun toMarketClub(): NavDirections = ActionOnlyNavDirections(R.id.toMarketClub)

    public fun toMyAccounts(): NavDirections = ActionOnlyNavDirections(R.id.toMyAccounts)

    public fun toAccountStatus(): NavDirections = ActionOnlyNavDirections(R.id.toAccountStatus)

    public fun toNativeReferral(): NavDirections = ActionOnlyNavDirections(R.id.toNativeReferral)

    public fun toBonuses(): NavDirections = ActionOnlyNavDirections(R.id.toBonuses)
  }
}
