/*
 * Turns stored account records (ManageAccountsTO), plus an optional live AccountTO snapshot for
 * the same account, into items for the accounts screen: list rows, expandable detail rows, an
 * action-button row, switch-account entries, account items and a pie-chart summary. Wherever both
 * sources carry a value, the live one wins through the elvis operator and the stored one is the
 * fallback. CFD and spread-betting accounts show equity, while all other instrument types show
 * cash or balance. Labels come from the app's localization manager. Colours are theme attribute
 * ids, wrapped in background shapes so that an expanded list row (RoundTop) joins square detail
 * rows and a RoundBottom closing row.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import java.math.BigDecimal
import java.util.Arrays
import java.util.Locale
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenMetaTrader
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.background.RoundBottom
import ua.ralnorex.cosmos.core.background.RoundTop
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsActionButtonItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsChartItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItemExpand
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.chart.PieChartDataModel
import ua.ralnorex.cosmos.ui.myaccounts.chart.PieChartTitleDataModel
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem
import ua.ralnorex.cosmos.ui.utils.formatCurrency
import ua.ralnorex.cosmos.ui.utils.formatRawPriceWithPattern
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType
import ua.gartevan.cosmos.utils.logDebug

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

private fun getAccountTitle(instrumentType: TradingAccountInstrumentTypeEnum, app: CosmosApplication, tradePlatformType: TradePlatformTypeEnum, platformAccountId: String): String {
    // Concatenates platform prefix, instrument label, a dash and the account id. For an MT4 CFD
    // account "123" this gives "<R.string.d0 text>-<R.string.PF text>-123". For an unknown
    // instrument on another platform it gives just "-123".
    return getPlatformPrefix(app, tradePlatformType) + getInstrumentTypeLabel(instrumentType, tradePlatformType, app) + "-" + platformAccountId
}

/**
 * The trailing dash is added only for MT4 and MT5. Other platforms get an empty string, so callers
 * can always concatenate the result.
 */
private fun getPlatformPrefix(app: CosmosApplication, tradePlatformType: TradePlatformTypeEnum): String = when {
    tradePlatformType == TradePlatformTypeEnum.MT4 -> "${getLocalizedText(R.string.d0, app)}-"
    tradePlatformType == TradePlatformTypeEnum.MT5 -> "${getLocalizedText(R.string.c0, app)}-"
    else -> ""
}

/**
 * Account types other than REAL and DEMO yield an empty label.
 */
fun getAccountTypeLabel(accountType: TradingAccountTypeEnum, app: CosmosApplication): String = when {
    accountType == TradingAccountTypeEnum.REAL -> getLocalizedText(R.string.zF, app)
    accountType == TradingAccountTypeEnum.DEMO -> getLocalizedText(R.string.sF, app)
    else -> ""
}

/**
 * CFD and spread betting are tested before the share-dealing helper. An instrument type matching
 * one of them therefore never reaches that helper.
 */
fun getInstrumentTypeLabel(instrumentType: TradingAccountInstrumentTypeEnum, platformTypeEnum: TradePlatformTypeEnum, app: CosmosApplication): String = when {
    instrumentType == TradingAccountInstrumentTypeEnum.CFD -> {
        // For MetaTrader platforms the CFD label is fetched with alias substitution skipped. For
        // every other platform the default substitution applies.
        val skipMatching = (platformTypeEnum == TradePlatformTypeEnum.MT4) || (platformTypeEnum == TradePlatformTypeEnum.MT5)
        getLocalizedText(R.string.PF, app, skipMatching)
    }
    instrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING -> {
        getLocalizedText(R.string.UF, app)
    }
    ManageAccountUtils.isShareDealingInstrumentType(instrumentType) -> {
        getLocalizedText(R.string.TF, app)
    }
    else -> ""
}

/**
 * Gives the background colour attribute used for an account's list row and all of its detail rows.
 */
private fun getSelectionAttr(isAccountSelected: Boolean) = if (isAccountSelected) R.attr.w else R.attr.w

/**
 * The platform is checked first, so an MT4 or MT5 account gets its platform colour whatever its
 * instrument. An MT4 CFD account gets R.attr.j, not R.attr.u. Spread betting shares R.attr.j with
 * MT4.
 */
