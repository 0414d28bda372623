package ua.ralnorex.cosmos.ui.payment.entity

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.payment.activities.AmountInfoMXItem

/**
 * The deposit amounts of one calculation, each formatted for display. currencyExchange is the
 * "1X≈rateY" line, or "--" when no conversion applies.
 */
data class FormattedAmounts(
    val currencySign: String,
    val accountCurrency: String,
    val exchangeRate: BigDecimal,
    val enterAmountMx: AmountInfoMXItem,
    val crmBoBonusMx: AmountInfoMXItem,
    val rewardAmountMx: AmountInfoMXItem,
    val activateBonusMx: AmountInfoMXItem,
    val bonusImmediatelyMx: AmountInfoMXItem,
    val cashImmediatelyMx: AmountInfoMXItem,
    val bonusAfterFirstTradingMx: AmountInfoMXItem,
    val cashAfterFirstTradingMx: AmountInfoMXItem,
    val expectedAmountMx: AmountInfoMXItem,
    val expectedAmountAfterTradeMx: AmountInfoMXItem,
    val currencyExchange: String,
)
