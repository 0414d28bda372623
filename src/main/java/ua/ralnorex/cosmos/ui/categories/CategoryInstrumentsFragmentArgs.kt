/*
 * Holds the category screen's navigation arguments and rebuilds them from a Bundle. Path and name
 * are required, while the weight-sort flag is optional.
 */
package ua.ralnorex.cosmos.ui.categories

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryInstrumentsFragmentArgs(
    val categoryPath: String,
    val categoryName: String,
    val sortByWeight: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryInstrumentsFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this app's
            // classes.
            bundle.classLoader = CategoryInstrumentsFragmentArgs::class.java.classLoader
            val __categoryPath : String?
            if (bundle.containsKey("categoryPath")) {
                __categoryPath = bundle.getString("categoryPath")
                if (__categoryPath == null) {
                    throw IllegalArgumentException("Argument \"categoryPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryPath\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __sortByWeight : Boolean
            if (bundle.containsKey("sortByWeight")) {
                // A present key is read with getBoolean, so a stored true is kept even though the
                // default is false.
                __sortByWeight = bundle.getBoolean("sortByWeight")
            } else {
                // If the key is absent, for example a bundle with only path and name, sorting by
                // weight is off.
                __sortByWeight = false
            }
            return CategoryInstrumentsFragmentArgs(__categoryPath, __categoryName, __sortByWeight)
        }
    }
}
