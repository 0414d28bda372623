/*
 * Loads the withdrawal methods and the commission for one requested amount, merges them into a
 * display list, and submits the chosen methods. The init block starts three coroutines on
 * Dispatchers.Default. One collects the repository's method state, one asks the repository to
 * fetch the methods, and one fetches the fee. Both the fee path and the method path write into
 * detailStateFlow and then call the synchronized applyAllocation, which rebuilds methodItemsFlow
 * from WithdrawMethodAllocator's result. Later taps go through selectMethod, which reallocates
 * from the list on screen. Submit results and the bonus check leave as one-shot events through
 * channels.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestExecutor
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestParams
import com.ralmetro.android.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils.parseDecimal
import ua.ralnorex.cosmos.ui.withdraw.WithdrawUtils
import ua.ralnorex.cosmos.ui.withdraw.base.BaseWithdrawCommonViewModel
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawAddMethodItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawHeadItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodInsufficientItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawUnableGroupHeadItem
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawSubmitParam
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawalPaymentMethod
import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawSubmitRsp
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawDetailState
import ua.ralnorex.cosmos.ui.withdraw.data.state.WithdrawMethodState
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo
import ua.gartevan.cosmos.utils.logDebug

/**
 * All inputs for the screen come from withdrawParam: the account, platform type, currency and the
 * entered amount as a string. Every fetch, fee calculation and submit reads from it.
 */
