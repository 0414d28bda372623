/*
 * Holds the documentTag navigation argument and rebuilds it from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null.
 */
package ua.gartevan.cosmos.ui.documents.sample

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DocumentSampleFragmentArgs(
    val documentTag: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentSampleFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = DocumentSampleFragmentArgs::class.java.classLoader
            val __documentTag : String?
            if (bundle.containsKey("documentTag")) {
                __documentTag = bundle.getString("documentTag")
                if (__documentTag == null) {
                    throw IllegalArgumentException("Argument \"documentTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentTag\" is missing and does not have an android:defaultValue")
            }
            return DocumentSampleFragmentArgs(__documentTag)
        }
    }
}
