package ua.ralnorex.cosmos.ui.payment.data.param

/**
 * An enum class to present different kinds of discount method.
 * @property Fix apply a fix value.
 * @property Ratio calculate by ratio.
 */
enum class DiscountMethod(val id: String) {
    Fix("1"),
    Ratio("2");

    companion object {
        fun fromId(id: String): DiscountMethod {
            // Any id other than "1" or "2" falls back to Fix instead of throwing.
            return entries.firstOrNull { it.id == id } ?: Fix
        }
    }
}
