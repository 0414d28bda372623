/*
 * Cashier money arithmetic on BigDecimal: a tiered deposit bonus, a coupon discount capped by the
 * remaining activity bonus, and amount and date formatting. Most inputs arrive as strings and pass
 * through parseDecimal, which turns malformed or null text into 0 instead of throwing, so bad data
 * gives zero results. Bonus and discount values are rounded to two places with HALF_UP, while the
 * format helpers strip trailing zeros.
 */
package ua.ralnorex.cosmos.ui.payment

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.data.param.DiscountMethod
import ua.gartevan.cosmos.utils.logDebug

object CashierCalculateUtils {

    /**
     * Every "%" is removed before parsing, so 250 and "10%" give 25.00, and unparsable text gives
     * 0.00. Dividing by 100 always has a finite result, so the unscaled divide cannot throw.
     */
    private fun percentOf(depositAmount: BigDecimal, percent: String): BigDecimal {
        val value = parseDecimal(percent.replace("%", ""))
        return depositAmount
            .multiply(value.divide(BigDecimal(100)))
            .setScale(2, RoundingMode.HALF_UP)
    }


    /**
     * Convenience: check equality between two numeric strings (safe parse).
     */
    fun isEqualAmount(uiDepositDefaultAmount: String, depositAmount: String): Boolean {
        val a = parseDecimal(uiDepositDefaultAmount)
        val b = parseDecimal(depositAmount)
        // compareTo ignores scale, so "10" equals "10.00". Unparsable strings both become 0 and
        // compare equal to "0".
        return a.compareTo(b) == 0
    }

    /**
     * Discount of this coupon for the given amounts, capped by the remaining activity bonus.
     */
    fun calculateCouponDiscount(
        coupon: CouponRespItem,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>,
        remainingActivityBonus: String,
    ): BigDecimal {

        // Fix uses the coupon amount itself, and Ratio takes it as a percent of a base taken from
        // input. Both are capped by remainingActivityBonus, which parses to 0 when malformed and
        // then turns any positive discount into 0.
        return when (DiscountMethod.fromId(coupon.discountMethod)) {
            DiscountMethod.Fix -> {
                val fixValue = parseDecimal(coupon.amount)
                fixValue
                    .setScale(2, RoundingMode.HALF_UP)
                    .min(parseDecimal(remainingActivityBonus))
            }

            DiscountMethod.Ratio -> {
                val ratio = parseDecimal(coupon.amount).divide(BigDecimal(100))
                val base = when (condition) {
                    CouponCondition.Trade -> {
                        // Trade coupons take input.first when tradeRatioCalcSource is "2" and
                        // input.second otherwise, while other conditions use input.first. For
                        // example, "5" on 300 gives 15.00, which a remaining bonus of "10" caps to
                        // 10.
                        when (coupon.tradeRatioCalcSource) {
                            "2" -> input.first
                            else -> input.second
                        }
                    }

                    else -> input.first
                }
                base.multiply(ratio)
                    .setScale(2, RoundingMode.HALF_UP)
                    .min(parseDecimal(remainingActivityBonus))
            }
        }
    }


