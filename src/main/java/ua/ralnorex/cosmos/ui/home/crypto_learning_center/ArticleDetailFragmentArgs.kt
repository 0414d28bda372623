/*
 * Rebuilds the fragment's arguments from a Bundle, requiring both the isNews and params keys. It
 * throws when a key is missing, when the item class is neither Parcelable nor Serializable, or
 * when params is null.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem

data class ArticleDetailFragmentArgs(
    val isNews: Boolean,
    val params: CryptoLearningCenterItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
            // Sets the class loader so the stored item can be rebuilt with the app's classes.
            bundle.classLoader = ArticleDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("isNews")) {
                throw IllegalArgumentException("Required argument \"isNews\" is missing and does not have an android:defaultValue")
            } else {
                // Later picks the "news" or "education-centre" path segment in the share link.
                val isNews = bundle.getBoolean("isNews")
                if (!bundle.containsKey("params")) {
                    throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(CryptoLearningCenterItem::class.java) && !Serializable::class.java.isAssignableFrom(
                        CryptoLearningCenterItem::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CryptoLearningCenterItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key stored with a null value passes containsKey but fails here;
                    // requireNotNull then throws IllegalArgumentException.
                    val params = bundle.get("params") as CryptoLearningCenterItem?
                    requireNotNull(params) { "Argument \"params\" is marked as non-null but was passed a null value." }
                    return ArticleDetailFragmentArgs(isNews, params)
                }
            }
        }
    }
}
