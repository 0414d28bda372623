/*
 * Orders Triples by their third element, ascending. A null third element sorts first, and a
 * non-Triple argument fails the cast with ClassCastException.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

/**
 * 自定义不可叠加优选规则 按匹配优惠券信息数据[Triple]的[Triple.third] 升序比较
 */
class UnShareMaxCouponsCompareBy<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val aTriple = a as Triple<*, *, *>
        val bTriple = b as Triple<*, *, *>
        return compareValues(
            aTriple.third as Comparable<*>?,
            bTriple.third as Comparable<*>?
        )
    }
}
