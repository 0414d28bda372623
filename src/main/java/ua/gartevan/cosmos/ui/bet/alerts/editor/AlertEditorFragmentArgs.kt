/*
 * Rebuilds the alert editor's navigation arguments from a Bundle. symbol is required and must be
 * non-null, or IllegalArgumentException is thrown. alertTO is optional and becomes null when its
 * key is absent, which the editor treats as create mode.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import java.io.Serializable

data class AlertEditorFragmentArgs(
    val symbol: String,
    val alertTO: AlertTO?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertEditorFragmentArgs {
            // The class loader must be set before reading, so a parcelled AlertTO can be
            // unmarshalled.
            bundle.classLoader = AlertEditorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("symbol")) {
                throw IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue")
            }
            return AlertEditorFragmentArgs(
                symbol = bundle.getString("symbol")
                    ?: throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value."),
                alertTO = if (bundle.containsKey("alertTO")) {
                    // This runtime check allows the read only if AlertTO can be stored in a
                    // Bundle; otherwise UnsupportedOperationException is thrown.
                    if (Parcelable::class.java.isAssignableFrom(AlertTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlertTO::class.java)
                    ) {
                        // A key that is present but null also yields null here.
                        bundle.get("alertTO") as AlertTO?
                    } else {
                        throw UnsupportedOperationException(AlertTO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }
}
