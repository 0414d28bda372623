/*
 * Provides the single argument-free action that leaves this screen after a successful revoke.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

public class RevokePaymentMethodDetailFragmentDirections private constructor() {
  public companion object {
    public fun navigateAction(): NavDirections = ActionOnlyNavDirections(R.id.action_revoke_payment_method_success)
  }
}
