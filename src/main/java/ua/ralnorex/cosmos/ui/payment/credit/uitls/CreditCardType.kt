/*
 * Card brands, each with a display name and a digit pattern; detectCardType tries them in
 * declaration order and keeps the first match, so order decides overlaps.
 */
package ua.ralnorex.cosmos.ui.payment.credit.uitls

import kotlin.text.Regex

enum class CreditCardType(val cardName: String, private val pattern: Regex) {
    VISA("Visa", Regex("^4\\d*")),
    MASTERCARD("Mastercard", Regex("^(5[1-5]|2(22[1-9]|2[3-9]|[3-6]|7[0-2]|720))")),
    AMEX("American Express", Regex("^3[47][0-9]{13}$")),
    DISCOVER("Discover", Regex("^6(?:011|5[0-9]{2})[0-9]{12}$")),
    DINERS_CLUB("Diners Club", Regex("^3(?:0[0-5]|[689][0-9])[0-9]{11,13}$")),
    JCB("JCB", Regex("^(?:2131|1800|35\\d{3})\\d{11}$")),
    UNION_PAY("银联 (UnionPay)", Regex("^62[0-9]{14,17}$")),
    UNKNOWN("未知卡片类型", Regex(""));

    /**
     * VISA and MASTERCARD test only the leading digits; the other brands need a full-length
     * number.
     */
    fun matches(cleanNumber: String): Boolean {
        return pattern.containsMatchIn(cleanNumber)
    }
}
