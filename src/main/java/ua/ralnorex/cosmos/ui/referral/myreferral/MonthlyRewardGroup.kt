/*
 * Groups a month label with its list of untyped transactions.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

data class MonthlyRewardGroup(private val month: String = "", val transactions: List<Any> = emptyList())