private fun getInstrumentColorAttr(instrumentType: TradingAccountInstrumentTypeEnum, tradePlatformType: TradePlatformTypeEnum): Int = when {
    tradePlatformType == TradePlatformTypeEnum.MT4                                                      -> R.attr.j
    tradePlatformType == TradePlatformTypeEnum.MT5                                                      -> R.attr.k
    instrumentType == TradingAccountInstrumentTypeEnum.CFD                                              -> R.attr.u
    instrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING                                   -> R.attr.j
    instrumentType == TradingAccountInstrumentTypeEnum.CRYPTO                                           -> R.attr.e
    ManageAccountUtils.isShareDealingInstrumentType(instrumentType)                                     -> R.attr.l
    else                                                                                                -> R.attr.u
}

/**
 * Returns a LongDecimal-encoded amount: equity for CFD or spread betting, cash or balance
 * otherwise. The live value is preferred when a snapshot is given. createChartItem passes null
 * here when it checks only stored values for NaN or infinity.
 */
private fun getAccountAmount(account: ManageAccountsTO, realTimeAccountItem: AccountTO?): Long = if (isCfdOrSpreadBetting(account.tradingAccountInstrumentType)) {
    realTimeAccountItem?.equity ?: account.equity
} else {
    realTimeAccountItem?.cash ?: account.balance
}

/**
 * Decodes the LongDecimal conversion rate and multiplies. An amount of 100.0 at rate 1.25 gives
 * 125.0.
 */
private fun convertToBaseCurrency(currentCurrencyAmount: Double, currentCurrency: CurrencyTO): Double {
    val currencyRate = currentCurrency.conversionRate
    return currentCurrencyAmount * LongDecimal.toDouble(currencyRate)
}

private fun formatPriceValue(price: Float?, currencyFormatPattern: String): String {
    // A missing price is shown as a dash, whatever the pattern.
    if (price == null) return "—"
    val pricePlace = "%priceValue%"
    val priceValueStart = currencyFormatPattern.indexOf(pricePlace)
    // With no placeholder, the bare number is formatted in the default locale, so its decimal
    // separator can vary by device.
    if (priceValueStart == -1) return "%.2f".format(price)
    val priceValueEnd = priceValueStart + pricePlace.length
    // Locale.ENGLISH forces a dot separator inside the pattern. For example, "$%priceValue%" with
    // 1234.5 gives "$1234.50".
    val priceValue = "%.2f".format(Locale.ENGLISH, price)
    // Splices the number in place of the placeholder, keeping any text before and after it.
    return currencyFormatPattern.substring(
        startIndex = 0,
        endIndex = priceValueStart
    ) + priceValue + currencyFormatPattern.substring(
        startIndex = priceValueEnd,
        endIndex = currencyFormatPattern.length
    )
}

/**
 * Builds one detail row for an account. Its id is a hash of the parent id and label resource, so
 * it depends on both. The row is rounded at the bottom only when flagged as the last row, and it
 * carries no pending-bonus text.
 */
private fun createExpandItem(
    app: CosmosApplication,
    @StringRes stringResId: Int,
    id: Int,
    bColor: Int,
    price: Long,
    formatPattern: String,
    isLastItem: Boolean,
    platformAccountId: String,
): MyAccountsListItemExpand {
    val creditStrFormat = formatCurrency(price, formatPattern)
    return MyAccountsListItemExpand(
        accountInfoTypeResId = stringResId,
        id = Arrays.hashCode(arrayOf(id, stringResId)),
        background = if (isLastItem) RoundBottom(bColor) else Square(bColor),
        name = getLocalizedText(stringResId, app),
        price = creditStrFormat,
        pendingBonus = "",
        platformAccountId = platformAccountId
    )
}

/**
 * Like createExpandItem, but also shows the pending bonus as a second value, replaced by a dash
 * when it is zero.
 */
