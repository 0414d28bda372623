package ua.ralnorex.cosmos.ui.payment.data.param

/**
 * A enum class implement condition param in request coupons list.
 * @property Deposit
 * @property Trade
 */
@Suppress("detekt:MagicNumber")
enum class CouponCondition(val id: Int) {
    Deposit(5),
    Trade(6);

    companion object {
        /**
         * Returns false for any id other than 5 or 6.
         */
        fun hasId(id: Int): Boolean = entries.any { it.id == id }
    }
}
