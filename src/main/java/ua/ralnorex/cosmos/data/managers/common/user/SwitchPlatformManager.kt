/*
 * Handles a SwitchPlatform action by switching between the real and demo accounts. It first sends
 * an analytics event with the current platform type name. Then it asks the accounts data manager
 * to switch to the action's account with the opposite account type.
 */
package ua.ralnorex.cosmos.data.managers.common.user

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountSwitchRealDemoClickEvent
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.data_manager.BaseSingleDataManager
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository

class SwitchPlatformManager(
  private val application: CosmosApplication,
  private val analyticsManager: BaseAnalyticsManager,
  private val tradingAccountRepository: TradingAccountRepository,
  private val accountsDataManager: CosmosAccountsDataManager,
) : BaseSingleDataManager() {
    
    fun switchPlatform(action: SwitchPlatform) {
        // When platformType is null, the event is sent with a null type name.
        val currentAccountType = tradingAccountRepository.platformType?.name
        analyticsManager.trackEvent(AccountSwitchRealDemoClickEvent(currentAccountType))
        val targetAccountId = action.accountId
        // The target type is the opposite of the current one: a demo account gives REAL, and any
        // other account gives DEMO.
        val accountType = application.isDemoAccount().let {
            if (it) {
                TradingAccountTypeEnum.REAL
            } else {
                TradingAccountTypeEnum.DEMO
            }
        }
        accountsDataManager.switchToAccount(
          targetAccountId,
          accountType,
          true
        )
        
    }
}
