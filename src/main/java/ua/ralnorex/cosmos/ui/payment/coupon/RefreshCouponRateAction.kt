/*
 * Refreshes the two exchange rates held in the model's rate state. The lookup keys are built from
 * the base currency paired with the coupon currency and with the account currency. A missing key
 * yields zero. Both rates are written in one compare-and-set loop.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import java.math.BigDecimal

import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.gartevan.cosmos.request.subscription.account.ExchangeRate

/**
 * @param mostRecentAssetPrice 汇率数据, 以 "币种/币种" 为键
 */
internal class RefreshCouponRateAction(
    private val model: CouponViewModel,
    private val mostRecentAssetPrice: HashMap<String, ExchangeRate>
) {

    /**
     * 数据指定币种之间的转化比例
     */
    operator suspend fun invoke() {
        val flow = model.rateStateFlow
        val state = flow.value

        // With base USD and coupon EUR, the key is "USD/EUR".
        val couponRateSymbol = "${state.baseCurrency}/${state.couponCurrency}"
        val accountRateSymbol = "${state.baseCurrency}/${state.accountCurrency}"

        val couponRate: Number = mostRecentAssetPrice[couponRateSymbol]?.rate ?: BigDecimal.ZERO
        val baseToAccountRate: Number = mostRecentAssetPrice[accountRateSymbol]?.rate ?: BigDecimal.ZERO
        // If another writer changes the state between the read and the set, compareAndSet fails.
        // The copy is then rebuilt from the newer value, so that writer's other fields are kept.
        while (true) {
            val prev = flow.value
            val stateValue = prev.copy(
                exchangeRate = CashierCalculateUtils.doubleToDecimal(couponRate.toDouble()),
                baseToAccountRate = CashierCalculateUtils.doubleToDecimal(baseToAccountRate.toDouble())
            )
            if (flow.compareAndSet(prev, stateValue)) {
                break
            }
        }
    }
}
