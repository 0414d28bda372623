/*
 * Pairs an activity calculation with an input calculation and returns null when there is no
 * activity calculation and the input's exchange rate equals zero.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.payment.activities.ActivityCalculate
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate

private class BonusCashInputPairer : suspend (ActivityCalculate?, InputCalculate) -> Pair<ActivityCalculate?, InputCalculate>? {
    override suspend fun invoke(
        activityCalculate: ActivityCalculate?,
        inputCalculate: InputCalculate
    ): Pair<ActivityCalculate?, InputCalculate>? {
        return Pair(first = activityCalculate, second = inputCalculate)
            .takeIf {
                // A null exchangeRate yields null, which is != 0, so the pair is kept; a rate of
                // 0.00 compares equal to ZERO and drops it.
                it.first != null ||
                    it.second.exchangeRate?.compareTo(BigDecimal.ZERO) != 0
            }
    }
}
