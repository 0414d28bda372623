/*
 * Bundles five BigDecimal amounts into one value whose data-class equality uses BigDecimal.equals,
 * so scale matters.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import java.math.BigDecimal

data class BonusAmounts(
    val activateBonus: BigDecimal,
    val bonusImmediately: BigDecimal,
    val cashImmediately: BigDecimal,
    val bonusAfterFirstTrading: BigDecimal,
    val cashAfterFirstTrading: BigDecimal
)
