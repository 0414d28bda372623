/*
 * Navigation directions from the referral details screen: toMyReferralFragment wraps the deposit
 * amount in a NavDirections whose action id and argument bundle drive the navigate call.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class ReferralDetailsFragmentDirections private constructor() {
  private data class ToMyReferralFragment(
    public val depositAmount: String
  ) : NavDirections {
    public override val actionId: Int = R.id.qD

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the destination's argument name.
        result.putString("depositAmount", this.depositAmount)
        return result
      }
  }

  public companion object {
    public fun toMyReferralFragment(depositAmount: String): NavDirections =
        ToMyReferralFragment(depositAmount)
  }
}
