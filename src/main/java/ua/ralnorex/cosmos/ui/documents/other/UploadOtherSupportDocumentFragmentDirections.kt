/*
 * Builds the action to the upload document screen. actionToUploadDocument wraps a docType in
 * directions whose arguments Bundle carries it under the key "docType", the same key that
 * UploadOtherDocsFragmentArgs.fromBundle requires. The parameter is a non-null String.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class UploadOtherSupportDocumentFragmentDirections private constructor() {
    private data class ToUploadDocumentFragment(
        private val docType: String
    ) : NavDirections {
        override val actionId: Int = R.id.RD

        override val arguments: Bundle
            get() {
            val result = Bundle()
                    result.putString("docType", this.docType)
            return result
        }
    }

    companion object {
        fun actionToUploadDocument(docType: String): NavDirections = ToUploadDocumentFragment(docType)
    }
}
