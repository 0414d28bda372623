/*
 * Holds the screen's two boolean navigation arguments, each defaulting to false. fromBundle reads
 * a key only when the bundle contains it, so any missing key gives false and an empty bundle gives
 * both flags false.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class VerificationCenterFragmentArgs(
    val verifyCreditCard: Boolean = false,
    val proofOfResidence: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationCenterFragmentArgs {
            bundle.classLoader = VerificationCenterFragmentArgs::class.java.classLoader
            val __verifyCreditCard : Boolean
            if (bundle.containsKey("verifyCreditCard")) {
                __verifyCreditCard = bundle.getBoolean("verifyCreditCard")
            } else {
                __verifyCreditCard = false
            }
            val __proofOfResidence : Boolean
            if (bundle.containsKey("proofOfResidence")) {
                __proofOfResidence = bundle.getBoolean("proofOfResidence")
            } else {
                __proofOfResidence = false
            }
            // Arguments are passed by position, so their order must match the constructor.
            return VerificationCenterFragmentArgs(__verifyCreditCard, __proofOfResidence)
        }
    }
}
