/*
 * Builds the navigation directions used to leave the ATM onboarding screen, either to document
 * upload or to a URL. Each direction pairs a fixed action id with a Bundle of its arguments. The
 * classes hold their arguments as values, so two directions built from equal arguments compare
 * equal and hash alike.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class OnboardingAtmFragmentDirections private constructor() {
  /**
   * Callers can only get directions through these factories, and only as NavDirections, because
   * the constructor and both direction classes are private.
   */
  companion object {
    fun toUploadDocs(documentTag: String, isOnboarding: Boolean): NavDirections = ToUploadDocs(documentTag, isOnboarding)

    fun toOpenSafecharge(url: String): NavDirections = OpenSafecharge(url)
  }

  private class ToUploadDocs(
    private val documentTag: String,
    private val isOnboarding: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.PD

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToUploadDocs) return false

      if (documentTag != other.documentTag) return false
      if (isOnboarding != other.isOnboarding) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines the fields the same way a data class does, for example a tag hash of 7 with
      // isOnboarding true gives 31 * 7 + true.hashCode().
      var result = documentTag.hashCode()
      result = 31 * result + isOnboarding.hashCode()
      return result
    }

    override fun toString(): String {
      return "ToUploadDocs(documentTag=$documentTag, isOnboarding=$isOnboarding)"
    }

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle from the stored fields, so changes to a
        // returned Bundle never reach this direction.
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  private class OpenSafecharge(
    private val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.Ym

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpenSafecharge) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "OpenSafecharge(url=$url)"
    }

    override val arguments: Bundle
      get() {
        // Puts in only the URL, with no other arguments for this action.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
