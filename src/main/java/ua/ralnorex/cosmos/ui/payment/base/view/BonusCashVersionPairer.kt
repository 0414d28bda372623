/*
 * Function object that joins a coupon version and an activities version into one Pair, coupon
 * first.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

private class BonusCashVersionPairer : suspend (Long, Long) -> Pair<Long, Long> {
    override suspend fun invoke(couponVersion: Long, activitiesVersion: Long): Pair<Long, Long> {
        return Pair(first = couponVersion, second = activitiesVersion)
    }
}
