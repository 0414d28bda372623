/*
 * Breaks ties left by the wrapped comparator using coupon end time, earliest first. The end time
 * is looked up by the id of each Triple's second element. A missing entry or a non-numeric endTime
 * counts as Long.MAX_VALUE, so "1700" sorts before "1800" and both sort before null.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

class UnShareMaxCouponsThenBy<T>(
    private val comparator: Comparator<Any>,
    private val itemsById: HashMap<String, CouponRespItem>
) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val compare = comparator.compare(a, b)
        if (compare != 0) return compare

        val aTriple = a as Triple<*, *, *>
        val aEndTime = itemsById[(aTriple.second as CouponRespItem).id]?.endTime
            ?.toLongOrNull() ?: Long.MAX_VALUE

        val bTriple = b as Triple<*, *, *>
        val bEndTime = itemsById[(bTriple.second as CouponRespItem).id]?.endTime
            ?.toLongOrNull() ?: Long.MAX_VALUE

        // 即将过期 结束需要的时间戳 小的先使用
        return compareValues(aEndTime, bEndTime)
    }
}
