/*
 * Builds the navigation action from the payment-method list to its detail screen. The companion
 * factory is the only way to get one, because the constructor and the action type are private.
 * Each read of arguments builds a fresh Bundle that holds the type and isFromManage values under
 * keys with the same names.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class AddPaymentMethodListFragmentDirections private constructor() {
  private data class ActionAddPaymentMethodListFragmentToAddPaymentMethodDetailFragment(
    private val type: Int,
    private val isFromManage: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.addPaymentMethodDetailFragment

    /**
     * Same keys that AddPaymentMethodDetailFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("type", this.type)
        result.putBoolean("isFromManage", this.isFromManage)
        return result
      }
  }

  companion object {
    public fun actionAddPaymentMethodListFragmentToAddPaymentMethodDetailFragment(
      type: Int,
      isFromManage: Boolean
    ): NavDirections = ActionAddPaymentMethodListFragmentToAddPaymentMethodDetailFragment(type, isFromManage)
  }
}
