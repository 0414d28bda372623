/*
 * Builds NavDirections for the actions that lead out of the profile screen. Actions with no
 * arguments use ActionOnlyNavDirections. The two actions that carry arguments use private classes
 * that put them in a Bundle under fixed keys, and those keys must match the argument names the
 * destinations read. equals and hashCode go by the arguments, so two directions of the same action
 * with equal arguments are equal.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor means callers get directions only through the companion functions.
 */
class MyProfileFragmentDirections private constructor() {
  private class ActionToUploadDocument(
    private val documentTag: String,
    private val isOnboarding: Boolean,
    private val proofOfResidence: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.actionToUploadDocument

    /**
     * A new Bundle is built on each read, so changing one does not affect the next.
     */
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
      // The class check also covers actionId, which is fixed for each class.
      if (other !is ActionToUploadDocument) return false

      if (documentTag != other.documentTag) return false
      if (isOnboarding != other.isOnboarding) return false
      if (proofOfResidence != other.proofOfResidence) return false

      return true
    }

    override fun hashCode(): Int {
      // The fields are combined with multiplier 31, the same fields that equals compares.
      var result = documentTag.hashCode()
      result = 31 * result + isOnboarding.hashCode()
      result = 31 * result + proofOfResidence.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionToUploadDocument(documentTag=$documentTag, isOnboarding=$isOnboarding, " +
        "proofOfResidence=$proofOfResidence)"
  }

  private class ActionToFaceIdAndPin(
    private val title: Int,
    private val description: String?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToFaceIdAndPin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        // A null description is stored as a null string under its key.
        result.putString("description", this.description)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToFaceIdAndPin) return false

      if (title != other.title) return false
      if (description != other.description) return false

      return true
    }

    override fun hashCode(): Int {
      var result = title
      // A null description adds 0 to the hash.
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionToFaceIdAndPin(title=$title, description=$description)"
  }

  companion object {
    /**
     * Both flags default to false when a caller leaves them out.
     */
    public fun actionToUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false
    ): NavDirections = ActionToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    public fun actionToProofOfResidence(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToProofOfResidence)

    public fun actionToVerificationCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToVerificationCenter)

    public fun actionToAccountVerification(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToAccountVerification)

    public fun actionToLanguages(): NavDirections = ActionOnlyNavDirections(R.id.actionToLanguages)

    public fun actionToTheme(): NavDirections = ActionOnlyNavDirections(R.id.actionToTheme)

    public fun actionToFaceIdAndPin(title: Int, description: String? = "def"): NavDirections =
        ActionToFaceIdAndPin(title, description)

    public fun actionToManagePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToManagePassword)

    public fun actionToNotificationCenter(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToNotificationCenter)
  }
}
