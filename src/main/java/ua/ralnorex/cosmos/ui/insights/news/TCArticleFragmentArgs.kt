/*
 * Rebuilds the article screen's navigation arguments from a Bundle: fromBundle accepts only a
 * non-null "params" entry of type ArticleTCParams and throws in every other case.
 */
package ua.ralnorex.cosmos.ui.insights.news

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.ArticleTCParams

data class TCArticleFragmentArgs(
    @get:JvmName("params")
    val params: ArticleTCParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TCArticleFragmentArgs {
            // Lets the Bundle resolve the ArticleTCParams class when it unparcels the entry.
            bundle.classLoader = TCArticleFragmentArgs::class.java.classLoader
            val params: ArticleTCParams?
            if (bundle.containsKey("params")) {
                // Tests the declared type rather than the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(ArticleTCParams::class.java) || Serializable::class.java.isAssignableFrom(ArticleTCParams::class.java)) {
                    // A value of another type makes this cast throw ClassCastException.
                    params = bundle.get("params") as ArticleTCParams?
                } else {
                    throw UnsupportedOperationException(ArticleTCParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
                return TCArticleFragmentArgs(params)
            } else {
                // A missing key and a null value both end in IllegalArgumentException, with
                // different messages.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
