/*
 * Builds the NavDirections that lead from the verification center screen: to address upload, to
 * document upload, or to the document list. Callers use only the companion factories, since the
 * direction classes are private and the outer class cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class NewVerificationCenterFragmentDirections private constructor() {
	private data class ToUploadAddress(val isOnboarding: Boolean = false) : NavDirections {
		override val actionId: Int = R.id.OD

		override val arguments: Bundle
			get() {
				// A fresh Bundle is built on every read, holding only the isOnboarding flag.
				val result = Bundle()
				result.putBoolean("isOnboarding", this.isOnboarding)
				return result
			}
	}

	private data class ToUploadDocument(val documentTag: String, val isOnboarding: Boolean = false) : NavDirections {
		override val actionId: Int = R.id.QD

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// documentTag is non-null here, so the bundle always carries a string under that
				// key.
				result.putString("documentTag", this.documentTag)
				result.putBoolean("isOnboarding", this.isOnboarding)
				return result
			}
	}

	companion object {
		fun toUploadAddress(isOnboarding: Boolean = false): NavDirections = ToUploadAddress(isOnboarding)

		fun toUploadDocument(documentTag: String, isOnboarding: Boolean = false): NavDirections = ToUploadDocument(documentTag, isOnboarding)

		fun toDocumentList(): NavDirections = ActionOnlyNavDirections(R.id.toDocumentList)
	}
}
