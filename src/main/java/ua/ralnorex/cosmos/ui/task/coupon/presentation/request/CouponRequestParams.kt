/*
 * Carries the valid flag and the page number and size for the coupon list, and passes source to
 * RequestParams.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import ua.gartevan.cosmos.request.RequestParams

class CouponRequestParams(
    val valid: Boolean,
    val pageNo: Int,
    val pageSize: Int,
    source: Any,
) : RequestParams(source, true)
