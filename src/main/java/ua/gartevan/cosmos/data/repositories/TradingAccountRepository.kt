/*
 * Declares what a trading-account data source provides: direct access to the current account and
 * its types, LiveData for account ids and progress, a Flow of account responses for given request
 * params, and suspend loading of tiered margin data per symbol. Implementations decide how sync
 * and reset refresh this state.
 */
package ua.gartevan.cosmos.data.repositories

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.data.dto.TieredMarginResponse
import ua.gartevan.cosmos.request.RequestParams

/**
 * Most properties are nullable, so callers must handle a missing account or type. accountId is
 * "" while there is no account, and accountsLiveData carries it.
 */
interface TradingAccountRepository {

    /**
     * The account itself is non-nullable, unlike the manage-accounts data and both type
     * properties.
     */
    val account: AccountTO

    fun getManageAccounts(): ManageAccountsTO?

    val accountsLiveData: LiveData<String>

    suspend fun loadAccountForSymbol(symbol: String): FreeFormApiResponse<TieredMarginResponse>

    val progressLiveData: ProgressLiveData

    val instrumentType: TradingAccountInstrumentTypeEnum?

    val platformType: TradePlatformTypeEnum?

    val accountId: String

    fun observeChanges(requestParams: RequestParams): Flow<AccountsResponseTO>

    fun sync()

    fun reset()

}
