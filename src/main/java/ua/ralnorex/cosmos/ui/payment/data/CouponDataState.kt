package ua.ralnorex.cosmos.ui.payment.data

/**
 * State of the coupon list. Every state exposes coupons; only Success carries any.
 */
sealed class CouponDataState(open val coupons: List<CouponRespItem>) {
    object Initial : CouponDataState(emptyList())
    data class Success(override val coupons: List<CouponRespItem>) : CouponDataState(coupons)
    data class Error(val message: String?) : CouponDataState(emptyList())
}
