package ua.ralnorex.cosmos.ui.payment.coupon

import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponRateState
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputAmountState
import ua.ralnorex.cosmos.ui.payment.data.CouponDataState
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem

/**
 *
 * 将处理好的优惠券列表 [sourceItems] 和当前选择到的优惠券[coupon]结合起来得到输入法话后面的状态
 *  [inputAmountState] 相关数据
 *  [rateState] 优惠券汇率
 */
data class CaculateDepositItemState(
    val rateState: CouponRateState, // 出入金币种的汇率

    val coupon: CouponDataState, // 根据优惠券的显示和之前的选择 合成的数据
    val sourceItems: List<DepositItem>,
    val inputAmountState: InputAmountState,
    val selectCoupons: List<CouponItem>
)
