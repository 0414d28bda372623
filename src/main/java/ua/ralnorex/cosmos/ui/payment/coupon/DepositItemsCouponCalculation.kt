/*
 * Builds one DepositItemCoupon per deposit item, each holding a coupon amount and a fake coupon
 * amount. Each item's deposit amount is parsed and compared with the entered amount. On a match,
 * the pair comes from the model's totals for the currently selected coupons. Otherwise, the model
 * works out the pair for that item alone against the rate state. The scope argument is used only
 * for debug logging.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import kotlinx.coroutines.CoroutineScope

import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponRateState
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputAmountState
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItemCoupon
import ua.gartevan.cosmos.utils.logDebug

/**
 * 按已选优惠券 计算每个存款项的优惠券金额
 */
internal class DepositItemsCouponCalculation(
    private val inputAmountState: InputAmountState,
    private val selectCoupons: List<CouponItem>,
    private val depositItems: List<DepositItem>,
    private val model: CouponViewModel,
    private val rateState: CouponRateState
) {

    /**
     * Returns an empty list when there are no deposit items.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<DepositItemCoupon> {
        val inputAmount = inputAmountState.inputAmount

        // 日志
        val selectIdList = selectCoupons.map { it.couponId }.toList()
        logDebug(
            scope,
            "fifi dd11 calculate depositItems  selectCoupon selectIdList=${selectIdList ?: emptyList()}"
        )

        // 答案
        val depositItemCoupons = mutableListOf<DepositItemCoupon>()

        // 逐个存款项计算优惠券金额
        depositItems.map { item ->
            // 输入金额与该存款项金额相同时 按已选优惠券计算
            val (couponAmount, fakeCouponAmount) = if (
                inputAmount.compareTo(CashierCalculateUtils.parseDecimal(item.depositAmount)) == 0
            ) {
                // Every matching item gets these same totals, which are computed from all selected
                // coupons together.
                model.calculateDepositTotalsFor(rateState, selectCoupons)
            } else {
                // The selected coupons are not passed here, so this amount does not depend on the
                // current selection.
                model.calculateDepositItemCouponsFor(
                    depositItem = item,
                    rateState = rateState
                )
            }

            val result = DepositItemCoupon(
                id = item.itemId,
                name = item.crmBonus,
                couponAmount = couponAmount,
                fakeCouponAmount = fakeCouponAmount
            )

            logDebug(scope, "fifi dd11 $result")
            depositItemCoupons.add(result)
        }

        // Entries follow the order of depositItems.
        return depositItemCoupons
    }
}
