/*
 * Carries the coupon id to claim and passes source on to RequestParams.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import ua.gartevan.cosmos.request.RequestParams

class CouponClaimRequestParams(
    val couponId: String,
    source: Any,
) : RequestParams(source, true)