private fun createBonusExpandItem(
    app: CosmosApplication,
    @StringRes stringResId: Int,
    id: Int,
    bColor: Int,
    price: Long,
    pendingBonus: Long,
    formatPattern: String,
    isLastItem: Boolean,
    platformAccountId: String,
): MyAccountsListItemExpand {
    val creditStrFormat = formatCurrency(price, formatPattern)
    val pendingBonusStrFormat = formatCurrency(pendingBonus, formatPattern)
    // Takes the currency sign as the pattern minus its placeholder. "€%priceValue%" gives "€".
    val currencySign = formatPattern.replace("%priceValue%", "")
    // With a blank sign, for example a pattern that is only the placeholder, the formatted bonus
    // is used without the zero check.
    val pendingBonusText = if (currencySign.isNotBlank()) {
        val replacedValue = pendingBonusStrFormat.replace(currencySign, "")
        // Removes the sign and parses the rest as BigDecimal. BigDecimal requires a plain decimal
        // number, so any other leftover text makes it throw NumberFormatException. "€0.00" becomes
        // "0.00", compares equal to zero and is shown as a dash.
        if (BigDecimal(replacedValue).compareTo(BigDecimal.ZERO) == 0) {
            "—"
        } else {
            pendingBonusStrFormat
        }
    } else pendingBonusStrFormat
    logDebug("", "fifi getChildItemV2 credit=$price currencySign=$currencySign creditFormat=$creditStrFormat pendingBonus=${pendingBonus} pendingBonusFormat=$pendingBonusText")
    return MyAccountsListItemExpand(
        accountInfoTypeResId = stringResId,
        id = Arrays.hashCode(arrayOf(id, stringResId)),
        background = if (isLastItem) RoundBottom(bColor) else Square(bColor),
        name = getLocalizedText(stringResId, app),
        price = creditStrFormat,
        pendingBonus = pendingBonusText,
        platformAccountId = platformAccountId
    )
}

/**
 * An expanded row is rounded only at the top, so its detail rows can attach below it. A collapsed
 * row is fully rounded.
 */
fun getItemBackground(oldExpandedValue: Boolean, isAccountSelected: Boolean): BackgroundRes {
    val selectionAttr = getSelectionAttr(isAccountSelected)
    return if (oldExpandedValue) RoundTop(selectionAttr) else Round(selectionAttr)
}

/**
 * By default alias substitution is applied; getInstrumentTypeLabel is the only caller here that
 * can skip it.
 */
private fun getLocalizedText(@StringRes id: Int, app: CosmosApplication, skipAliasesSubstitution: Boolean = false): String =
    app.localizationManager.getText(id, skipAliasesSubstitution)

/**
 * Chooses the profit label according to whether gross/net PnL is enabled in the app properties.
 */
fun getProfitLabelRes(app: CosmosApplication): Int =
    if (app.properties.isGrossNetPnLEnabled(app)) AccountInfoType.PL.labelStringRes else AccountInfoType.OPEN_PL.labelStringRes

fun isCfd(instrumentType: TradingAccountInstrumentTypeEnum): Boolean =
    instrumentType == TradingAccountInstrumentTypeEnum.CFD

fun isCfdOrSpreadBetting(instrumentType: TradingAccountInstrumentTypeEnum): Boolean =
    isCfd(instrumentType) || isSpreadBetting(instrumentType)

val TradePlatformTypeEnum.isMTAccount: Boolean
    get() = this == TradePlatformTypeEnum.MT4 || this == TradePlatformTypeEnum.MT5

fun isSpreadBetting(instrumentType: TradingAccountInstrumentTypeEnum): Boolean =
    instrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING

// ---------------------------------------------------------------------------
// Item builders
// ---------------------------------------------------------------------------

fun createSwitchAccountItem(id: Int, item: ManageAccountsTO, realTimeAccountItem: AccountTO?, app: CosmosApplication, selectedAccount: String?, instrumentType: TradingAccountInstrumentTypeEnum, balanceLoaded: Boolean, isMTAccount: Boolean): SwitchAccountsItem {
    // Uses the same equity-versus-cash rule as getAccountAmount, with the live value preferred.
    val balance = if (isCfdOrSpreadBetting(instrumentType)) realTimeAccountItem?.equity ?: item.equity else realTimeAccountItem?.cash ?: item.balance

    // Until balances are loaded, a dash is shown instead of a formatted number.
    val formattedBalance = if (!balanceLoaded) {
        "—"
    } else {
        // The live snapshot's format pattern is preferred when a snapshot is given.
        val pattern = realTimeAccountItem?.currencyFormatPattern ?: item.currencyFormatPattern
        formatRawPriceWithPattern(
            unscaledPrice = balance,
            pipSize = null,
            priceFormatPattern = pattern,
        )
    }

    return SwitchAccountsItem(
        id = id,
        name = getInstrumentTypeLabel(instrumentType, item.tradePlatformType, app),
        balance = formattedBalance,
        accountTO = item,
        isMTAccount = isMTAccount,
        isChecked = ObservableBoolean(selectedAccount == item.platformAccountId),
        platformTypeName = getPlatformPrefix(app, item.tradePlatformType)
    )
}

