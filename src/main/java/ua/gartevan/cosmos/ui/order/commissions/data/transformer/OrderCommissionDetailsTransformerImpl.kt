/*
 * Order variant of the commission details. Its total row has its own title and sums open and close
 * commission, spread, swap financing over the held days, and the conversion fee charged on that
 * swap.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import androidx.annotation.StringRes
import com.ralmetro.android.R
import org.koin.core.component.KoinComponent
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionModel

class OrderCommissionDetailsTransformerImpl : BaseCommissionDetailsTransformer(), KoinComponent {

    @StringRes
    override val titleRes = R.string.IQ

    override fun calculateCommission(commissionDetails: CommissionModel, daysValue: Int): Double {
        // NaN parts count as zero, so one missing figure does not turn the whole total into NaN.
        val openCommissionAcc = orZeroIfNaN(commissionDetails.openCommissionAcc)
        val closeCommissionAcc = orZeroIfNaN(commissionDetails.closeCommissionAcc)
        val spreadAcc = orZeroIfNaN(commissionDetails.spreadAcc)
        val swapRateInAccountCurrency = orZeroIfNaN(commissionDetails.swapRateInAccountCurrency)
        val conversionFee = orZeroIfNaN(commissionDetails.conversionFee)
        val swapFinancing = swapRateInAccountCurrency * daysValue
        // The fee is a percent of the swap. A swap of 2.0 per day over 3 days is 6.0, and a 0.5
        // fee adds 0.03.
        val swapFinancingConvertionFee = swapFinancing * (conversionFee / 100)

        return openCommissionAcc +
                closeCommissionAcc +
                spreadAcc +
                swapFinancing +
                swapFinancingConvertionFee
    }
}
