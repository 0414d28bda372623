/*
 * Holds the three values the upload fragment needs and rebuilds them from a Bundle. fromBundle
 * reads the keys in turn and throws IllegalArgumentException at the first missing one, or when uri
 * is present but null. None of the values has a default.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadTransferReceiptFragmentArgs(
    val isTakePhoto: Boolean,
    val uri: String,
    val size: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): UploadTransferReceiptFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            __bundle.setClassLoader(UploadTransferReceiptFragmentArgs::class.java.classLoader)
            val __isTakePhoto : Boolean
            if (__bundle.containsKey("isTakePhoto")) {
                __isTakePhoto = __bundle.getBoolean("isTakePhoto")
            } else {
                throw IllegalArgumentException("Required argument \"isTakePhoto\" is missing and does not have an android:defaultValue")
            }
            val __uri : String?
            if (__bundle.containsKey("uri")) {
                // Bundle.getString also gives null when the key holds a non-String, so that case
                // fails here too.
                __uri = __bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            val __size : Long
            if (__bundle.containsKey("size")) {
                // Bundle.getLong and getBoolean fall back to 0L and false if the key holds another
                // type, so those reads do not throw.
                __size = __bundle.getLong("size")
            } else {
                throw IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
            }
            return UploadTransferReceiptFragmentArgs(__isTakePhoto, __uri, __size)
        }
    }
}
