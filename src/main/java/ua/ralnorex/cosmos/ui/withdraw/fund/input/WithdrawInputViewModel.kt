/*
 * Backs a withdrawal amount input screen. On creation it starts three coroutines on
 * Dispatchers.IO: one asks the repo to load accounts, one turns the repo's input state into the
 * account list and the current selection, and one rechecks the typed amount whenever the amount or
 * the selection changes. An amount is valid only if it is greater than zero and no more than the
 * selected account's available balance; the result sets the error flag, the error text and whether
 * submit is enabled. The limit query and the position validation run only on request. Their
 * results go out through a SharedFlow and a Channel, and both read the shared selectedAccountFlow.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawItemAccount
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitExecutor
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitParams
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitResponse
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalValidateRsp
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawInputState
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

class WithdrawInputViewModel(
    private val cosmosApp: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val withdrawRepo: WithdrawRepo,
    private val withdrawalLimitExecutor: WithdrawalLimitExecutor,
) : BaseWithdrawCommonViewModel() {

    // ------------------ 状态 ------------------
    private val loadingState = MutableStateFlow(true)
    /**
     * loadingState starts as true, so the loading indicator stays on until the repo reports
     * Success or Error.
     */
    val loadingLiveData = loadingState.asLiveData()

    private val accountsState = MutableStateFlow<List<WithdrawItemAccount>>(emptyList())
    /**
     * The getter returns the mutable flow itself, typed as StateFlow.
     */
    val accountsStatePublic: StateFlow<List<WithdrawItemAccount>> get() = accountsState

    private val selectedAccountFlow = MutableStateFlow<WithdrawItemAccount?>(null)
    val selectedAccount: StateFlow<WithdrawItemAccount?> = selectedAccountFlow

    override val titleLiveData = MutableLiveData<Int>(R.string.pI)

    val selectTextFlow = MutableStateFlow("")
    val currencyFlow = MutableStateFlow("")

    // 输入 金额
    val amountFlow = MutableStateFlow("")

    // 输入错误标记
    val inputErrorFlow = MutableStateFlow(false)
    /**
     * Starts with the same R.string.Mm0 text that checkInputValid chooses for any nonzero amount.
     */
    val errorTextFlow = MutableStateFlow(localizationManager.getText(R.string.Mm0))

    val availableTextFlow = MutableStateFlow("")
    val submitEnabledFlow = MutableStateFlow(false)

    /**
     * A rendezvous channel: send suspends until a collector of validationFlow takes the value, and
     * each result reaches only one collector.
     */
    private val validationChannel = Channel<WithdrawalValidateRsp>()
    val validationFlow = validationChannel.receiveAsFlow()

    // 使用 SharedFlow 来广播 limit 的事件
    private val limitEventFlow = MutableSharedFlow<WithdrawalLimitResponse>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * With replay 0 and one extra slot that drops the oldest value, emit never suspends. A result
     * emitted while nobody is collecting is lost, and late subscribers never see earlier results.
     */
    val limitEvents = limitEventFlow.asSharedFlow()

    /**
     * Each function runs in its own IO coroutine. The two monitor functions keep collecting until
     * viewModelScope is cancelled, so they cannot run one after another in a single coroutine.
     */
    init {
        //加载账户信息
        listOf(
            ::fetchAvailableAccount,
            // 监听 可用账户，并回显
            ::monitorAvailableAccount,
            // 计算逻辑
            ::monitorTriggerCalculate,
        ).forEach { function ->
            viewModelScope.launch(Dispatchers.IO) {
                function.invoke()
            }
        }
    }
    /**
     * Example with 100 available: "150" is invalid, so the error flag is true and submit is off.
     * "50" is valid. "0" is invalid and picks the R.string.Nm0 text. For blank input the error
     * flag stays false whatever parseDecimal returns. This runs on an IO thread, and StateFlow
     * values may be set from any thread.
     */
    private fun checkInputValid(beforeTextChanged: String) {
        logDebug(this, "fifi checkInputValid=$beforeTextChanged")
        val amountBigDecimal = CashierCalculateUtils.parseDecimal(beforeTextChanged)
        val account = selectedAccountFlow.value
        val available = account?.available ?: BigDecimal.ZERO
        val isValid =
            amountBigDecimal <= available && amountBigDecimal > BigDecimal.ZERO

        errorTextFlow.value = localizationManager.getText(
            if (amountBigDecimal.compareTo(
                    BigDecimal.ZERO
                ) == 0
            ) R.string.Nm0 else R.string.Mm0
        )

        inputErrorFlow.value = beforeTextChanged.isNotBlank() && !isValid
        submitEnabledFlow.value = isValid
    }

    /**
     * 加载可提现账户
     */
    private suspend fun fetchAvailableAccount() {
        // Nothing is returned here; the loaded accounts arrive later through
        // withdrawRepo.inputState, which monitorAvailableAccount collects.
        loadingState.value = true
        withdrawRepo.fetchAvailableAccount()
    }

    // Helper: handle Success result and update state
    private suspend fun handleSuccessState(state: WithdrawInputState.Success) {
        loadingState.value = false
        // update accounts
        val rsp = state.accountsRsp
        // Only index 0 is marked selected, and available is parsed from withdrawalAmount. A null
        // response or a null list gives an empty list, so no account is found as selected and
        // applySelectedAccount(null) shows "--" placeholders.
        val newAccounts = rsp?.withdrawalAccounts?.mapIndexed { idx, acc ->
            WithdrawItemAccount(
                accountId = acc.accountId,
                currency = acc.currency,
                available = CashierCalculateUtils.parseDecimal(acc.withdrawalAmount),
                imgPath = acc.platformType,
                select = idx == 0,
                uiSelectText = "${acc.accountId} · ${acc.currency}"
            )
        } ?: emptyList()

        // Updates the list and the selection together on the main thread, so observers never see a
        // new list with the old selection.
        withContext(Dispatchers.Main.immediate) {
            accountsState.update { newAccounts }
            // pick first selected item
            val first = newAccounts.find { it.select }
            applySelectedAccount(first)
        }
    }

    /**
     * Each state is wrapped in runCatching, so a failure while handling one state is logged and
     * collection goes on with the next.
     */
    private suspend fun monitorAvailableAccount() {
        withdrawRepo.inputState.collect { state ->
            runCatching {
                when (state) {
                    is WithdrawInputState.Init -> {
                        loadingState.value = true
                    }

                    is WithdrawInputState.Success -> {
                        handleSuccessState(state)
                    }

                    is WithdrawInputState.Error -> {
                        loadingState.value = false
                    }
                }
            }.onFailure {
                logDebug(this, "fifi monitorAvailableAccount =${it.message}")
            }
        }
    }

    // combine: 当 amount 或 selected 变化时，重算
    private suspend fun monitorTriggerCalculate() {
        // combine selected + amount
        combine(selectedAccountFlow, amountFlow) { selected, amount -> selected to amount }
            // 仅在有选中账户时计算
            .filter { it.first != null }
            .collect { checkInputValid(it.second) }
    }

    /**
     * Setting selectedAccountFlow also triggers a recheck of the current amount through
     * monitorTriggerCalculate.
     */
    private fun applySelectedAccount(select: WithdrawItemAccount?) {
        val selected = select
        if (selected != null) {
            selectedAccountFlow.update { selected }
            selectTextFlow.value = selected.uiSelectText
            currencyFlow.value = selected.currency
            availableTextFlow.value = "${selected.available.formatWithMinimalDigits()} ${selected.currency}"
        } else {
            selectedAccountFlow.update { null }
            selectTextFlow.value = "--"
            currencyFlow.value = "--"
            availableTextFlow.value = "--"
        }
    }

    /**
     * 选择账户
     */
    fun selectAccount(select: WithdrawItemAccount) {
        // Rebuilds the list so that only entries with a matching accountId have select=true. The
        // argument itself is applied as the selection, not its copy from the list, so its own
        // select field may not match.
        val newList = accountsState.value.map { it.copy(select = (select.accountId == it.accountId)) }
        accountsState.update { newList }
        // apply selection based on current snapshot
        applySelectedAccount(select)
    }

    /**
     * 查询提现限额
     */

    fun getWithdrawalLimit() {
        // errors is set to true before the request and back to false after it completes.
        viewModelScope.launch {
            //转圈
            errors.setValueIfChanged(true)

            // With no selection the limit query is sent with an empty account code.
            val accountId = selectedAccountFlow.value?.accountId ?: ""
            val amount = amountFlow.value
            val param = WithdrawalLimitParams(
                accountCode = accountId,
                amount = amount,
                pSource = this@WithdrawInputViewModel
            )

            // executor.execute(param) 返回 HttpRestResponse<BaseResponse<WithdrawalLimitResponse>>
            val rsp = withdrawalLimitExecutor.execute(param)

            // Only a SUCCESS response whose code is the string "200" emits data. Any other outcome
            // emits nothing and shows no message.
            if (rsp is HttpRestResponse.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                val responseBase = rsp.response
                //这里判断 code  如果不是200 就不走了
                if (responseBase.code == "200") {
                    // 发射到 SharedFlow
                    limitEventFlow.emit(responseBase.data)
                }
            }
            errors.setValueIfChanged(false)
        }
    }

    fun withdrawalValidationCall() {
        viewModelScope.launch {
            runCatching {
                val accountId = selectedAccount.value?.accountId ?: ""
                // A missing or non-numeric account id is sent as 0L.
                val accountIdValue = accountId.toLongOrNull() ?: 0L
                // 在 IO 线程检查
                val validation = withContext(Dispatchers.IO) {
                    // timeout comes from the base class. Exceeding it throws, and onFailure below
                    // shows the R.string.M4 toast.
                    withTimeout(timeout) {
                        withdrawRepo.withdrawalPositionValidationCall(accountIdValue)
                    }
                }
                logDebug(this, "fifi accountId=${accountId} withdrawalValidateRsp=${validation}")

                // Suspends until the screen collects validation, so errors is reset only after the
                // result has been handed over.
                validationChannel.send(validation)
                errors.setValueIfChanged(false)
            }.onFailure {
                logDebug(this, "fifi withdrawalValidationCall error=${it.message}")
                toastMessage(ShowMessage(message = localizationManager.getText(R.string.M4)))
                errors.setValueIfChanged(false)
            }
        }
    }

    // Public flows
    val availableTextFlowPublic: MutableStateFlow<String>
        get() = availableTextFlow
    /**
     * These getters return the same mutable flows, not read-only views, so callers can write to
     * them. Writing to amount is how typed input reaches monitorTriggerCalculate.
     */
    val submitEnabled: MutableStateFlow<Boolean>
        get() = submitEnabledFlow
    val inputError: MutableStateFlow<Boolean>
        get() = inputErrorFlow
    val errorText: MutableStateFlow<String>
        get() = errorTextFlow
    val amount: MutableStateFlow<String>
        get() = amountFlow
    val loadingLiveDataPublic: LiveData<Boolean>
        get() = loadingLiveData
    val currency: MutableStateFlow<String>
        get() = currencyFlow
    val selectText: MutableStateFlow<String>
        get() = selectTextFlow
    /**
     * Backed by the channel, so two collectors would split results between them rather than each
     * getting every result.
     */
    val validation: Flow<WithdrawalValidateRsp>
        get() = validationFlow
    val limitEventsPublic: SharedFlow<WithdrawalLimitResponse>
        get() = limitEvents
}
