/*
 * Reads the accepted-documents screen's single required argument from a navigation Bundle and
 * wraps it in a value type for the fragment.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import androidx.navigation.NavArgs

data class AcceptedDocumentsFragmentArgs(
    val documentType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AcceptedDocumentsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AcceptedDocumentsFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are both rejected with
            // IllegalArgumentException, so a constructed instance always has a non-null
            // documentType.
            val __documentType : String?
            if (bundle.containsKey("documentType")) {
                __documentType = bundle.getString("documentType")
                if (__documentType == null) {
                    throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            }
            return AcceptedDocumentsFragmentArgs(__documentType)
        }
    }

}
