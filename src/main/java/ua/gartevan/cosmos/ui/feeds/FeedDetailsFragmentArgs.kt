/*
 * Rebuilds the details screen's arguments from a Bundle, checking each required key before it
 * constructs the data class.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Generated class from navigation xml
 */
data class FeedDetailsFragmentArgs(
    val feedItem: FeedItemModel,
    val localizedTitleKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedDetailsFragmentArgs {
            // The class loader is set so that the Parcelable FeedItemModel can be unparceled with
            // this app's class loader rather than the bundle's default.
            bundle.classLoader = FeedDetailsFragmentArgs::class.java.classLoader
            // Both arguments are required and non-null. A missing key, or a key holding null,
            // throws IllegalArgumentException, so fromBundle returns only when both values are
            // present.
            val __feedItem : FeedItemModel?
            if (bundle.containsKey("feedItem")) {
                // FeedItemModel implements Parcelable, so this check passes and the value is read
                // with a cast. A type that is neither Parcelable nor Serializable would raise
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FeedItemModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
                    __feedItem = bundle.get("feedItem") as FeedItemModel?
                } else {
                    throw UnsupportedOperationException(FeedItemModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__feedItem == null) {
                    throw IllegalArgumentException("Argument \"feedItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedItem\" is missing and does not have an android:defaultValue")
            }
            val __localizedTitleKey : String?
            if (bundle.containsKey("localizedTitleKey")) {
                __localizedTitleKey = bundle.getString("localizedTitleKey")
                if (__localizedTitleKey == null) {
                    throw IllegalArgumentException("Argument \"localizedTitleKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"localizedTitleKey\" is missing and does not have an android:defaultValue")
            }
            return FeedDetailsFragmentArgs(__feedItem, __localizedTitleKey)
        }
    }
}
