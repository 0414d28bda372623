/*
 * An immutable holder for the figures of one deposit: the entered amount, exchange rate, currency
 * texts, bonus and cash parts, expected totals, fees and a list of bonus or cash rows. Every
 * property has a default, so a no-argument instance is valid, and `copy()` can fill fields step by
 * step.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.payment.activities.AmountInfoMXItem
import ua.ralnorex.cosmos.ui.payment.activities.ItemBonusCashField

@Parcelize
data class DepositAmountInfo(
    // currency-parts
    val inputDeposit: String = "",
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val uiRate: String = "",
    val currencySign: String = "",
    val accountCurrency: String = "",

    val enterAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val crmBoBonusMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val rewardAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val activateBonusMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    // Сразу бонуса
    val bonusImmediatelyMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    // Сразу наличных
    val cashImmediatelyMX: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    // После 1й торговли
    val bonusAfterFirstTradingMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    // После 1й торговли
    val cashAfterFirstTradingMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val expectedAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val expectedAmountAfterTradeMx: AmountInfoMXItem = AmountInfoMXItemEmpty.emptyItem,
    val uiToAccountCurrencyRateString: String = "",
    val targetCrmBoBonus: String = "",
    val uiFeesString: String = "",

    val itemBonusCashFields: List<ItemBonusCashField> = emptyList()
): Parcelable, Serializable
