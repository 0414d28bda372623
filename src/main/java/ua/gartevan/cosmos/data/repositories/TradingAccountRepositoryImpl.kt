/*
 * Serves the current trading account to screens. The account and its code come from the
 * application; the instrument type, platform type and manage-accounts info come from the
 * transport; account changes come from a subscription executor. accountsLiveData turns that
 * subscription into a stream of the current account code. loadAccountForSymbol turns a
 * callback-based FreeForm request into a suspending call and keeps progressLiveData true while it
 * runs. Sync and reset go straight to the transport.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.data.api.TieredMarginCallListener
import ua.gartevan.cosmos.data.dto.TieredMarginResponse
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.subscription.account.AccountSubscriptionExecutor
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData

/**
 * The current trading account, read from the account live object. Koin keeps one instance, so
 * the accounts and progress live data are shared by every screen.
 */
@ExperimentalCoroutinesApi
class TradingAccountRepositoryImpl(
    private val api: TransportApiService,
    private val application: CosmosApplication
) : TradingAccountRepository {

    /**
     * False while idle; only loadAccountForSymbol raises and lowers it.
     */
    override val progressLiveData = ProgressLiveData(false)

    /**
     * Built on first read only. Each emission of the account subscription is mapped to this
     * repository's accountId, read at that moment, not to a field of the emitted response.
     */
    override val accountsLiveData: LiveData<String> by lazy {
        SourceFlowLiveData(observeChanges(RequestParams(this)).map { accountId })
    }

    /**
     * The first account of the account live object, or AccountTO.EMPTY before any arrived.
     */
    override val account: AccountTO
        get() = application.account

    /**
     * Goes straight to the transport, so the result may be null.
     */
    override fun getManageAccounts(): ManageAccountsTO? = api.getManageAccountsInfo()

    /**
     * The tiered margin of the symbol for the current account, over the FreeForm tunnel.
     */
    override suspend fun loadAccountForSymbol(symbol: String): FreeFormApiResponse<TieredMarginResponse> {
        // Raised before the request is built, so observers see progress even if building or
        // sending it throws.
        progressLiveData.setValueIfChanged(true)
        try {
            // Suspends until TieredMarginCallListener resumes the continuation. The body is a
            // one-key JSON object: symbol "EURUSD" sends {"symbol":"EURUSD"}.
            return suspendCancellableCoroutine { continuation ->
                FreeFormAction(
                    AndroidActionData(application.applicationContext, FifoUIEventPerformer()),
                    TieredMarginCallListener(continuation)
                ).setBody(JSONObject().put("symbol", symbol).toString())
                    .setRequestPath("/dxmobile/tieredMarginCall")
                    .execute()
            }
        } finally {
            // Runs on success, failure and cancellation, so the flag does not stay raised after
            // this call ends.
            progressLiveData.setValueIfChanged(false)
        }
    }

    override val instrumentType: TradingAccountInstrumentTypeEnum?
        get() = api.instrumentType

    override val platformType: TradePlatformTypeEnum?
        get() = api.tradePlatformType

    /**
     * An empty string when the account has no code.
     */
    override val accountId: String
        get() = account?.accountCode.orEmpty()

    /**
     * Each call builds a new executor, so every caller gets its own subscription.
     */
    override fun observeChanges(requestParams: RequestParams): Flow<AccountsResponseTO> =
        AccountSubscriptionExecutor(application).subscribe(requestParams)

    override fun sync() = api.scheduleSync()

    override fun reset() = api.resetState()
}
