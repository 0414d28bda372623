/*
 * Reacts to each selection change by recomputing deposit coupons. On the IO dispatcher, it reads
 * the current rate state and runs the model's calculation over all coupons and the selected ones.
 * It wraps the result, the base currency, the exchange rate and the selection into an
 * InputCalculate. Back on the collector's own context, the result is persisted first and then
 * published through eventLiveData.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate
import ua.ralnorex.cosmos.ui.payment.data.CouponDataState
import ua.ralnorex.cosmos.ui.payment.data.CouponMaxState
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

internal class SelectChangeCollector(private val model: CouponViewModel) :
    FlowCollector<Triple<List<CouponItem>, CouponDataState, CouponMaxState>> {
    override suspend fun emit(value: Triple<List<CouponItem>, CouponDataState, CouponMaxState>) {
        val (list, dataState, maxState) = value
        val data = withContext(Dispatchers.IO) {
            // Read once, so the currency and the rate come from one snapshot.
            val selectCoupon = model.rateStateFlow.value

            // 优惠券相关的计算逻辑
            val calculateResult = model.calculateDepositCouponsFor(
                couponList = dataState.coupons,
                couponSelectedList = list,
                rateState = selectCoupon
            )

            InputCalculate(
                selectCoupon.baseCurrency,
                selectCoupon.baseCurrency,
                selectCoupon.exchangeRate,
                calculateResult,
                list
            )
        }
        model.persistCalculateFor(data)
        model.eventLiveData.value = data
    }
}
