/*
 * Defines the fixed set of account info rows, each pairing a label, a hint and an analytics string
 * resource with two display flags; only AccountCode hides its hint and shows an arrow.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Every entry must pass all three resource ids; entries that omit the flags show a hint and no
 * arrow.
 */
enum class AccountInfoType(
    @StringRes val labelStringRes: Int,
    @StringRes val hintStringRes: Int,
    @StringRes val analyticsStringRes: Int,
    val showHint: Boolean = true,
    val showArrow: Boolean = false
) {
    /** First row of the account snapshot: account code and currency; opens the account picker. */
    AccountCode(
        R.string.account_info_account_code,
        R.string.account_info_account_code_hint,
        R.string.account_info_account_code_analytics,
        showHint = false,
        showArrow = true
    ),
    /**
     * BALANCE and BALANCE_NON_MARGIN share label and analytics ids and differ only in hint, as do
     * the EQUITY and AVAILABLE_FOR_WITHDRAWAL pairs.
     */
    BALANCE(R.string.l, R.string.m, R.string.Bd),
    BALANCE_NON_MARGIN(R.string.l, R.string.yE, R.string.Bd),
    EQUITY(R.string.J, R.string.DE, R.string.Cd),
    EQUITY_NON_MARGIN(R.string.J, R.string.EE, R.string.Cd),
    /**
     * OPEN_PL, NET_PL and PL share one analytics id, so analytics cannot tell them apart; NET_PL
     * and PL also share a hint.
     */
    OPEN_PL(R.string.U, R.string.M, R.string.Id),
    NET_PL(R.string.T, R.string.dI, R.string.Id),
    PL(R.string.X, R.string.dI, R.string.Id),
    VALUE_OF_POSITIONS(R.string.WE, R.string.XE, R.string.Zd),
    FREE_MARGIN(R.string.K, R.string.GE, R.string.Dd),
    PENDING_DEPOSIT(R.string.V, R.string.W, R.string.Hd),
    BONUSES(R.string.o, R.string.p, R.string.wd),
    BONUSES_CREDIT(R.string.n, R.string.p, R.string.wd),
    SPREAD_REBATE(R.string.D0, R.string.E0, R.string.Sd),
    USED_MARGIN(R.string.p1, R.string.VE, R.string.Fd),
    MARGIN_LEVEL(R.string.R, R.string.LE, R.string.Gd),
    AVAILABLE_FOR_WITHDRAWAL(R.string.q1, R.string.wE, R.string.ud),
    AVAILABLE_FOR_WITHDRAWAL_NON_MARGIN(R.string.q1, R.string.xE, R.string.ud),
    MAINTENANCE_MARGIN(R.string.P, R.string.Q, R.string.Ed);
}
