/*
 * Builds navigation directions for the onboarding start screen. The two companion factories return
 * argument-free ActionOnlyNavDirections for fixed action ids. The three private data classes
 * implement NavDirections themselves and build a fresh Bundle from their constructor values on
 * every read of arguments.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.start

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor leaves the companion factories as the only entry point, since no
 * instance is ever created.
 */
class OnboardingStartFragmentDirections private constructor() {
  public companion object {
    public fun actionToNextStep(): NavDirections =
        ActionOnlyNavDirections(R.id.zD)

    public fun actionOnboardingStartFragmentToOnboardingCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_onboardingCompleteFragment)
  }

  private data class ToUploadDocument(
    private val documentTag: String,
    private val isOnboarding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = 0

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are written even when the flag keeps its default of false, so the Bundle
        // always carries isOnboarding and documentTag.
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putString("documentTag", this.documentTag)
        return result
      }
  }

  private data class ToUploadAddress(
    private val isOnboarding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.OD

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  private data class ToAtm(
    private val isDeposit: Boolean = false,
    private val isOnboarding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.LC

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are literal strings that the receiving side has to read by the same spelling.
        result.putBoolean("isDeposit", this.isDeposit)
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }
}
