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

    val enterAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val crmBoBonusMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val rewardAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val activateBonusMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    // Сразу бонуса
    val bonusImmediatelyMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    // Сразу наличных
    val cashImmediatelyMX: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    // После 1й торговли
    val bonusAfterFirstTradingMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    // После 1й торговли
    val cashAfterFirstTradingMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val expectedAmountMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val expectedAmountAfterTradeMx: AmountInfoMXItem = AmountInfoMXItemEmpty.getEmptyItem(),
    val uiToAccountCurrencyRateString: String = "",
    val targetCrmBoBonus: String = "",
    val uiFeesString: String = "",

    val itemBonusCashFields: List<ItemBonusCashField> = emptyList()
): Parcelable, Serializable
