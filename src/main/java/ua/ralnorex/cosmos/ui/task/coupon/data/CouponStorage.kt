package ua.ralnorex.cosmos.ui.task.coupon.data

import ua.ralnorex.cosmos.ui.task.coupon.details.request.CouponDetailRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponClaimRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponClaimRequestParams
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponRequestExecutor
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.CouponRequestParams

/**
 * 任务中心
 * 优惠券
 */
class CouponStorage(
    private val couponExecutor: CouponRequestExecutor,
    private val couponClaimExecutor: CouponClaimRequestExecutor,
    private val couponDetailExecutor: CouponDetailRequestExecutor,
) {
    /*
    * 获取优惠券
    * valid true 获取有效
    * */
    suspend fun fetchCoupons(
        valid: Boolean, pageIndex: Int
    ) = couponExecutor.execute(CouponRequestParams(valid, pageIndex, 10, this)).data

    /*
    * 领取优惠券
    * */
    suspend fun claimCoupon(
        couponId: String
    ) = couponClaimExecutor.execute(CouponClaimRequestParams(couponId, this)).data

}
