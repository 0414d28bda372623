/*
 * Declares no navigation actions for the coupon details screen, because its companion object is
 * empty.
 */
package ua.ralnorex.cosmos.ui.task.coupon.details

class CouponDetailsFragmentDirections private constructor() {
  companion object {
  }
}
