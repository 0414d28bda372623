/*
 * Holds the single required navigation argument, params, and rebuilds it from a Bundle. fromBundle
 * throws instead of returning when the key is absent, the value is null, or the model type can't
 * be stored in a Bundle.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel

public data class RevokePaymentMethodDetailFragmentArgs(
  public val params: ManagePaymentMethodsModel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RevokePaymentMethodDetailFragmentArgs {
      // The class loader must be set first so that get can unmarshal the app's own model class.
      bundle.setClassLoader(RevokePaymentMethodDetailFragmentArgs::class.java.classLoader)
      val __params : ManagePaymentMethodsModel?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
          // The unchecked cast relies on the assignability check just above.
          __params = bundle.get("params") as ManagePaymentMethodsModel?
        } else {
          throw UnsupportedOperationException(ManagePaymentMethodsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is a hard error.
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return RevokePaymentMethodDetailFragmentArgs(__params)
    }
  }
}
