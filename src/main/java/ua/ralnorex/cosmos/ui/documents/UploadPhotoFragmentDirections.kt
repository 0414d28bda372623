/*
 * Builds navigation requests that leave the photo upload screen: one to a result screen carrying a
 * message and two source flags, and one to address upload. Each factory wraps its values in a
 * private data class whose arguments getter writes them into a new Bundle under fixed keys. The
 * private constructor leaves the companion as the only entry point.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.ralmetro.android.R

@Suppress("UNUSED")
@StabilityInferred(parameters = 1)
class UploadPhotoFragmentDirections private constructor() {
    /**
     * All three values are written, including isFromDeposit when it keeps its default of false, so
     * the receiving bundle always contains all three keys.
     */
    private data class ActionUploadPhotoFragmentToUploadResultFragment(
        val `message`: String,
        val `isFromVerificationCenter`: Boolean,
        val `isFromDeposit`: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.B0

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("message", this.`message`)
            result.putBoolean("isFromVerificationCenter", this.`isFromVerificationCenter`)
            result.putBoolean("isFromDeposit", this.`isFromDeposit`)
            return result
        }
    }

    /**
     * Uses the same action id and the same isOnboarding key as ToUploadAddress in
     * UploadDocumentFragmentDirections, so both screens request the address step the same way.
     */
    private data class ToUploadAddress(
        val `isOnboarding`: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.OD

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putBoolean("isOnboarding", this.`isOnboarding`)
            return result
        }
    }

    companion object {
        /**
         * isFromDeposit defaults to false for callers that omit it, while message and
         * isFromVerificationCenter must always be supplied.
         */
        fun toUploadResultFragment(
            message: String,
            isFromVerificationCenter: Boolean,
            isFromDeposit: Boolean = false
        ): NavDirections = ActionUploadPhotoFragmentToUploadResultFragment(message,
                isFromVerificationCenter, isFromDeposit)

        fun toUploadAddress(isOnboarding: Boolean): NavDirections =
            ToUploadAddress(isOnboarding)
    }
}
