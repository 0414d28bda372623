/*
 * Builds the labelled, formatted rows shown in an account snapshot. The private constructor is
 * reached only through the suspending create, which fetches the user info once, so every later
 * check reads the same userInfo. loadSnapshotItems puts the account code first, then picks one of
 * three ordered row lists from the repository's instrument and platform types. It then maps each
 * row to an item whose value comes from formatInfoValue and whose hint is filled from getHintArgs.
 * Demo status, a feature flag and pending amounts decide which optional rows appear.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal

import java.math.BigDecimal

import kotlin.math.roundToLong

import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.ralnorex.cosmos.ui.utils.formatCurrency
import ua.ralnorex.cosmos.ui.utils.formatMarginLevel
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.isNaNOrOne
import ua.gartevan.cosmos.utils.logDebug

/**
 * This class resolves the information to be presented in the account snapshot.
 * It takes into account the user data and the account instrument and platform type.
 */
@StabilityInferred(parameters = 0)
class AccountInfoResolver private constructor(
    private val application: CosmosApplication,
    private val tradingAccountRepository: TradingAccountRepository,
    private val userDataRepository: UserDataRepository,
    private val account: AccountTO, // account to be displayed on the snapshot
    private val userInfo: UserInfoResponse, // common user info
) {

    /**
     * Renders a LongDecimal as a whole-number string rounded to the nearest integer, so 150.6
     * gives "151". Infinite or NaN values become a dash character instead.
     */
    private fun formatLongDecimal(value: Long) =
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
            "\u2014"
        } else {
            LongDecimal.toDouble(value).roundToLong().toString()
        }

    // The common conditions to be fulfilled for every user on the platform:
    private fun hasPendingBonuses() = !account.pendingBonusesTotal.isNaNOrOne()
    /**
     * A pending deposit counts only when the value is a real, non-zero number; NaN or exactly 0.0
     * hides the row.
     */
    private fun hasPendingDeposits() =
        LongDecimal.toDouble(userInfo.pendingDeposits).let { !it.isNaN() && it != 0.0 }

    /**
     * The spread rebate row needs all three conditions: the properties feature flag is on, the
     * rebate is enabled on the account, and the rebate has not expired.
     */
    private fun isSpreadRebateVisible(): Boolean = run {
        val featureEnabled =
            DataHolderHelper.getOrCreatePropertiesDataHolder(application).isFeatureEnabled("funds-management.spread-rebate.enabled")
        val rebateEnabled = account.isSpreadRebateEnabled
        return featureEnabled && rebateEnabled && !account.isSpreadRebateExpired
    }

    /**
     * True only for share-dealing accounts on the COSMOS platform type; loadSnapshotItems gives
     * these the non-margin layout.
     */
    private fun isCosmosPlatformForType(
        instrumentType: TradingAccountInstrumentTypeEnum,
        tradePlatformType: TradePlatformTypeEnum
    ) = isShareDealing(instrumentType) && tradePlatformType == TradePlatformTypeEnum.COSMOS

    private fun isShareDealing(instrumentType: TradingAccountInstrumentTypeEnum) =
        instrumentType == TradingAccountInstrumentTypeEnum.SHARE_DEALING

    /**
     * This is the full margin layout, and list order is display order. Demo accounts drop the
     * bonus credit, pending deposit, pending bonuses, spread rebate and withdrawal rows. When
     * gross/net PnL is enabled, PL takes the place of OPEN_PL.
     */
    private fun defaultInfoTypes() = buildList {
        add(AccountInfoType.BALANCE)
        if (!application.isDemoAccount()) add(AccountInfoType.BONUSES_CREDIT)
        add(AccountInfoType.EQUITY)
        if (application.properties.isGrossNetPnLEnabled(application)) addAll(listOf(AccountInfoType.PL))
        else addAll(listOf(AccountInfoType.OPEN_PL))
        add(AccountInfoType.FREE_MARGIN)
        if (!application.isDemoAccount() && hasPendingDeposits()) add(AccountInfoType.PENDING_DEPOSIT)
        if (application.isDemoAccount().not() && hasPendingBonuses()) add(AccountInfoType.BONUSES)
        if (!application.isDemoAccount() && isSpreadRebateVisible()) add(AccountInfoType.SPREAD_REBATE)
        add(AccountInfoType.USED_MARGIN)
        add(AccountInfoType.MARGIN_LEVEL)
        if (!application.isDemoAccount())
            add(AccountInfoType.AVAILABLE_FOR_WITHDRAWAL)
        add(AccountInfoType.MAINTENANCE_MARGIN)
    }

    /**
     * The CFD layout leads with equity and shows balance and bonus credit only on live accounts.
     * It has no free, used or maintenance margin rows.
     */
    private fun cfdInfoTypes() = buildList {
        add(AccountInfoType.EQUITY)
        if (!application.isDemoAccount()) {
            add(AccountInfoType.BALANCE)
            add(AccountInfoType.BONUSES_CREDIT)
        }
        if (application.properties.isGrossNetPnLEnabled(application)) add(AccountInfoType.PL)
        else add(AccountInfoType.OPEN_PL)
        add(AccountInfoType.MARGIN_LEVEL)
        if (!application.isDemoAccount() && hasPendingDeposits()) add(AccountInfoType.PENDING_DEPOSIT)
    }

    /**
     * Always the same five rows, with no demo or flag checks.
     */
    private fun nonMarginInfoTypes() = buildList {
        add(AccountInfoType.OPEN_PL)
        add(AccountInfoType.VALUE_OF_POSITIONS)
        add(AccountInfoType.BALANCE_NON_MARGIN)
        add(AccountInfoType.EQUITY_NON_MARGIN)
        add(AccountInfoType.AVAILABLE_FOR_WITHDRAWAL_NON_MARGIN)
    }

    /**
     * Only the margin level hint takes arguments: the level-2 alert value and then the liquidation
     * level, each passed through formatLongDecimal. Every other type gets an empty list.
     */
    private fun getHintArgs(infoType: AccountInfoType): List<String> {
        return when(infoType) {
            AccountInfoType.MARGIN_LEVEL -> listOf(formatLongDecimal(account.marginAlertLevel2Value), formatLongDecimal(account.liquidationLevelValue))
            else -> emptyList()
        }
    }

    /**
     * The when is used as a value with no else branch, so it must cover every AccountInfoType.
     * Several rows share a source field: both balance types show cash, both equity types show
     * equity, and OPEN_PL, NET_PL and PL all show fpl.
     */
    private fun formatInfoValue(infoType: AccountInfoType): String {
        return when (infoType) {
            AccountInfoType.MARGIN_LEVEL -> formatMarginLevel(account.marginLevel)
            AccountInfoType.BALANCE -> formatCurrency(account.cash, account.currencyFormatPattern)
            AccountInfoType.BALANCE_NON_MARGIN -> formatCurrency(account.cash, account.currencyFormatPattern)
            AccountInfoType.EQUITY -> formatCurrency(account.equity, account.currencyFormatPattern)
            AccountInfoType.EQUITY_NON_MARGIN -> formatCurrency(
                account.equity,
                account.currencyFormatPattern
            )
            AccountInfoType.OPEN_PL -> formatCurrency(account.fpl, account.currencyFormatPattern)
            AccountInfoType.NET_PL -> formatCurrency(account.fpl, account.currencyFormatPattern)
            AccountInfoType.PL -> formatCurrency(account.fpl, account.currencyFormatPattern)
            AccountInfoType.FREE_MARGIN -> formatCurrency(account.freeMargin, account.currencyFormatPattern)
            // The pending deposit amount comes from userInfo rather than the account, but it is
            // still formatted with the account's currency pattern.
            AccountInfoType.PENDING_DEPOSIT -> formatCurrency(userInfo.pendingDeposits, account.currencyFormatPattern)
            AccountInfoType.BONUSES -> formatCurrency(account.pendingBonusesTotal, account.currencyFormatPattern)
            AccountInfoType.SPREAD_REBATE -> formatCurrency(account.spreadRebateValue, account.currencyFormatPattern)
            AccountInfoType.USED_MARGIN -> formatCurrency(account.margin, account.currencyFormatPattern)
            AccountInfoType.AVAILABLE_FOR_WITHDRAWAL -> formatCurrency(
                account.availableForWithdrawal, account.currencyFormatPattern)
            AccountInfoType.AVAILABLE_FOR_WITHDRAWAL_NON_MARGIN -> formatCurrency(
                account.availableForWithdrawal, account.currencyFormatPattern)
            AccountInfoType.MAINTENANCE_MARGIN -> formatCurrency(account.maintenanceMargin, account.currencyFormatPattern)
            // Value of positions is equity minus cash, computed in doubles and recomposed into a
            // LongDecimal, so equity 1200 and cash 1000 give 200. This row is formatted with the
            // application's separator.
            AccountInfoType.VALUE_OF_POSITIONS ->
                ValueFormatUtils.formatCurrency(
                    LongDecimal.compose(LongDecimal.toDouble(account.equity) - LongDecimal.toDouble(account.cash)),
                    account.currencyFormatPattern,
                    ValueFormatUtils.separator(application)
                )
            AccountInfoType.BONUSES_CREDIT -> {
                val bonusesWithoutCredit = formatCurrency(account.credit, account.currencyFormatPattern)
                var pendingBonuses = formatCurrency(account.pendingBonus, account.currencyFormatPattern)

                // Removing the %priceValue% token leaves the currency sign, so the pattern
                // "$%priceValue%" yields "$".
                val currencySign = account.currencyFormatPattern.replace("%priceValue%", "")
                // If stripping that sign leaves a number equal to zero, pending bonus shows a dash
                // instead. compareTo ignores scale, so "0.00" counts as zero. A blank sign skips
                // this check.
                if (currencySign.isNotBlank() && pendingBonuses.replace(currencySign, "").toBigDecimal().compareTo(BigDecimal.ZERO) == 0) {
                    pendingBonuses = "\u2014"
                }

                logDebug(
                    this,
                    "credit=$bonusesWithoutCredit  currencySign=$currencySign account.pendingBonus=${account.pendingBonus}" +
                            " pendingBonus=$pendingBonuses account.currencyFormatPattern=${account.currencyFormatPattern}"
                )
                // Credit and pending bonus are packed into one value separated by '#', for example
                // "$10#$0" becomes "$10#—" after the zero check.
                listOf(bonusesWithoutCredit, pendingBonuses).joinToString("#")
            }
            // The value uses application.account's code and the currency name looked up for it,
            // and it keeps the trailing space.
            AccountInfoType.AccountCode -> {
                val currency = ManageAccountUtils.getCurrencyTO(application, application.account.accountCode)
                "${application.account.accountCode} · ${currency.currencyName} "
            }
        }
    }

    // This function actually iterates over the infoTypes and creates the view models.
    suspend fun loadSnapshotItems(): Collection<AccountSnapshotItem> {
        val infoTypes = buildList {
            // Either type may be null; in that case the share-dealing branch is skipped, leaving
            // only the CFD check or the default layout.
            val instrumentType = tradingAccountRepository.instrumentType
            val platformType = tradingAccountRepository.platformType
            add(AccountInfoType.AccountCode)
            when {
                instrumentType != null && platformType != null && isCosmosPlatformForType(
                    instrumentType,
                    platformType
                ) -> addAll(nonMarginInfoTypes())
                // CFD is matched on instrument type alone, whatever the platform type is.
                instrumentType == TradingAccountInstrumentTypeEnum.CFD -> addAll(cfdInfoTypes())
                else -> addAll(defaultInfoTypes())
            }
        }

        // Each row takes its label and hint from the type's string resources. The hint is filled
        // with getHintArgs and flattened from compact HTML to plain text, while the raw arguments
        // are also kept in resolveHintArgs.
        return infoTypes.map { item ->
            AccountSnapshotItem(
                id = item,
                label = application.localizationManager.getText(item.labelStringRes),
                labelResId = item.labelStringRes,
                value = formatInfoValue(item),
                hintText = getHintArgs(item).let { args -> HtmlCompat.fromHtml(application.localizationManager.getText(item.hintStringRes, *args.toTypedArray()), HtmlCompat.FROM_HTML_MODE_COMPACT).toString() },
                hintTextResId = item.hintStringRes,
                analyticsLabelId = item.analyticsStringRes,
                resolveHintArgs = getHintArgs(item),
                showHint = item.showHint,
                showArrow = item.showArrow,
            )
        }
    }

    companion object {
        /**
         * Creation suspends because it awaits the user info from the repository before
         * construction; that response then stays fixed for the resolver's lifetime.
         */
        suspend fun create(
            application: CosmosApplication,
            tradingAccountRepo: TradingAccountRepository,
            userDataRepo: UserDataRepository,
            account: AccountTO
        ): AccountInfoResolver =
            AccountInfoResolver(
                application,
                tradingAccountRepo,
                userDataRepo,
                account,
                userDataRepo.getUserInfo()
            )
    }
}
