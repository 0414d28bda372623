/*
 * Rebuilds the upload screen's single required argument, docType, from a navigation Bundle.
 * fromBundle rejects both a missing key and a key present with a null value by throwing
 * IllegalArgumentException, so every instance it returns holds a non-null string.
 */
package ua.ralnorex.cosmos.ui.documents.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class UploadOtherDocsFragmentArgs(
    val docType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadOtherDocsFragmentArgs {
            // The class loader is set before any key is read, so unparcelling the bundle's
            // contents uses this class's loader.
            bundle.classLoader = UploadOtherDocsFragmentArgs::class.java.classLoader
            val __docType : String?
            if (bundle.containsKey("docType")) {
                __docType = bundle.getString("docType")
                if (__docType == null) {
                    throw IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"docType\" is missing and does not have an android:defaultValue")
            }
            return UploadOtherDocsFragmentArgs(__docType)
        }
    }
}
