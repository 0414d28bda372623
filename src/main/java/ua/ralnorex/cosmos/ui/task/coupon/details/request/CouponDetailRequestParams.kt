package ua.ralnorex.cosmos.ui.task.coupon.details.request

import ua.gartevan.cosmos.request.RequestParams

/**
 * The constructor is protected. id is writable and starts null.
 */
class CouponDetailRequestParams protected constructor() : RequestParams(null, false) {
    var id: String? = null
}
