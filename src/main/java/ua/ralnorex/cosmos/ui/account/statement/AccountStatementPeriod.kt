package ua.ralnorex.cosmos.ui.account.statement

import java.io.Serializable

/**
 * A period the account statement can be requested for. periodId identifies the period's row;
 * description is the English name sent with the analytics event.
 */
sealed class AccountStatementPeriod(val periodId: Long, val description: String) : Serializable
