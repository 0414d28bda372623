package ua.ralnorex.cosmos.ui.payment.data.param

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * An entity to present fetch coupons request params.
 * @property valid specify if the coupon is still valid.
 * @property condition specify if the coupon used for trading or deposit.
 * @property pageNo the current page number in the catalog.
 * @property pageSize the size of the items in a page.
 * @property tradingAmountRatioCalcSupport to indicate if support trading amount ratio calculation.
 * @property manualActivationSupport to indicate if support manual activation.
 */
@Suppress("detekt:LongParameterList")
@Parcelize
data class FetchCouponsParam(
    val valid: Boolean,
    val condition: Int,
    val pageNo: Int,
    val pageSize: Int,
    val tradingAmountRatioCalcSupport: Boolean = true,
    val manualActivationSupport: Boolean = true
) : Parcelable
