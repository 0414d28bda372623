/*
 * Copies a commission result into a CommissionModel, converting each LongDecimal figure to a
 * double and passing the commission type and currency through unchanged. No figure is checked or
 * defaulted here, so NaN handling is left to the callers.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.mobtr.api.LongDecimal
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionModel

class OrderCommissionsTransformerImpl : OrderCommissionsTransformer {

    override fun toModel(commissionResult: CommissionDetailsTO): CommissionModel {
        // commissionInCommissionType is filled from commissionRate, the same value as
        // commissionRate. The fields ending in Acc come from the plain result fields
        // (marginConversionFee, plConversionFee, spread, openCommission, closeCommission), while
        // the percent fields map from their Percent-named counterparts.
        // BaseCommissionDetailsTransformer treats the Acc values as account-currency amounts and
        // multiplies them by conversionRate to get instrument-currency amounts.
        return CommissionModel(
            commissionType = commissionResult.commissionType,
            commissionCurrency = commissionResult.commissionCurrency,
            commissionRate = LongDecimal.toDouble(commissionResult.commissionRate),
            commissionInCommissionType = LongDecimal.toDouble(commissionResult.commissionRate),
            conversionRate =  LongDecimal.toDouble(commissionResult.conversionRate),
            marginConversionFeePercent = LongDecimal.toDouble(commissionResult.marginConversionFeePercent),
            swapRatePercent = LongDecimal.toDouble(commissionResult.swapRatePercent),
            swapConversionFeePercent =  LongDecimal.toDouble(commissionResult.swapConversionFeePercent),
            pnlConversionFeePercent =  LongDecimal.toDouble(commissionResult.pnlConversionFeePercent),
            marginConversionFeePercentAcc = LongDecimal.toDouble(commissionResult.marginConversionFee),
            pnlConversionFeePercentAcc =  LongDecimal.toDouble(commissionResult.plConversionFee),
            conversionRateWithFee =  LongDecimal.toDouble(commissionResult.conversionRateWithFee),
            spreadAcc =  LongDecimal.toDouble(commissionResult.spread),
            openCommissionAcc =  LongDecimal.toDouble(commissionResult.openCommission),
            closeCommissionAcc =  LongDecimal.toDouble(commissionResult.closeCommission),
            swapRateInInstrumentCurrency =  LongDecimal.toDouble(commissionResult.swapRateInInstrumentCurrency),
            swapRateInAccountCurrency =  LongDecimal.toDouble(commissionResult.swapRateInAccountCurrency),
            conversionFee =  LongDecimal.toDouble(commissionResult.conversionFee),
            swap =  LongDecimal.toDouble(commissionResult.swap),
            marginAdjustment =  LongDecimal.toDouble(commissionResult.marginAdjustment)
        )
    }
}
