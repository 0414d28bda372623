/*
 * Holds the upload result screen's navigation arguments and rebuilds them from a Bundle. message
 * and isFromVerificationCenter are required and throw IllegalArgumentException when absent, while
 * isFromDeposit falls back to false. fromBundle runs the three parsers in constructor order.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadResultFragmentArgs(
    val message: String,
    val isFromVerificationCenter: Boolean,
    val isFromDeposit: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadResultFragmentArgs {
            return UploadResultFragmentArgs(__parseMessage(bundle), __parseIsFromVerificationCenter(bundle), __parseIsFromDeposit(bundle))
        }

        private fun __parseMessage(bundle: Bundle): String {
            // Sets the bundle's class loader to this class's loader before any value is read,
            // because the bundle uses it when it unparcels its contents.
            bundle.classLoader = UploadResultFragmentArgs::class.java.classLoader
            val hasMessage: Boolean = bundle.containsKey("message")
            if (!hasMessage) {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val message: String? = bundle.getString("message")
            // A key that is present but holds null, or holds a value that is not a String, also
            // ends in an exception here.
            return message ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }

        private fun __parseIsFromVerificationCenter(bundle: Bundle): Boolean {
            var isFromVerificationCenter: Boolean
            bundle.classLoader = UploadResultFragmentArgs::class.java.classLoader
            if (bundle.containsKey("isFromVerificationCenter")) {
                // getBoolean returns false when the stored value is not a Boolean.
                isFromVerificationCenter = bundle.getBoolean("isFromVerificationCenter")
            } else {
                throw IllegalArgumentException("Required argument \"isFromVerificationCenter\" is missing and does not have an android:defaultValue")
            }
            return isFromVerificationCenter
        }

        private fun __parseIsFromDeposit(bundle: Bundle): Boolean {
            var isFromDeposit: Boolean
            bundle.classLoader = UploadResultFragmentArgs::class.java.classLoader
            if (bundle.containsKey("isFromDeposit")) {
                isFromDeposit = bundle.getBoolean("isFromDeposit")
            } else {
                // A missing key is not an error here; the flag simply reads as false.
                isFromDeposit = false
            }
            return isFromDeposit
        }
    }
}
