/*
 * Position variant of the commission details. Its total row sums open and close commission, swap
 * and margin adjustment as received, so a NaN part makes the whole total NaN.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionModel

class PositionCommissionsDetailsTransformer : BaseCommissionDetailsTransformer() {
    @StringRes
    override val titleRes = R.string.JQ

    override fun calculateCommission(commissionDetails: CommissionModel, daysValue: Int): Double {
        return commissionDetails.openCommissionAcc +
                commissionDetails.closeCommissionAcc +
                commissionDetails.swap +
                commissionDetails.marginAdjustment
    }
}
