/*
 * Holds the two navigation arguments of the document choice screen and rebuilds them from a
 * Bundle, requiring documentTag and defaulting isOnboarding to false.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@Suppress("UNUSED")
@StabilityInferred(parameters = 1)
data class UploadDocumentFragmentArgs(
        val documentTag: String,
        val isOnboarding: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(__bundle__: Bundle): UploadDocumentFragmentArgs {
            // The class loader is set before any read so values in the bundle are unparceled with
            // this app's classes.
            __bundle__.setClassLoader(UploadDocumentFragmentArgs::class.java.classLoader)
            val `documentTag` : String?
            if (__bundle__.containsKey("documentTag")) {
                documentTag = __bundle__.getString("documentTag")
                if (documentTag == null) {
                    throw IllegalArgumentException("Argument \"documentTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentTag\" is missing and does not have an android:defaultValue")
            }
            val `isOnboarding` : Boolean
            // Example: a bundle holding only documentTag = upload_passport_document yields
            // (upload_passport_document, false).
            if (__bundle__.containsKey("isOnboarding")) {
                isOnboarding = __bundle__.getBoolean("isOnboarding")
            } else {
                isOnboarding = false
            }
            return UploadDocumentFragmentArgs(documentTag, isOnboarding)
        }
    }
}
