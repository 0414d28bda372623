/*
 * Builds FunnelWebFragmentArgs from a navigation Bundle, where "funnelData" is required and must
 * not be null. A missing key or a null value throws IllegalArgumentException. If
 * FunnelRegistrationModel were neither Parcelable nor Serializable, it would throw
 * UnsupportedOperationException instead.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel

data class FunnelWebFragmentArgs(
    val funnelData: FunnelRegistrationModel,
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FunnelWebFragmentArgs {
            // The bundle is given this class's loader so that it can rebuild a
            // FunnelRegistrationModel stored in it.
            bundle.setClassLoader(FunnelWebFragmentArgs::class.java.classLoader)
            val __funnelData : FunnelRegistrationModel?
            if (bundle.containsKey("funnelData")) {
                // The check is on the declared class, not on the stored value, so for a given
                // build it gives the same result every time.
                if (Parcelable::class.java.isAssignableFrom(FunnelRegistrationModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FunnelRegistrationModel::class.java)) {
                    // The deprecated untyped Bundle.get is why DEPRECATION is suppressed above.
                    __funnelData = bundle.get("funnelData") as FunnelRegistrationModel?
                    if (__funnelData == null) {
                        throw IllegalArgumentException("Argument \"funnelData\" is marked as non-null" +
                                " but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        FunnelRegistrationModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"funnelData\" is missing" +
                        " and does not have an android:defaultValue")
            }
            return FunnelWebFragmentArgs(__funnelData)
        }
    }
}
