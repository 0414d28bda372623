/*
 * Numbers and names the market, limit and stop order kinds, with lookups by number that fall back
 * to MARKET.
 */
package ua.ralnorex.cosmos.deeplink

enum class OrderType(val type: Int, val orderName: String) {
    MARKET(0, "market"),
    LIMIT(1, "limit"),
    STOP(2, "stop");

    companion object {
        /**
         * For example 1 gives 'limit', while an unmatched number such as 5 gives 'market'.
         */
        fun getOrderNameByType(type: Int): String =
            OrderType.values().firstOrNull { it.type == type } ?.orderName ?: MARKET.orderName

        /**
         * Same fallback as getOrderNameByType: an unknown number returns MARKET rather than
         * failing.
         */
        fun fromType(type: Int): OrderType =
            OrderType.values().firstOrNull { it.type == type } ?: MARKET
    }
}
