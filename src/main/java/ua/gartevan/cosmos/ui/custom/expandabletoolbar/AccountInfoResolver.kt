/*
 * Builds the rows of account figures as AccountInfoItem values, each with a localized label, a
 * formatted value and hint text. create fetches the user info before constructing the resolver, so
 * one resolver works from a fixed account and user-info snapshot. resolveItems chooses a short
 * non-margin list of types for crypto or share-dealing accounts and a full margin list otherwise.
 * In the full list, demo status and pending values decide which optional rows appear, and
 * formatValue then maps each type to the account field it shows.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal
import kotlin.math.roundToLong
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.utils.formatMarginLevel
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType.*
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter.AccountInfoItem
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.isNaNOrOne

class AccountInfoResolver private constructor(
    private val cosmosApplication: CosmosApplication,
    private val baseDataRepository: BaseDataRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val account: AccountTO,
    private val userInfo: UserInfoResponse
) {

    // ── Data checks ───────────────────────────────────────────────────────

    private fun hasPendingBonuses(): Boolean = !account.pendingBonusesTotal.isNaNOrOne()

    /**
     * pendingDeposits is a LongDecimal-encoded value. Both NaN and zero mean there is nothing
     * pending, so the PENDING_DEPOSIT row is left out.
     */
    private fun hasPendingDeposits(): Boolean {
        val value = LongDecimal.toDouble(userInfo.pendingDeposits)
        return !value.isNaN() && value != 0.0
    }

    /**
     * All three must hold: the properties feature flag, the account's enabled flag and its
     * not-expired flag.
     */
    private fun isSpreadRebateAvailable(): Boolean =
        DataHolderHelper.getOrCreatePropertiesDataHolder(cosmosApplication).isFeatureEnabled("funds-management.spread-rebate.enabled") && account.isSpreadRebateEnabled && !account.isSpreadRebateExpired

    // ── Value formatting ──────────────────────────────────────────────────

    private fun formatValueOrDash(value: Long): String =
        if (LongDecimal.isNaN(value) || LongDecimal.isInfinite(value)) DASH
        else LongDecimal.toDouble(value).roundToLong().toString()

    /**
     * The separator is fixed to ',', whereas the VALUE_OF_POSITIONS branch asks
     * ValueFormatUtils.separator for it.
     */
    private fun formatAmount(value: Long, account: AccountTO): String =
        ValueFormatUtils.formatCurrency(value, account.currencyFormatPattern, ',')

    private fun formatValue(type: AccountInfoType): String = when (type) {
        MARGIN_LEVEL               -> formatMarginLevel(account.marginLevel)
        BALANCE, BALANCE_NON_MARGIN -> formatAmount(account.cash, account)
        BONUSES_CREDIT             -> formatAmount(account.credit, account)
        MAINTENANCE_MARGIN         -> formatAmount(account.maintenanceMargin, account)
        EQUITY, EQUITY_NON_MARGIN  -> formatAmount(account.equity, account)
        VALUE_OF_POSITIONS         -> {
            // The value is derived in doubles and re-encoded with compose. For example, equity
            // 1500 and cash 1000 give 500.
            val valuePositions = LongDecimal.toDouble(account.equity) - LongDecimal.toDouble(account.cash)
            ValueFormatUtils.formatCurrency(LongDecimal.compose(valuePositions), account.currencyFormatPattern, ValueFormatUtils.separator(cosmosApplication))
        }

        AVAILABLE_FOR_WITHDRAWAL, AVAILABLE_FOR_WITHDRAWAL_NON_MARGIN -> formatAmount(account.availableForWithdrawal, account)
        FREE_MARGIN                -> formatAmount(account.freeMargin, account)
        OPEN_PL, PL, NET_PL        -> formatAmount(account.fpl, account)
        PENDING_DEPOSIT            -> formatAmount(userInfo.pendingDeposits, account)
        BONUSES                    -> formatAmount(account.pendingBonusesTotal, account)
        SPREAD_REBATE              -> formatAmount(account.spreadRebateValue, account)
        USED_MARGIN                -> formatAmount(account.margin, account)
        // Reads the code from cosmosApplication.account, not from the resolver's account. The
        // result has the form "code · currency " and ends with a trailing space.
        AccountCode                -> {
            val code = cosmosApplication.account.accountCode
            val currency = ManageAccountUtils.getCurrencyTO(cosmosApplication, code).currencyName
            "$code$DASH_SEPARATOR$currency "
        }
    }


    /**
     * Only MARGIN_LEVEL hints take arguments: the alert-level-2 and liquidation values, each
     * rounded to a whole number (50.6 becomes "51") or shown as a dash when NaN or infinite.
     */
    private fun AccountInfoType.getHintArgs(): List<String> = when (this) {
        MARGIN_LEVEL -> listOf(
            formatValueOrDash(account.marginAlertLevel2Value), formatValueOrDash(account.liquidationLevelValue)
        )
        else -> emptyList()
    }

    // ── Build items ───────────────────────────────────────────────────────

    private fun buildFullInfoTypes(): Collection<AccountInfoType> = buildList {
        // The order of adds is the display order.
        add(BALANCE)
        // Demo accounts skip BONUSES_CREDIT, PENDING_DEPOSIT, BONUSES, SPREAD_REBATE and
        // AVAILABLE_FOR_WITHDRAWAL.
        if (!cosmosApplication.isDemoAccount()) add(BONUSES_CREDIT)
        add(EQUITY)
        // Exactly one P/L row appears: NET_PL when gross/net P/L is enabled, otherwise OPEN_PL.
        if (cosmosApplication.properties.isGrossNetPnLEnabled(cosmosApplication)) add(NET_PL) else add(OPEN_PL)
        add(FREE_MARGIN)
        if (!cosmosApplication.isDemoAccount() && hasPendingDeposits()) add(PENDING_DEPOSIT)
        if (!cosmosApplication.isDemoAccount() && hasPendingBonuses())  add(BONUSES)
        if (!cosmosApplication.isDemoAccount() && isSpreadRebateAvailable()) add(SPREAD_REBATE)
        add(USED_MARGIN)
        add(MARGIN_LEVEL)
        if (!cosmosApplication.isDemoAccount()) add(AVAILABLE_FOR_WITHDRAWAL)
        add(MAINTENANCE_MARGIN)
    }

    private fun buildNonMarginInfoTypes(): Collection<AccountInfoType> = buildList {
        add(OPEN_PL)
        add(VALUE_OF_POSITIONS)
        add(BALANCE_NON_MARGIN)
        add(EQUITY_NON_MARGIN)
        add(AVAILABLE_FOR_WITHDRAWAL_NON_MARGIN)
    }

    // ── Public API ────────────────────────────────────────────────────────

    suspend fun resolveItems(): List<AccountInfoItem> {
        // The choice between lists depends on the repository's instrument and platform types, not
        // on the account object.
        val instrumentType = tradingAccountRepository.instrumentType
        val tradePlatformType = tradingAccountRepository.platformType
        val types =
            if (ManageAccountUtils.isCryptoInstrumentType(instrumentType)
                || ManageAccountUtils.isShareDealingCosmosTradingAccount(instrumentType, tradePlatformType)
            ) {
                buildNonMarginInfoTypes()
            } else {
                buildFullInfoTypes()
            }

        return types.map { type ->
            val lm = cosmosApplication.localizationManager
            // The hint arguments are spread into getText's vararg, so types without arguments pass
            // none.
            AccountInfoItem(
                id               = type,
                label            = lm.getText(type.labelStringRes),
                value            = formatValue(type),
                hintText         = lm.getText(type.hintStringRes, *type.getHintArgs().toTypedArray()),
                analyticsLabelId = type.analyticsStringRes
            )
        }
    }

    companion object {
        private const val DASH = "\u2014"
        private const val DASH_SEPARATOR = " \u00b7 "
        suspend fun create(
            app: CosmosApplication,
            baseDataRepository: BaseDataRepository,
            tradingAccountRepository: TradingAccountRepository,
            account: AccountTO
        ): AccountInfoResolver {
            // The user info is fetched here because a constructor cannot suspend. The private
            // constructor makes this the only way to build a resolver.
            val userInfo = baseDataRepository.getUserInfo()
            return AccountInfoResolver(app, baseDataRepository, tradingAccountRepository, account, userInfo)
        }
    }
}
