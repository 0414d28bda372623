package ua.ralnorex.cosmos.ui.payment.data

/**
 * Initial until the "up to" coupon amount has been calculated once.
 */
sealed class CouponMaxState {
    object Initial : CouponMaxState()
    data class Loaded(val max: UpToMax) : CouponMaxState()
}
