package ua.ralnorex.cosmos.ui.task.coupon.details.request

import ua.gartevan.cosmos.request.RequestParams

/**
 * The constructor is protected. id is read-only and starts null.
 */
class CouponDetailRequestParams protected constructor() : RequestParams(null, false) {
    val id: String? = null
}
