/*
 * Holds the verification center screen's navigation arguments and rebuilds them from a Bundle. In
 * the bundle, documentTag must be present and both flags default to false.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class NewVerificationCenterFragmentArgs (
	val documentTag: String?,
	val isOnboarding: Boolean = false,
	val proofOfResidence: Boolean = false
) : NavArgs {
	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): NewVerificationCenterFragmentArgs {
			return createFromBundle(bundle)
		}

		fun createFromBundle(bundle: Bundle): NewVerificationCenterFragmentArgs {
			bundle.classLoader = NewVerificationCenterFragmentArgs::class.java.classLoader

			return NewVerificationCenterFragmentArgs(
				isOnboarding = if (bundle.containsKey("isOnboarding")) bundle.getBoolean("isOnboarding") else false,
				documentTag = if (bundle.containsKey("documentTag")) {
					// The key only has to exist; its value may still be null, which documentTag
					// allows.
					bundle.getString("documentTag")
				} else {
					// A bundle without documentTag fails at once rather than yielding default
					// arguments.
					throw IllegalArgumentException("Required argument \"documentTag\" is missing and does not have an android:defaultValue")
				},
				proofOfResidence = if (bundle.containsKey("proofOfResidence")) bundle.getBoolean("proofOfResidence") else false
			)
		}
	}
}
