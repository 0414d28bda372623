/*
 * Holds the one required argument of the payment method detail screen, a
 * ManagePaymentMethodsModel, and rebuilds it from a Bundle. fromBundle accepts the "params" key
 * only when the key is present, the model class is Parcelable or Serializable, and the stored
 * value is non-null. Each other case throws instead of returning.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel

data class ManagePaymentMethodDetailFragmentArgs(
    val params: ManagePaymentMethodsModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagePaymentMethodDetailFragmentArgs {
            // The class loader is set before reading, so the bundle can resolve the model class
            // when it unpacks the stored value.
            bundle.classLoader = ManagePaymentMethodDetailFragmentArgs::class.java.classLoader
            val __params : ManagePaymentMethodsModel?
            if (bundle.containsKey("params")) {
                // This check looks at the declared model class, not at the stored object, so it
                // gives the same outcome for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
                    __params = bundle.get("params") as ManagePaymentMethodsModel?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ManagePaymentMethodsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without the key is rejected, since no default value exists for it.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ManagePaymentMethodDetailFragmentArgs(__params)
        }
    }
}
