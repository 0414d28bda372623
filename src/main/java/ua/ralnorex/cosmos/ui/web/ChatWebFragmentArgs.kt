/*
 * Typed holder for the chat screen's navigation arguments, rebuilt from a Bundle by fromBundle,
 * which the navArgs delegate calls. A missing url, titleId or toolbarVisible throws
 * IllegalArgumentException, while chatDirection is optional.
 */
package ua.ralnorex.cosmos.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatWebFragmentArgs(
    val url: String,
    val titleId: Int,
    val toolbarVisible: Boolean,
    val chatDirection: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatWebFragmentArgs {
            // Sets the class loader before any read so the bundle's contents unparcel with this
            // app's classes.
            bundle.classLoader = ChatWebFragmentArgs::class.java.classLoader
            val url : String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val titleId : Int
            if (bundle.containsKey("titleId")) {
                // getInt would return 0 for a missing key, so presence is checked first to tell an
                // absent id from a zero one.
                titleId = bundle.getInt("titleId")
            } else {
                throw IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue")
            }
            val toolbarVisible : Boolean
            if (bundle.containsKey("toolbarVisible")) {
                toolbarVisible = bundle.getBoolean("toolbarVisible")
            } else {
                throw IllegalArgumentException("Required argument \"toolbarVisible\" is missing and does not have an android:defaultValue")
            }
            val chatDirection : String?
            if (bundle.containsKey("chatDirection")) {
                chatDirection = bundle.getString("chatDirection")
                if (chatDirection == null) {
                    throw IllegalArgumentException("Argument \"chatDirection\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent chatDirection falls back to 'NONE', which matches neither direction
                // the fragment checks, so both chat controls stay hidden. A present key holding
                // null is still rejected above.
                chatDirection = "NONE"
            }
            return ChatWebFragmentArgs(url, titleId, toolbarVisible, chatDirection)
        }
    }
}
