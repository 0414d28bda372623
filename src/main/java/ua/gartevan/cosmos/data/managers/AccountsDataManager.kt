/*
 * Switches the user between demo and real trading accounts. switchAccount sets the last-login-demo
 * flag, may queue a post-switch event, swaps the stored trading account id or else clears cached
 * sessions, then changes the server and notifies the listener when that finishes. The helpers
 * share state through app's login info and registry.
 */
package ua.gartevan.cosmos.data.managers

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.model.lo.AccountLO
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.session.SessionCacheManager
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.action.ChangeServerAction
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO

import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.gartevan.cosmos.base.AccountDataChangedListener

@StabilityInferred(parameters = 0)
class AccountsDataManager(
	val app: CosmosApplication,
	private val serverChangeManager: ServerChangeManager,
	private val sessionCacheManager: SessionCacheManager,
	private val bannerDataManager: CosmosBannerDataManager
) {

	private fun switchServer(switchServerDataHolder: SwitchServerDataHolder, transportManager: TransportServiceManager, listener: AccountDataChangedListener) {
		// The server key depends on the DMA invert flag, and the address is Demo when switching to
		// demo and Live otherwise.
		val serverKey = serverChangeManager.resolveServerKey(switchServerDataHolder.isShouldInvertDMA)
		val changeServerAction = ChangeServerAction(transportManager, serverKey, if (switchServerDataHolder.isSwitchToDemo) Demo else Live, switchServerDataHolder.isForceConnectRequired)
		// The listener is notified only through the callback passed to execute.
		changeServerAction.execute { notifyDataChanged(listener) }
	}

	private fun notifyDataChanged(listener: AccountDataChangedListener) {
		listener.onAccountDataChanged()
	}

	private fun postSwitchEvent(switchServerDataHolder: SwitchServerDataHolder) {
		val userInfoTO = UserInfoLO.getInstance(app.registry).userInfo
		// The deposit prompt takes priority: with the feature on, no first deposit made and a real
		// account, it is set and the popup check is skipped.
		if (app.properties.isFeatureEnabled("deposit.before.registration.enabled") && !userInfoTO.isFirstDeposit && app.isRealAccount()) {
			// The boolean is true when the user's bonus map is not empty.
			app.setPostSwitchAccountEvent(DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfoTO)))
			return
		}
		// The pre-registration popup is queued only when switching to real while registration is
		// incomplete.
		if (!switchServerDataHolder.isSwitchToDemo && !UserUtils.isRegistrationCompleted(UserInfoLO.getInstance(app.registry).userInfo)) {
			app.setPostSwitchAccountEvent(ShowPreRegistrationPopupEvent(this, PreRegistrationPopupType.SWITCH_FROM_DEMO))
		}
	}

	/**
	 * Returns true when the stored id belongs to the other mode and is replaced, and false for an
	 * empty id or no mismatch. For example, in demo mode with the real id stored, the id becomes
	 * the demo id.
	 */
	private fun swapTradingAccount(): Boolean {
		val info = app.loginInfo
		if (!TextUtils.isEmpty(info.tradingAccountId)) {
			val isReal = app.isRealAccount()
			val accounts: AccountsResponseTO = AccountLO.getInstance(app.registry).accounts
			if (!isReal && info.tradingAccountId == accounts.realTradingPlatformAccountId) {
				info.tradingAccountId = accounts.demoTradingPlatformAccountId
				return true
			}
			if (isReal && info.tradingAccountId == accounts.demoTradingPlatformAccountId) {
				info.tradingAccountId = accounts.realTradingPlatformAccountId
				return true
			}
		}
		return false
	}

	fun switchAccount(switchServerDataHolder: SwitchServerDataHolder, transportManager: TransportServiceManager, listener: AccountDataChangedListener) {

		// Skipped when loginInfo is null, and the remaining steps still run.
		app.loginInfo?.let { it.isLastLoginDemo = switchServerDataHolder.isSwitchToDemo }

		postSwitchEvent(switchServerDataHolder)

		// Cached sessions are cleared only when the id could not be swapped in place.
		if (!swapTradingAccount()) {
			sessionCacheManager.clearCurrentSessions()
		}

		switchServer(switchServerDataHolder, transportManager, listener)
	}

	fun switchAccountWithEvents(switchServerDataHolder: SwitchServerDataHolder, transportManager: TransportServiceManager, uiEventListener: UIEventListener, listener: AccountDataChangedListener) {
		// Each call creates a fresh FifoUIEventPerformer and gives it the UI listener before the
		// switch begins.
		FifoUIEventPerformer().addListener(uiEventListener)
		switchAccount(switchServerDataHolder, transportManager, listener)
	}
}
