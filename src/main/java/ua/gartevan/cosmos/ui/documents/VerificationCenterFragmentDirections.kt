/*
 * Builds the only navigation action from this screen, to the document sample screen. The action
 * carries the page tag as documentTag, and a new Bundle is created on each read of arguments.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
class VerificationCenterFragmentDirections private constructor() {
  private data class ToDocumentSample(
    val documentTag: String
  ) : NavDirections {
    override val actionId: Int = com.ralmetro.android.R.id.WC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        return result
      }
  }

  companion object {
    fun toDocumentSample(documentTag: String): NavDirections = ToDocumentSample(documentTag)
  }
}
