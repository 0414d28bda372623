/*
 * Builds the navigation step from the verification overview to the accepted-documents screen. The
 * companion factory wraps a document type in a private NavDirections, and the navigation component
 * reads its action id and argument Bundle from it.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralmetro.android.R

@StabilityInferred(parameters = 1)
class VerificationOverviewFragmentDirections private constructor() {
  private data class ToAcceptedDocuments(
    private val documentType: String
  ) : NavDirections {
    override val actionId: Int = R.id.uC

    /**
     * A new Bundle is built on every read, and it holds only the document type under the key
     * documentType.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentType", this.documentType)
        return result
      }
  }

  companion object {
    fun toAcceptedDocuments(documentType: String): NavDirections = ToAcceptedDocuments(documentType)
  }
}