fun createAccountItem(
    item: ManageAccountsTO,
    instrumentType: TradingAccountInstrumentTypeEnum,
    app: CosmosApplication,
    accountRepository: AccountRepository,
    balanceLoaded: Boolean = true,
): AccountItem {
    val availableForWithdrawal = item.availableForWithdrawal
    // When not loaded, the raw placeholder text "%priceValue%" is returned, not a dash as in the
    // other builders.
    val formattedWithdraw = if (balanceLoaded) {
        formatRawPriceWithPattern(
            unscaledPrice = availableForWithdrawal,
            pipSize = null,
            priceFormatPattern = item.currencyFormatPattern,
        )
    } else {
        "%priceValue%"
    }

    val title = getAccountTitle(instrumentType, app, item.tradePlatformType, item.platformAccountId)
    val conversionRate = item.currency.conversionRate
    // The arguments are positional, so their order must match AccountItem's constructor: id,
    // title, formatted amount, type label, currency name, sign, numeric amount, rate and
    // instrument.
    return AccountItem(
        item.platformAccountId,
        title,
        formattedWithdraw,
        getAccountTypeLabel(item.tradingAccountType, app),
        item.currency.currencyName,
        item.currency.currencySign,
        LongDecimal.toDouble(availableForWithdrawal),
        conversionRate,
        instrumentType
    )
}

/**
 * Produces an account's expanded rows in a fixed order: balance, free margin and used margin. For
 * real accounts, withdrawal and bonus rows follow. An action-button row with a RoundBottom
 * background always closes the group, which is why none of the value rows is marked last.
 */
fun buildAccountDetailItems(
    item: ManageAccountsTO,
    realTimeItem: AccountTO?,
    parentId: Int,
    app: CosmosApplication,
    isAccountSelected: Boolean,
    isReal: Boolean,
    accountRepository: AccountRepository,
    tradePlatformType: TradePlatformTypeEnum,
    isDeposit: Boolean,
    platformAccountId: String,
): List<MyAccountsItem> {
    val detailItems = mutableListOf<MyAccountsItem>()

    val bgColor = getSelectionAttr(isAccountSelected)

    detailItems += createExpandItem(
        app = app,
        stringResId = AccountInfoType.BALANCE.labelStringRes,
        id = parentId,
        bColor = bgColor,
        price = realTimeItem?.cash ?: item.balance,
        formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
        isLastItem = false,
        platformAccountId = platformAccountId
    )

    detailItems += createExpandItem(
        app = app,
        stringResId = AccountInfoType.FREE_MARGIN.labelStringRes,
        id = parentId,
        bColor = bgColor,
        price = realTimeItem?.freeMargin ?: item.freeMargin,
        formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
        isLastItem = false,
        platformAccountId = platformAccountId
    )

    detailItems += createExpandItem(
        app = app,
        stringResId = AccountInfoType.USED_MARGIN.labelStringRes,
        id = parentId,
        bColor = bgColor,
        price = realTimeItem?.margin ?: item.usedMargin,
        formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
        isLastItem = false,
        platformAccountId = platformAccountId
    )

    if (isReal) {
        detailItems += createExpandItem(
            app = app,
            stringResId = AccountInfoType.AVAILABLE_FOR_WITHDRAWAL.labelStringRes,
            id = parentId,
            bColor = bgColor,
            price = realTimeItem?.availableForWithdrawal ?: item.availableForWithdrawal,
            formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
            isLastItem = false,
            platformAccountId = platformAccountId
        )

        detailItems += createBonusExpandItem(
            app = app,
            stringResId = AccountInfoType.BONUSES_CREDIT.labelStringRes,
            id = parentId,
            bColor = bgColor,
            price = realTimeItem?.credit ?: item.credit,
            pendingBonus = realTimeItem?.pendingBonus ?: item.pendingBonus,
            formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
            isLastItem = false,
            platformAccountId = platformAccountId
        )
    }

    // The account the app is signed into gets no actions. Demo accounts (isReal false) get none
    // either.
    val isOwnAccount = item.platformAccountId == app.account.accountCode

    var openDialog: OpenMetaTrader? = null
    var tradingLoginAction: NavAction? = null
    var recoveryAction: NavAction? = null

    // The action decision works as follows. MetaTrader accounts keep trading login, drop recovery
    // and open the terminal. On the deposit flow, both actions stay only for CFD accounts.
    // Otherwise, both stay only for CFD accounts with transfers available. For example, a real
    // non-MetaTrader spread-betting account outside the deposit flow ends with both actions null.
    if (!isOwnAccount && isReal) {
        val openMetaTrader = OpenMetaTrader(item.tradeServerAddress, item.tradePlatformType, false)
        // When the app itself is on a demo account, an empty string is passed instead of this
        // account's id.
        tradingLoginAction = MyAccountActionsTransformer.getTradingLoginAction(app, accountRepository, if (app.isDemoAccount()) "" else item.platformAccountId)
        recoveryAction = MyAccountActionsTransformer.getRecoveryAction(app, accountRepository)
        if (tradePlatformType.isMTAccount) {
            // MetaTrader accounts open the terminal instead of the second action
            recoveryAction = null
            openDialog = openMetaTrader
        } else if (isDeposit) {
            if (!isCfd(item.tradingAccountInstrumentType)) {
                recoveryAction = null
                tradingLoginAction = null
            }
        } else if (!isCfd(item.tradingAccountInstrumentType) || !accountRepository.isTransferAvailable()) {
            recoveryAction = null
            tradingLoginAction = null
        }
    }

    // Uses the fixed id -3 for the action row. Any action left null is passed through as null.
    detailItems += MyAccountsActionButtonItem(
        -3,
        RoundBottom(bgColor),
        openDialog,
        tradingLoginAction,
        recoveryAction,
    )

    return detailItems
}

