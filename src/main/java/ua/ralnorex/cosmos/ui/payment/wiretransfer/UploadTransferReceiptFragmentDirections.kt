/*
 * Builds the navigation action from the upload screen to the result screen. Callers use the
 * companion factory, which wraps the three values in a private class. That class packs them into a
 * new Bundle under fixed keys each time the arguments are read.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class UploadTransferReceiptFragmentDirections private constructor() {
    /**
     * Two actions with equal values compare equal.
     */
    private data class ToUploadResultFragment(
        val message: String,
        val isFromVerificationCenter: Boolean,
        val isFromDeposit: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.toUploadResultFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("message", this.message)
                __result.putBoolean("isFromVerificationCenter",
                        this.isFromVerificationCenter)
                __result.putBoolean("isFromDeposit", this.isFromDeposit)
                return __result
            }
    }

    companion object {
        fun toUploadResultFragment(
            message: String,
            isFromVerificationCenter: Boolean,
            isFromDeposit: Boolean
        ): NavDirections = ToUploadResultFragment(message, isFromVerificationCenter, isFromDeposit)
    }
}
