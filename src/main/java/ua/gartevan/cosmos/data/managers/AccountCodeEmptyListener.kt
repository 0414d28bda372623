/*
 * On an account live-object change, stores the current account code in shared preferences and the
 * events hub, then unregisters itself so later AccountLO changes no longer reach it.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.mobtr.model.LiveObject

class AccountCodeEmptyListener : SimpleLiveObjectListener() {

	/**
	 * Must be assigned before the first dataChanged call, or reading it throws.
	 */
	lateinit var manager: AccountsDataManager;

	override fun dataChanged(lo: LiveObject?) {
		manager.app.defaultSharedPreferences
			.edit().putString("last_login_trading_account_id", manager.app.account.accountCode).apply()
		CosmosEventsHub.getInstance().setTpId(manager.app.account.accountCode)

		AccountLO.getInstance(manager.app.registry).removeLiveObjectListener(this)
	}
}
