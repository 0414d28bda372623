/*
 * Builds the NavDirections for the two moves out of the payment methods list: to the add screen
 * with a Boolean flag, and to the detail screen with one payment method model. Callers get
 * instances only through the companion functions, and both return types are private. Each
 * direction pairs a fixed action id with an arguments Bundle built fresh every time it is read.
 * Two directions compare equal when their argument values are equal.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ManagePaymentMethodsListFragmentDirections private constructor() {
  companion object {
    fun toAddPaymentMethodList(isFromManage: Boolean): NavDirections =
        ToAddPaymentMethodListFragment(isFromManage)

    fun toManagePaymentMethodDetail(params: ManagePaymentMethodsModel): NavDirections =
        ToManagePaymentMethodDetailFragment(params)
  }

  private class ToAddPaymentMethodListFragment(
    private val isFromManage: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.IC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under the argument's name, and the receiving side must read it back
        // with that same key.
        result.putBoolean("isFromManage", this.isFromManage)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAddPaymentMethodListFragment) return false

      if (isFromManage != other.isFromManage) return false

      return true
    }

    override fun hashCode(): Int {
      return isFromManage.hashCode()
    }

    override fun toString(): String {
      return "ToAddPaymentMethodListFragment(isFromManage=$isFromManage)"
    }
  }

  private class ToManagePaymentMethodDetailFragment(
    private val params: ManagePaymentMethodsModel
  ) : NavDirections {
    override val actionId: Int = R.id.lD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model's type is checked at run time, so it is written as Parcelable if possible,
        // otherwise as Serializable. If it is neither, reading arguments throws instead of
        // building a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(ManagePaymentMethodsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToManagePaymentMethodDetailFragment) return false

      // Equality depends on the model's own equals, so two directions match only when their models
      // do.
      if (params != other.params) return false

      return true
    }

    override fun hashCode(): Int {
      return params.hashCode()
    }

    override fun toString(): String {
      return "ToManagePaymentMethodDetailFragment(params=$params)"
    }
  }
}
