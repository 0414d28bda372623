/*
 * Holds the navigation arguments for CategoryDetailFragment (a required page type and an optional
 * start index) and rebuilds them from a Bundle. fromBundle checks each key in turn: it throws for
 * a missing or null page type, and a missing index becomes 0. equals, hashCode and toString all
 * cover both values.
 */
package ua.ralnorex.cosmos.ui.home.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class CategoryDetailFragmentArgs(
    public val pageType: CategoryDetailPageType,
    public val initialIndex: Int
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryDetailFragmentArgs) return false

        if (pageType != other.pageType) return false
        if (initialIndex != other.initialIndex) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines both fields with a multiplier of 31; for example, a pageType hash of 10 and
        // initialIndex 2 give 10 * 31 + 2 = 312.
        var result = pageType.hashCode()
        result = 31 * result + initialIndex
        return result
    }

    public override fun toString(): String =
        "CategoryDetailFragmentArgs(pageType=$pageType, initialIndex=$initialIndex)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CategoryDetailFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the page type with this app's
            // classes.
            bundle.classLoader = CategoryDetailFragmentArgs::class.java.classLoader
            val pageType : CategoryDetailPageType?
            if (bundle.containsKey("pageType")) {
                // This check tests the type itself, so its outcome does not depend on the bundle.
                // The nullable cast lets a stored null through, which the next check rejects.
                if (Parcelable::class.java.isAssignableFrom(CategoryDetailPageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(CategoryDetailPageType::class.java)) {
                    pageType = bundle.get("pageType") as CategoryDetailPageType?
                } else {
                    throw UnsupportedOperationException(
                        "${CategoryDetailPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                }
                if (pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            val initialIndex : Int
            // An absent initialIndex yields 0 rather than an error.
            if (bundle.containsKey("initialIndex")) {
                initialIndex = bundle.getInt("initialIndex")
            } else {
                initialIndex = 0
            }
            return CategoryDetailFragmentArgs(pageType, initialIndex)
        }
    }
}