/**
 * Builds the pie chart with one slice per REAL account. Its title shows the summed balance
 * converted with each account's rate.
 */
fun createChartItem(app: CosmosApplication, accountsList: List<ManageAccountsTO>?, accountsRealtime: ListTO?, balancesLoaded: Boolean): MyAccountsChartItem {
    val charData = mutableListOf<PieChartDataModel>()
    val chartTitle = getLocalizedText(R.string.KJ, app)

    // The title total is hidden when balances are not loaded, or when any REAL account's stored
    // amount is NaN or infinite. A null list counts as clean.
    val hasNaNInfinite = !balancesLoaded || accountsList?.any {
        getAccountAmount(it, null).let { amount ->
            (LongDecimal.isNaN(amount) || LongDecimal.isInfinite(amount)) && it.tradingAccountType == TradingAccountTypeEnum.REAL
        }
    } ?: false

    // Sums the converted amounts of REAL accounts only. Demo accounts add nothing and get no
    // slice.
    var totalBalance = 0.0
    accountsList?.forEachIndexed { index, to ->
        if (to.tradingAccountType == TradingAccountTypeEnum.REAL) {
            // Matches the live snapshot by account code. Entries that are not AccountTO are
            // ignored by the cast.
            val accountTo = accountsRealtime?.find { it is AccountTO && to.platformAccountId == it.accountCode } as? AccountTO
            val instrumentType = to.tradingAccountInstrumentType
            val amount = getAccountAmount(to, accountTo)
            val baseCurrencyBalance = convertToBaseCurrency(LongDecimal.toDouble(amount), to.currency)
            totalBalance += baseCurrencyBalance
            // Each slice falls back to a dash on its own, independently of the title flag.
            val formattedBalance = if (LongDecimal.isNaN(amount) || LongDecimal.isInfinite(amount) || !balancesLoaded) {
                "—"
            } else {
                val pattern = accountTo?.currencyFormatPattern ?: to.currencyFormatPattern
                // Unlike the other builders, formats with pipSize 2.
                formatRawPriceWithPattern(
                    amount,
                    pipSize = 2,
                    priceFormatPattern = pattern
                )
            }
            // The slice id is the index in the full list, so skipped demo accounts leave gaps. For
            // [DEMO, REAL], the single slice gets id 1.
            charData += PieChartDataModel(
                id = index,
                accountName = to.platformAccountId,
                accountAmount = formattedBalance,
                accountAmountValue = baseCurrencyBalance,
                accountIndicator = getInstrumentColorAttr(instrumentType, to.tradePlatformType),
                accountCurrency = to.currency.currencyName,
                isSelectedAccount = (to.platformAccountId == app.account.accountCode)
            )
        }
    }

    // When the flag is set, formatPriceValue receives null and the title price becomes a dash,
    // although value still holds the sum.
    val title = if (hasNaNInfinite) {
        PieChartTitleDataModel(
            title = chartTitle,
            value = totalBalance,
            price = formatPriceValue(null, app.account.currencyFormatPattern)
        )
    } else {
        PieChartTitleDataModel(
            title = chartTitle,
            value = totalBalance,
            price = formatPriceValue(totalBalance.toFloat(), app.account.currencyFormatPattern)
        )
    }

    // Uses the fixed id -4 for the chart item.
    return MyAccountsChartItem(
        id = -4,
        data = title,
        item = charData
    )
}

