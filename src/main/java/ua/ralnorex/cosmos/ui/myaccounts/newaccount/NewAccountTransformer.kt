/*
 * Converts server transfer objects for new-account setup into UI list items. Regulation configs
 * become instrument-type headers mapped to their currency items, and leverage entries become
 * leverage items flagged against a default ratio. Labels come from the application's localization
 * manager, and any lookup failure yields an empty string instead of an exception. Currency
 * descriptions are found by building a string resource name from the currency name at runtime.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount

import android.content.Context
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.mobtr.api.ListTO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.TradingAccountInstrumentTypeItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem
import java.util.Locale

private fun createInstrumentTypeItem(
    accountType: TradingAccountInstrumentTypeEnum,
    tradePlatformTypeEnum: TradePlatformTypeEnum,
    app: CosmosApplication
) = TradingAccountInstrumentTypeItem(
    getInstrumentTypeName(accountType, tradePlatformTypeEnum, app),
    accountType,
    tradePlatformTypeEnum
)

private fun getInstrumentTypeName(
    instrumentType: TradingAccountInstrumentTypeEnum,
    tradePlatformType: TradePlatformTypeEnum,
    app: CosmosApplication
): String {
    // Order matters: CFD and spread betting are checked before the share-dealing helper, and any
    // other type gets an empty label.
    return when {
        instrumentType == TradingAccountInstrumentTypeEnum.CFD -> {
            // For CFD, MT4 and MT5 get platform-specific labels, and every other platform falls
            // back to the generic CFD label.
            when (tradePlatformType) {
                TradePlatformTypeEnum.MT4 -> getLocalizedText(R.string.account_type_cfd_mt4, app)
                TradePlatformTypeEnum.MT5 -> getLocalizedText(R.string.account_type_cfd_mt5, app)
                else -> getLocalizedText(R.string.account_type_cfd, app)
            }
        }
        instrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING -> {
            getLocalizedText(R.string.account_type_spread_betting, app)
        }
        ManageAccountUtils.isShareDealingInstrumentType(instrumentType) -> {
            getLocalizedText(R.string.account_type_share_dealing, app)
        }
        else -> ""
    }
}

/**
 * Any exception from the lookup becomes "", so a missing resource leaves a blank label instead of
 * stopping list building.
 */
private fun getLocalizedText(id: Int, app: CosmosApplication) = try {
    app.localizationManager.getText(id)
} catch (e: Exception) {
    ""
}

// Looks up the "<currency>_description" string resource by name.
private fun Context.getDescriptionResId(key: String) = resources.getIdentifier(
    "${key.lowercase(Locale.ROOT)}_description",
    "string",
    packageName
)

private fun createRegulationItem(app: CosmosApplication, item: RegulationConfigTO) =
    createInstrumentTypeItem(item.instrumentType, item.platformType, app)

/**
 * A null list gives an empty map. Insertion order follows the server list, and a later config
 * whose header item is equal to an earlier one replaces that entry's currencies.
 */
fun ListTO?.groupCurrenciesByRegulation(app: CosmosApplication) =
    LinkedHashMap<TradingAccountInstrumentTypeItem, List<CurrencyItem>>().apply {
        this@groupCurrenciesByRegulation?.forEach {
            // Elements are cast without checks, so any element that is not a RegulationConfigTO
            // (or a currency that is not a CurrencyTO) throws ClassCastException.
            it as RegulationConfigTO
            put(createRegulationItem(app, it), it.currencies.map { item -> createCurrencyItem(item as CurrencyTO, app) })
        }
    }

private fun createCurrencyItem(item: CurrencyTO, app: CosmosApplication) = CurrencyItem(
    item.currencyName,
    item.currencySign,
    getLocalizedText(app.getDescriptionResId(item.currencyName), app),
    Flags.fromCurrencyName(item.currencyName).drawableRes
)

/**
 * isDefault is true only when the ratio equals defaultValue exactly, for example ratio 100 with
 * default 100.
 */
fun createLeverageItem(item: LeverageItemTO, defaultValue: Long) = LeverageItem(
    item.value,
    enabled = item.isEnabled,
    isActive = item.isActive,
    isDefault = item.ratio == defaultValue,
    item.ratio
)