    /**
     * The two lists act as parallel tiers: ascending thresholds and matching percent strings, so
     * enterBonusAmounts needs at least as many entries. With thresholds 100, 500 and 1000 and
     * bonuses "10%", "20%" and "30%", a deposit of 1200 gives 30% of 1000 = 300.00, because the
     * top tier uses the threshold and not the deposit. A deposit of 600 gives 20% of 600 = 120.00.
     */
    fun calculateBonus(
        enterDepositAmounts: List<String>,
        enterBonusAmounts: List<String>,
        depositAmount: String,
    ): String {
        if (enterDepositAmounts.isEmpty() || enterBonusAmounts.isEmpty())  {
            logDebug ( this, "fifi AA calculateBonus: 0 " )
            return BigDecimal.ZERO.setScale(2,RoundingMode.HALF_UP).toPlainString()
        }

        val depositBigDecimal = parseDecimal(depositAmount)
        if (depositBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            logDebug ( this, "fifi BB calculateBonus: 0 " )
            return BigDecimal.ZERO.setScale(2,RoundingMode.HALF_UP).toPlainString()
        }

        val enterDepositAmountsBigDecimal = enterDepositAmounts.map { parseDecimal(it) }
        val lastAmount = enterDepositAmountsBigDecimal.last()
        if (depositBigDecimal >= lastAmount) {
            val bonus = percentOf(lastAmount, enterBonusAmounts.last())
            logDebug ( this, "fifi CC calculateBonus - Using last bonus: $bonus" )
            return bonus.toPlainString()
        }

        enterDepositAmountsBigDecimal.forEachIndexed { i, item ->
            if (depositBigDecimal < item) {
                // The tier before the first threshold above the deposit applies. A deposit under
                // the first threshold, such as 50, returns "0" without the two-place scale.
                val index = i - 1
                if (index < 0) {
                    logDebug ( this, "fifi DD calculateBonus - calculateBonus: 0" )
                    return BigDecimal.ZERO.toPlainString()
                }
                val bonus = percentOf(depositBigDecimal, enterBonusAmounts[index])
                logDebug ( this, "fifi EE calculateBonus - Using bonus for deposit: $bonus" )
                return bonus.toPlainString()
            }
        }

        logDebug ( this, "fifi FF calculateBonus: 0 " )
        return BigDecimal.ZERO.setScale(2,RoundingMode.HALF_UP).toPlainString()
    }


    fun formatDoubleAmount(depositAmount: Double, addPrefix: Boolean = false): String {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1. Then 12.50 prints as
        // "12.5" and 100.0 as "100".
        val clean = toBigDecimal(depositAmount).stripTrailingZeros()
        val s = clean.toPlainString()
        return if (addPrefix) "+$s" else s
    }

    fun formatStringAmount(depositAmount: String, addPrefix: Boolean = false): String {
        val clean = parseDecimal(depositAmount).stripTrailingZeros()
        val s = clean.toPlainString()
        return if (addPrefix) "+$s" else s
    }

    fun formatDecimalAmount(depositAmount: BigDecimal, addPrefix: Boolean = false): String {
        val clean = depositAmount.stripTrailingZeros()
        val s = clean.toPlainString()
        return if (addPrefix) "+$s" else s
    }

    /** Safe: returns decimal precision for a string like "0.01" -> 2. */
    fun getPriceDecimalAccuracy(numberStr: String): Int {
        return runCatching {
            // runCatching is inline, so this return exits the whole function with 0. Only '.'
            // counts as a separator, so "0,01" also gives 0.
            if (numberStr.isEmpty() || !numberStr.contains('.')) return 0
            val after = numberStr.indexOf('.')
            (numberStr.length - after - 1).coerceAtLeast(0)
        }.onFailure {
            logDebug(this, "fifi getPriceDecimalAccuracy error=${it.message}")
        }.getOrDefault(2)
    }


    fun toBigDecimal(value: Double): BigDecimal =
        try {
            // NaN and infinities make valueOf throw NumberFormatException, which maps to 0.
            BigDecimal.valueOf(value)
        } catch (_: Exception) {
            BigDecimal("0")
        }


    fun parseDecimal(value: String?): BigDecimal =
        try {
            // Null, blank, padded or malformed text all throw here and map to 0, while exponent
            // forms such as "1e3" are accepted.
            BigDecimal(value)
        } catch (_: Exception) {
            BigDecimal("0")
        }

    fun parseDecimalOrZero(value: String?): BigDecimal {
        // Blank text goes straight to 0 without an exception. Unlike parseDecimal, this catches
        // only NumberFormatException.
        return if (value.isNullOrBlank()) BigDecimal.ZERO
        else {
            try {
                BigDecimal(value)
            } catch (_: NumberFormatException) {
                BigDecimal.ZERO
            }
        }
    }

    fun formatDateTime(time: Long): String {
        // Each call builds its own formatter, so no SimpleDateFormat instance is shared between
        // threads. The time is read as epoch milliseconds in the default time zone.
        val formatter = SimpleDateFormat("dd/MM yyyy HH:mm", Locale.getDefault())
        return formatter.format(time)
    }

}
