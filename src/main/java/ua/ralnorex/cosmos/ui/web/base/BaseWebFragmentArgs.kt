/*
 * Rebuilds a web screen's navigation arguments from a Bundle: fromBundle reads the url, titleId
 * and toolbarVisible keys and throws IllegalArgumentException when any key is absent or url holds
 * null.
 */
package ua.ralnorex.cosmos.ui.web.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class BaseWebFragmentArgs(
        val url: String,
        val titleId: Int,
        val toolbarVisible: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaseWebFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so anything it
            // unparcels is resolved with that loader.
            bundle.classLoader = BaseWebFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // containsKey still passes for a key stored with a null string, so url needs this
                // separate null check.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __titleId : Int
            // Presence is checked first because getInt returns 0 for a missing key instead of
            // failing; getBoolean below likewise returns false.
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val __toolbarVisible : Boolean
            if (bundle.containsKey("toolbarVisible")) {
                __toolbarVisible = bundle.getBoolean("toolbarVisible")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarVisible\" is missing and does not have an android:defaultValue")
            }
            return BaseWebFragmentArgs(__url, __titleId, __toolbarVisible)
        }
    }
}
