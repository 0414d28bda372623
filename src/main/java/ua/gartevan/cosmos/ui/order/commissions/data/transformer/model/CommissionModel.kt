package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

import com.fenvetro.dxmarket.api.CommissionTypeEnum

/**
 * Raw commission figures, kept separate from their display types. conversionRate excludes the
 * conversion fee and conversionRateWithFee includes it, so the fee is not applied twice. Fields
 * documented as percentages hold the percent figure itself, so 0.5 means 0.5%.
 */
data class CommissionModel(
    val commissionType: CommissionTypeEnum,
    val commissionCurrency: String,
    val commissionRate: Double,

    val commissionInCommissionType: Double,

    /**
     * Conversion rate without conversion fee.
     * Conversion fee is handled separately below
     */
    val conversionRate: Double,
    /** Margin conversion fee percent as percentage */
    val marginConversionFeePercent: Double,
    /** Swap rate as a percentage. */
    val swapRatePercent: Double,
    /** Swap conversion fee in percent rate as a percentage */
    val swapConversionFeePercent: Double,
    /** Gain or loss (pnl) conversion fee in percent rate as a percentage */
    val pnlConversionFeePercent: Double,

    val marginConversionFeePercentAcc: Double,
    val pnlConversionFeePercentAcc: Double,

    val conversionRateWithFee: Double,
    val spreadAcc: Double,
    val openCommissionAcc: Double,
    val closeCommissionAcc: Double,
    /** swap rate in double instrument currency */
    val swapRateInInstrumentCurrency: Double,
    /** swap rate in double account currency */
    val swapRateInAccountCurrency: Double,
    val conversionFee: Double,
    /** swap PnL for position */
    val swap: Double,
    val marginAdjustment: Double,
)