/**
 * A shorter detail group. Real accounts get balance, then withdrawal, which closes the group with
 * a RoundBottom background. Other accounts get only the square balance row.
 */
fun buildBalanceItems(
    item: ManageAccountsTO,
    realTimeItem: AccountTO?,
    parentId: Int,
    app: CosmosApplication,
    isAccountSelected: Boolean,
    isReal: Boolean,
    platformAccountId: String,
): List<MyAccountsItem> {
    val detailItems = mutableListOf<MyAccountsItem>()

    val bgColor = getSelectionAttr(isAccountSelected)

    detailItems += createExpandItem(
        app = app,
        stringResId = AccountInfoType.BALANCE.labelStringRes,
        id = parentId,
        bColor = bgColor,
        price = realTimeItem?.cash ?: item.balance,
        formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
        isLastItem = false,
        platformAccountId = platformAccountId
    )

    if (isReal) {
        detailItems += createExpandItem(
            app = app,
            stringResId = AccountInfoType.AVAILABLE_FOR_WITHDRAWAL.labelStringRes,
            id = parentId,
            bColor = bgColor,
            price = realTimeItem?.availableForWithdrawal ?: item.availableForWithdrawal,
            formatPattern = realTimeItem?.currencyFormatPattern ?: item.currencyFormatPattern,
            isLastItem = true,
            platformAccountId = platformAccountId
        )
    }

    return detailItems
}

fun createListItem(id: Int, instrumentType: TradingAccountInstrumentTypeEnum, item: ManageAccountsTO, realTimeAccountItem: AccountTO?, oldExpandedValue: Boolean, app: CosmosApplication, selectedAccount: String?, balanceLoaded: Boolean, userData: UserInfoResponse): MyAccountsListItem {
    // Applies the same equity-versus-cash rule as getAccountAmount.
    val equity = if (isCfdOrSpreadBetting(instrumentType)) {
        realTimeAccountItem?.equity ?: item.equity
    } else {
        realTimeAccountItem?.cash ?: item.balance
    }
    val formattedEquity = if (balanceLoaded) {
        // Formats with the stored pattern only, even when a live snapshot is given.
        formatRawPriceWithPattern(
            equity,
            null,
            item.currencyFormatPattern
        )
    } else {
        "—"
    }
    return MyAccountsListItem(
        itemId = id,
        accountTypeName = getInstrumentTypeLabel(instrumentType, item.tradePlatformType, app),
        accountType = getAccountTypeLabel(item.tradingAccountType, app),
        accountTypeEnum = item.tradingAccountType,
        isSelectedAccount = item.platformAccountId == selectedAccount,
        balance = formattedEquity,
        value = Utils.formatDecimalValue(equity).toDoubleOrNull() ?: 0.0,
        badgeColor = getInstrumentColorAttr(instrumentType, item.tradePlatformType),
        background = getItemBackground(oldExpandedValue, item.platformAccountId == selectedAccount),
        isExpanded = oldExpandedValue,
        platformAccountId = item.platformAccountId,
        platformTypeName = getPlatformPrefix(app, item.tradePlatformType).lowercase(),
        userData = userData,
    )
}