class WithdrawSelectMethodViewModel(
    private val cosmosApp: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val withdrawRepo: WithdrawRepo,
    private val withdrawParam: WithdrawMethodParam,
    private val feeRequestExecutor: WithdrawalFeeRequestExecutor,
    private val tradingAccountsDataManager: TradingAccountsDataManager,
) : BaseWithdrawCommonViewModel() {

    // 列表全量
    private val methodItemsFlow = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Exposes the same flow typed as read-only, so collectors cannot write the display list.
     */
    private val methodItemsReadOnlyFlow: StateFlow<List<Any>> = methodItemsFlow

    // 详情全量
    private val detailStateFlow = MutableStateFlow(
        WithdrawDetailState(
            inputWithdraw = parseDecimal(withdrawParam.inputWithdraw),
            currency = withdrawParam.currency
        )
    )
    /**
     * Read-only view of the detail state. It holds the amount after commission and the mapped
     * methods that allocation starts from.
     */
    private val detailStateReadOnlyFlow: StateFlow<WithdrawDetailState> = detailStateFlow

    /**
     * Keeps the last allocator decision on showing the add-method row, so selectMethod can rebuild
     * the list without rerunning allocation.
     */
    private val addNewMethodFlow = MutableStateFlow(false)
    private val enoughSelectedFlow = MutableStateFlow(false)

    /**
     * Written by the fee coroutine and read inside applyAllocation, which may run on another
     * Default thread.
     */
    @Volatile
    private var feeLoaded = false

    // 页面标题
    override val titleLiveData = MutableLiveData(R.string.co0)

    // 结果
    private val submitResultChannel = Channel<WithdrawSubmitRsp>()
    /**
     * receiveAsFlow hands each result to a single collector. Because the channel is unbuffered,
     * send suspends until one is collecting.
     */
    private val submitResultFlow = submitResultChannel.receiveAsFlow()

    // 是否有贷金账金
    private val bonusesChannel = Channel<Boolean>()
    private val bonusesFlow = bonusesChannel.receiveAsFlow()

    /**
     * Launch order does not fix completion order. Only the fee step sets feeLoaded, so the list
     * waits for it whenever the amount is not yet above zero.
     */
    init {

        listOf(
            ::monitorMethodsStateChange,
            ::fetchMethods,
            ::fetchWithdrawFee
        ).forEach {
            // Each step runs in its own coroutine, so the fee and the method list can arrive in
            // either order, even at once; both paths end in applyAllocation, one call at a time, so
            // the later call works from both.
            viewModelScope.launch(Dispatchers.Default) {
                it()
            }
        }
    }

    /**
     * Builds the rows in this order: header, usable methods, optional insufficient tip, then a
     * group header with unusable methods (only when there are any), and finally the add-method row
     * with its note.
     */
    private fun buildDisplayList(
        methodItems: List<WithdrawMethodItem>,
        addNewMethod: Boolean,
        showInsufficientSelectionTip: Boolean
    ): List<Any> {
        // isAbleGroup splits the methods, and each half keeps its incoming order.
        val hasAmountItems = methodItems.filter { it.isAbleGroup }
        val noAmountItems = methodItems.filterNot { it.isAbleGroup }

        return buildList {
            // head
            add(WithdrawHeadItem())

            // method
            addAll(hasAmountItems)

            // insufficient tip
            if (showInsufficientSelectionTip) {
                add(
                    WithdrawMethodInsufficientItem(
                        resId = R.string.Tk0
                    )
                )
            }

            // 0.00
            if (noAmountItems.isNotEmpty()) {
                add(WithdrawUnableGroupHeadItem())
                addAll(noAmountItems)
            }

            // add new payment method
            if (addNewMethod) {
                add(WithdrawAddMethodItem())
                add(
                    WithdrawMethodInsufficientItem(
                        resId = R.string.Om0
                    )
                )
            }
        }
    }

    /**
     * Computes the amount left after commission. For example, input "1000", commission "2" and
     * commissionAmount "20" give withdrawFee 0.02, withdrawFeeRate "2%" and realWithdraw 980.
     */
    private suspend fun fetchWithdrawFee() {
        val feeParams = WithdrawalFeeRequestParams(
            withdrawParam.inputWithdraw,
            withdrawParam.accountId,
            withdrawParam.platformType,
            this,
            false
        )
        // A null data means no commission: the whole input becomes realWithdraw and the rate is
        // "0%".
        val withdrawalFee = feeRequestExecutor.execute(feeParams).data
        detailStateFlow.update { old->
            if (withdrawalFee != null && withdrawalFee.eligibleForCommission) {
                val percent = withdrawalFee.withdrawalCommission
                val percentValue = "${percent}%"
                // Dividing by 100 always terminates, so the unscaled BigDecimal divide cannot
                // throw here.
                val withdrawFee = parseDecimal(percent).divide(BigDecimal(100))
                val withdrawFeeAmount = parseDecimal(withdrawalFee.commissionAmount)
                // If the commission is equal to or larger than the input, the result is zero or
                // negative. applyAllocation then shows the methods without allocating.
                val realWithdraw = parseDecimal(withdrawParam.inputWithdraw) - withdrawFeeAmount
                old.copy(
                    realWithdraw = realWithdraw,
                    withdrawFee = withdrawFee,
                    withdrawFeeAmount = withdrawFeeAmount,
                    expectedAmount = realWithdraw,
                    withdrawFeeRate = percentValue,
                )
            } else {
                val realWithdraw = parseDecimal(withdrawParam.inputWithdraw)
                old.copy(
                    realWithdraw = realWithdraw,
                    withdrawFee = BigDecimal.ZERO,
                    withdrawFeeAmount = BigDecimal.ZERO,
                    expectedAmount = realWithdraw,
                    withdrawFeeRate = "0%",
                )
            }
        }
        // The flag is set after the state update and before applyAllocation, so that call sees
        // both the flag and the new amount.
        feeLoaded = true
        applyAllocation()
    }

    /**
     * This is the after-commission amount, not the entered one. Allocation and the enough check
     * are measured against it.
     */
    private fun getWithdrawAmount(): BigDecimal = detailStateFlow.value.realWithdraw

    private fun hasWithdrawAmount(): Boolean = getWithdrawAmount() > BigDecimal.ZERO

    /**
     * Sums realWithdrawValue over selected items only. For example, 300 + 700 against 980 gives
     * true.
     */
    private fun isEnoughSelected(methodItems: List<WithdrawMethodItem>): Boolean =
        methodItems.filter { it.isSelect }
            .sumOf { it.realWithdrawValue } >= getWithdrawAmount()

    /**
     * Suspends for the life of viewModelScope and handles every state the repository emits. That
     * includes results from later fetches.
     */
    private suspend fun monitorMethodsStateChange() {
        withdrawRepo.getMethodState().collect { state->
            logDebug("fifi monitorMethodsStateChange $state")
            when (state) {
                is WithdrawMethodState.Init -> {}
                is WithdrawMethodState.Error -> {
                    // On error, the spinner is cleared and the list stays as it was.
                    loading.setValueIfChanged(false)
                }
                is WithdrawMethodState.Success -> {
                    applyWithdrawMethods(state)
                }
            }
        }
    }

    private fun applyWithdrawMethods(state: WithdrawMethodState.Success) {
        // A missing method list maps to an empty list, which still goes through allocation.
        val methodItems = state.methodsRsp.withdrawalPaymentMethods
            ?.map {
                val cardName = WithdrawUtils.localizeCardType(it.paymentMethodName, localizationManager)
                WithdrawMethodItem(
                    id = it.paymentMethodId.toString(),
                    paymentAccount = it.paymentAccount,
                    paymentMethodName = it.paymentMethodName,
                    availableLimitAmount = it.availableLimitAmount,
                    availableLimitAmountDecimal = parseDecimal(it.availableLimitAmount),
                    currency = it.currency.orEmpty(),
                    latestUseTime = it.latestUseTime,
                    isPayout = it.isPayout,
                    paymentProcessorName = it.paymentProcessorName.orEmpty(),
                    cardName = cardName,
                    logText = "${it.paymentMethodId ?: 0}#${it.paymentMethodName}#${it.availableLimitAmount}#${it.isPayout}#${it.paymentProcessorName}"
                )
            }
            .orEmpty()

        detailStateFlow.update {
            it.copy(withdrawMethods = methodItems)
        }
        // If the fee has not arrived yet and the amount is not above zero, this call ends without
        // output, and the later fee call builds the list.
        applyAllocation()
    }

    /**
     * Runs only while realWithdraw is above zero; when the fee makes it zero or less, this clears
     * the loading flag and shows the methods without allocation.
     */
    @Synchronized
    private fun applyAllocation() {
        // Before feeLoaded is set, this branch returns without touching the list, so methods are
        // never shown unallocated just because they arrived first.
        if (!hasWithdrawAmount()) {
            if (feeLoaded) {
                loading.setValueIfChanged(false)
                methodItemsFlow.value = buildDisplayList(
                    methodItems = detailStateFlow.value.withdrawMethods,
                    addNewMethod = addNewMethodFlow.value,
                    showInsufficientSelectionTip = false
                )
            }
            return
        }
        loading.setValueIfChanged(false)
        // The allocator's items carry the selection and per-method amounts. Its addNewMethod flag
        // is stored so later rebuilds keep it.
        val result = WithdrawMethodAllocator.allocate(
            methods = detailStateFlow.value.withdrawMethods,
            withdrawAmount = getWithdrawAmount()
        )
        addNewMethodFlow.value = result.addNewMethod
        enoughSelectedFlow.value = isEnoughSelected(result.items)
        methodItemsFlow.value = buildDisplayList(
            methodItems = result.items,
            addNewMethod = result.addNewMethod,
            showInsufficientSelectionTip = false
        )
    }

    /**
     * Only starts the fetch. The methods arrive through the repository state that
     * monitorMethodsStateChange collects, and that collector clears loading.
     */
    suspend fun fetchMethods() {
        loading.setValueIfChanged(true)
        withdrawRepo.fetchSelectWithdrawMethods(withdrawParam)
    }

    /**
     * Returns the mutable flow itself, so anything holding it can also set the value.
     */
    fun getEnoughSelectedFlow(): MutableStateFlow<Boolean> = enoughSelectedFlow

    fun getBonusesFlow() = bonusesFlow

    fun getSubmitResultFlow(): Flow<WithdrawSubmitRsp> = submitResultFlow

    fun getMethodItemsState(): StateFlow<List<Any>> = methodItemsReadOnlyFlow

    fun getDetailState(): StateFlow<WithdrawDetailState> = detailStateReadOnlyFlow

    /**
     * The result goes out through bonusesChannel. A timeout from withTimeout is a Throwable, so it
     * lands in the catch and shows the generic message.
     */
    fun queryAnyBonusesAmount() {
        errors.setValueIfChanged(true)
        viewModelScope.launch {
            val accountId = withdrawParam.accountId
            try {
                val isHasAnyBonusesAmount = withTimeout(timeout) {
                    tradingAccountsDataManager.hasAnyBonusesAmount(accountId)
                }
                logDebug("fifi accountId=$accountId isHasAnyBonusesAmount=$isHasAnyBonusesAmount")
                // Suspends until a collector receives, because the channel has no buffer.
                bonusesChannel.send(isHasAnyBonusesAmount)
            } catch (e: Throwable) {
                logDebug("fifi queryAnyBonusesAmount error=${e.message}")
                toastMessage(ShowMessage(message = localizationManager.getText(R.string.M4)))
                errors.setValueIfChanged(false)
            }
        }
    }

    // 提交
    fun submitWithdraw() {
        // The errors flag is raised before the request and lowered on every path below, including
        // a null result.
        errors.setValueIfChanged(true)
        viewModelScope.launch {
            // Takes only rows that are both selected and given a positive amount. Header, tip and
            // add rows are dropped by the type filter.
            val paymentMethods = methodItemsFlow.value
                .filterIsInstance<WithdrawMethodItem>()
                .filter { it.isSelect }
                .filter { it.realWithdrawValue > BigDecimal.ZERO }
                .map {
                    WithdrawalPaymentMethod(
                        paymentMethodId = it.id,
                        paymentMethodName = it.paymentMethodName,
                        paymentProcessorName = it.paymentProcessorName,
                        paymentAccount = it.paymentAccount,
                        withdrawalAmount = it.realWithdrawValue.toString(),
                        currency = it.currency
                    )
                }
            val cosmosParam = WithdrawSubmitParam(
                accountCode = withdrawParam.accountId,
                withdrawalAmount = withdrawParam.inputWithdraw,
                currency = withdrawParam.currency,
                withdrawalPaymentMethods = paymentMethods
            )
            try {
                val submitResult = withTimeout(timeout) {
                    withdrawRepo.submitWithdrawalRequest(cosmosParam)
                }
                // A null result sends no event, but the flag below is still cleared.
                if (submitResult != null) {
                    submitResultChannel.send(submitResult)
                }

                errors.setValueIfChanged(false)

            } catch (e: Throwable) {
                toastMessage(ShowMessage(message = localizationManager.getText(R.string.M4)))
                errors.setValueIfChanged(false)
            }
        }
    }

    // 支付方式选择与更新
    fun selectMethod(select: WithdrawMethodItem) {
        // Works from the rows currently displayed, so the current selection state is the starting
        // point.
        val result = WithdrawMethodAllocator.select(
            methods = methodItemsFlow.value.filterIsInstance<WithdrawMethodItem>(),
            clickedId = select.id,
            withdrawAmount = getWithdrawAmount()
        )

        enoughSelectedFlow.value = isEnoughSelected(result.items)
        methodItemsFlow.value = buildDisplayList(
            methodItems = result.items,
            addNewMethod = addNewMethodFlow.value,
            showInsufficientSelectionTip = result.showInsufficientSelectionTip
        )
    }

}
