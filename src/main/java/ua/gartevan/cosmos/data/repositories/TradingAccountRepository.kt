package ua.gartevan.cosmos.data.repositories

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.gartevan.cosmos.request.RequestParams

/**
 * Most getters and `observeChanges` return nullable values, so callers must handle a missing
 * account, type or flow.
 */
interface TradingAccountRepository {

    fun getAccount(): AccountTO?

    fun getManageAccounts(): ManageAccountsTO?

    fun getAccountsLiveData(): LiveData<*>?

    suspend fun loadAccountForSymbol(symbol: String)

    fun getProgressLiveData(): ProgressLiveData?

    fun getInstrumentType(): TradingAccountInstrumentTypeEnum?

    fun getPlatformType(): TradePlatformTypeEnum?

    fun getAccountId(): String?

    fun observeChanges(requestParams: RequestParams): Flow<*>?

    fun sync()

    fun reset()

}
