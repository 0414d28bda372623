/*
 * Bundles the selected account, cached items, both account lists and whether balances have loaded.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import com.fenvetro.mobtr.api.ListTO

data class InputParam(
	val selectedAccount: String,
	val customCache: List<*>?,
	val accountsList: ListTO?,
	val accountsRealtime: ListTO?,
	val balancesLoaded: Boolean
)
