/*
 * Holds the state for the aggregated payment method list; on construction it sets a title
 * resource, calls bindSubmitEnabled and starts a fetch in viewModelScope. The fetch asks the
 * cashier repository for the methods of the given account, currency and payment method. Each
 * result becomes a UiAggregatedIem, and the list is published through a StateFlow that
 * getMethodList exposes read-only. On failure the list is emptied and the error message is offered
 * on a channel. errorLiveData is set true before the request and false after it, whatever the
 * outcome.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.gartevan.cosmos.data.repositories.AccountRepository

class AggregatedMethodModel(
    aggregateParam: RequestAggregateParam,
    app: CosmosApplication,
    localizationManager: LocalizationManager,
    accountRepository: AccountRepository,
    cashierRepository: CashierRepository,
    requestDepositCallExecutor2: RequestDepositCallExecutor2
) : BasePaymentViewModel(
    app,
    localizationManager,
    accountRepository,
    cashierRepository,
    requestDepositCallExecutor2
) {
    val aggregateParam = aggregateParam
    private val app = app
    val localizationManager2 = localizationManager
    private val accountRepository2 = accountRepository
    val cashierRepository2 = cashierRepository
    private val depositCallExecutor = requestDepositCallExecutor2
    /**
     * Starts as an empty list, so collectors see an empty list until the first fetch finishes.
     */
    private val methodListState = MutableStateFlow(emptyList<UiAggregatedIem>())
    private val errorChannel = Channel<String>()
    private val errorFlow = errorChannel.receiveAsFlow()
    private var initialized: Boolean = true
    private var retryAvailable: Boolean = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field above
     * is set before the fetch starts; moving this block above them would launch the fetch against
     * uninitialized fields.
     */
    init {
        titleRes.value = R.string.q9
        bindSubmitEnabled()
        fetchAggregatedMethodList()
    }

    private fun fetchAggregatedMethodList() {
        viewModelScope.launch {
            // Capturing the throwable moves failure handling after the try block, and the reset of
            // errorLiveData then runs on both paths.
            var exception: Throwable? = null
            errorLiveData.value = true
            try {
                // For a key k the name is looked up as aggregated_payment_method_k, key and type
                // are copied unchanged, and a null iconLink becomes an empty string; catching
                // Throwable also catches a CancellationException raised here.
                val resp = cashierRepository2.fetchAggregatedMethodList(aggregateParam.accountId, aggregateParam.currency, aggregateParam.paymentMethodId)
                // Falls back to the server-provided name when no localized title exists
                methodListState.value = resp.methodList.map { rsp ->
                    UiAggregatedIem(rsp.key, rsp.type, localizationManager2.getLocalizationMap()["aggregated_payment_method_${rsp.key}"] ?: rsp.name, rsp.iconLink ?: "")
                }
            } catch (t: Throwable) {
                exception = t
            }
            // A failure replaces any earlier list with an empty one, and a null message is sent as
            // an empty string.
            if (exception != null) {
                methodListState.value = emptyList()
                // On this rendezvous channel trySend does not suspend; the error is dropped when
                // no collector is waiting.
                errorChannel.trySend(exception.message ?: "")
            }
            errorLiveData.value = false
        }
    }

    /**
     * Both overrides read private flags that nothing in this class changes after construction.
     */
    override var canProceed: Boolean
        get() = initialized
        set(value) {}

    override var canGoBack: Boolean
        get() = retryAvailable
        set(value) {}

    /**
     * asStateFlow returns a read-only view of the same flow, so collectors see every update but
     * cannot write the list.
     */
    fun getMethodList(): StateFlow<List<UiAggregatedIem>> {
        return methodListState.asStateFlow()
    }
}
