/*
 * Gathers a commission breakdown into one typed field per row. Each field type shown here pairs a
 * title string resource and an optional tooltip resource, passed on to FieldType, with a value.
 * Numeric types also carry a currency code and a limit on fraction digits. Amount-and-percent rows
 * use DoublePercentValesType.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer.model

/**
 * The total payable alone uses DoubleValBoldType, so a consumer can tell it apart from other rows
 * by its type.
 */
data class CommissionDetailsModel(
    val volume: TextValType,
    val instrumentSpread: DoubleValType,
    val entryPrice: DoubleValType,
    val currentPrice: DoubleValType,
    val endOfTheDayPrice: DoubleValType,
    val commission: DoubleValType,
    val swapRate: PercentType,
    val conversionFee: PercentType,
    val swapConversionFeePercent: PercentType,
    val pnlConversionFeePercent: PercentType,
    val marginConversionFeePercent: PercentType,
    val swapConversionFeePercentAcc: DoublePercentValesType,
    val pnlConversionFeePercentAcc: DoublePercentValesType,
    val marginConversionFeePercentAcc: DoublePercentValesType,
    val conversionRate: DoubleValType,
    val daysHeld: IntValType,
    val openCommission: DoublePercentValesType,
    val openCommissionInst: DoublePercentValesType,
    val closeCommission: DoublePercentValesType,
    val closeCommissionInst: DoublePercentValesType,
    val spread: DoublePercentValesType,
    val spreadInst : DoublePercentValesType,
    val swap: DoublePercentValesType,
    val swapInst: DoublePercentValesType,
    val conversionFeePercAcc: DoublePercentValesType,
    val swapFinancing: DoublePercentValesType,
    val marginAdjustment: DoublePercentValesType,
    val totalAmountPayable: DoubleValBoldType
)
