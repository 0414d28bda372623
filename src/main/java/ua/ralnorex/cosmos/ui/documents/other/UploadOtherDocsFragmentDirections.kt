/*
 * Packs a result message and two origin flags into a Bundle for the navigation action whose id is
 * held in actionId. The outer class has a private constructor and an empty companion, so it only
 * serves as a namespace for the nested directions type.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
class UploadOtherDocsFragmentDirections private constructor() {
    private data class ToUploadResultFragment(
        private  val message: String,
        private  val isFromVerificationCenter: Boolean,
        private  val isFromDeposit: Boolean
    ) : NavDirections {
        override val actionId: Int = 0x5704e6

        override val arguments: Bundle
            get() {
            // A fresh Bundle is built on every read of arguments, so callers never share one
            // instance.
            val result = Bundle()
                    result.putString("message", this.message)
                    result.putBoolean("isFromVerificationCenter", this.isFromVerificationCenter)
                    result.putBoolean("isFromDeposit", this.isFromDeposit)
            return result
        }
    }

    companion object
}
