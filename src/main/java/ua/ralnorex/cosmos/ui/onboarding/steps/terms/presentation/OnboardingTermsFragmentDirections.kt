/*
 * Navigation actions from the terms step, each a NavDirections whose arguments getter builds a new
 * Bundle on every read; the companion exposes only toUploadDocument, which sends a document tag
 * and an onboarding flag through action QD.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class OnboardingTermsFragmentDirections private constructor() {
    companion object {
        fun toUploadDocument(documentTag: String, isOnboarding: Boolean): NavDirections =
            ToUploadDocument(documentTag, isOnboarding)
    }

    private data class ToUploadAddress(
        val isOnboarding: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.OD
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isOnboarding", this.isOnboarding)
                return result
            }
    }

    private data class ToUploadDocument(
        val documentTag: String,
        val isOnboarding: Boolean
    ) : NavDirections {
        override val actionId = R.id.QD
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads its arguments by name, so these keys must match the
                // argument names it declares.
                result.putBoolean("isOnboarding", this.isOnboarding)
                result.putString("documentTag", this.documentTag)
                return result
            }
    }
}
