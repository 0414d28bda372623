/*
 * Builds typed navigation requests that leave the document choice screen. The private constructor
 * leaves the companion factories as the only entry point. Each factory returns a private data
 * class that supplies an action id and a fresh argument Bundle.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.ralmetro.android.R

@Suppress("UNUSED")
@StabilityInferred(parameters = 1)
class UploadDocumentFragmentDirections private constructor() {
    /**
     * Writes documentTag and isOnboarding under the same keys that
     * UploadPhotoFragmentArgs.fromBundle reads, so the photo screen receives both values.
     */
    private data class ToUploadPhotoFragment(
        val `documentTag`: String,
        val `isOnboarding`: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.TD

        /**
         * A new Bundle is built from the stored fields on each access.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("documentTag", this.`documentTag`)
            result.putBoolean("isOnboarding", this.`isOnboarding`)
            return result
        }
    }

    /**
     * Carries only the onboarding flag; onUploadClick always passes true.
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
        fun toUploadAddress(isOnboarding: Boolean): NavDirections =
            ToUploadAddress(isOnboarding)

        fun toUploadPhotoFragment(
            documentTag: String,
            isOnboarding: Boolean
        ): NavDirections = ToUploadPhotoFragment(documentTag, isOnboarding)
    }
}
