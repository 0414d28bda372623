/*
 * Reads the "type" and "id" arguments of the fund history details screen out of a Bundle, and
 * fails loudly when either is absent or null.
 */
package ua.ralnorex.cosmos.ui.account.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The "type" and "id" keys are the ones HistoryFundFragmentDirections writes.
 */
data class HistoryFundDetailsFragmentArgs(
    val type: String,
    val id: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFundDetailsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(HistoryFundDetailsFragmentArgs::class.java.classLoader)
            return HistoryFundDetailsFragmentArgs(
                type = requireString(bundle, "type"),
                id = requireString(bundle, "id"),
            )
        }

        /**
         * A bundle holding "type" but no "id" throws the "missing" message for "id"; a bundle
         * holding "id" mapped to null throws the "non-null" message instead.
         */
        private fun requireString(bundle: Bundle, key: String): String = when {
            bundle.containsKey(key) -> bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")

            else -> throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
        }
    }
}
