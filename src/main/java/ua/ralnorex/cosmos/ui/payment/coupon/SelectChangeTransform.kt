/*
 * Packs the selected coupons, data state and max state into one Triple, which is the exact shape
 * SelectChangeCollector.emit accepts.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import ua.ralnorex.cosmos.ui.payment.data.CouponDataState
import ua.ralnorex.cosmos.ui.payment.data.CouponMaxState
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

internal class SelectChangeTransform {
    suspend operator fun invoke(
        list: List<CouponItem>,
        dataState: CouponDataState,
        maxState: CouponMaxState
    ) = Triple(list, dataState, maxState)
}
