/*
 * Carries the browser screen's navigation arguments and converts them to and from a Bundle under
 * the keys url, titleId, toolbarVisible and showNavigationBar. fromBundle requires the first three
 * and throws IllegalArgumentException when one is absent or url is null. showNavigationBar falls
 * back to true, matching the constructor default. Because toBundle writes every key and a non-null
 * url, reading its result back yields an equal object.
 */
package ua.ralnorex.cosmos.ui.web.broswer

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppBrowserCommonWebFragmentArgs(
        val url: String,
        val titleId: Int,
        val toolbarVisible: Boolean,
        val showNavigationBar: Boolean = true
) : NavArgs {
    /**
     * Writes showNavigationBar too, even when it holds its default of true.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("titleId", this.titleId)
        result.putBoolean("toolbarVisible", this.toolbarVisible)
        result.putBoolean("showNavigationBar", this.showNavigationBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppBrowserCommonWebFragmentArgs {
            // Sets this class's loader on the bundle before reading, so unparcelled values resolve
            // with it.
            bundle.classLoader = AppBrowserCommonWebFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key mapped to null still passes containsKey, hence this separate null check.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __titleId : Int
            // getInt would return 0 for a missing key, so presence is checked first.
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
            val __showNavigationBar : Boolean
            // An absent key gives true; for example, a bundle holding only url, titleId and
            // toolbarVisible yields showNavigationBar = true.
            __showNavigationBar = if (bundle.containsKey("showNavigationBar")) {
                bundle.getBoolean("showNavigationBar")
            } else {
                true
            }
            return AppBrowserCommonWebFragmentArgs(__url, __titleId, __toolbarVisible, __showNavigationBar)
        }
    }
}
