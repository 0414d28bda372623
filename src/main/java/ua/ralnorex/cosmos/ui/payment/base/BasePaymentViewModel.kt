/*
 * Drives a deposit form. It loads a payment method's detail from CashierRepository and turns it
 * into per-currency items with preset amount buttons and optional crypto networks. It then
 * validates the typed amount and submits the deposit request. A usual path is
 * updateSelectedMethod, then syncMethodDetail, then selectPaymentCurrency or onInputChange, then
 * requestDepositCall. Form state sits in LiveData and StateFlow fields the UI binds to, and
 * one-off UI events go out through Channels read as flows. Each change to the amount, rate or
 * bonus fields recomputes a DepositAmountInfo and writes it to the repository; subclasses hook in
 * through onMethodSelected, the retry and crypto switches, and bindSubmitEnabled.
 */
package ua.ralnorex.cosmos.ui.payment.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.buildBonusAmounts
import ua.ralnorex.cosmos.ui.payment.calculateTotalAmount
import ua.ralnorex.cosmos.ui.payment.calculateTotals
import ua.ralnorex.cosmos.ui.payment.formatAmounts
import ua.ralnorex.cosmos.ui.payment.activities.ItemBonusCashField
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventManager
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.MethodDetailRsp
import ua.ralnorex.cosmos.ui.payment.data.RateRsp
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem
import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.payment.entity.MethodDetailItem
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

/**
 * The init block runs inside this constructor, before any subclass initializer, so the account
 * currency lookup and the customer fetch start before subclass fields exist.
 */
abstract class BasePaymentViewModel(
    private val application: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository,
    private val cashierRepository: CashierRepository,
    private val requestDepositExecutor: RequestDepositCallExecutor2
) : BasePaymentCommonViewModel() {

    /**
     * Resolved lazily through Koin on first use, which in this class is the first
     * selectPaymentCurrency call.
     */
    private val ftdEventManager: FtdEventManager by KoinJavaComponent.inject<FtdEventManager>(FtdEventManager::class.java)
    // 账户信息
    private val _accountInfo = MutableLiveData<MethodItemType>() //用户账户信息
    /**
     * Set only by updateSelectedMethod, as a MethodItemType built from the chosen MethodItem.
     */
    val accountInfo: LiveData<MethodItemType> get() = _accountInfo

    // 选择方式
    private val _selectedMethod = MutableLiveData<MethodItem?>() //选择的支付渠道
    /**
     * Holds the method last passed to updateSelectedMethod; createAggregateParam and the deposit
     * requests read its ids from here and fall back to empty strings when it is null.
     */
    val selectedMethod: LiveData<MethodItem?> get() = _selectedMethod
    private val _methodDetail = MutableLiveData<MethodDetailItem?>() //支付渠道详情
    /**
     * Set by syncMethodDetail on success and cleared to null on failure; checkValid,
     * getMinDepositAmount and selectPaymentCurrency read it and treat null as no data.
     */
    val methodDetail: LiveData<MethodDetailItem?> get() = _methodDetail

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    val tag = this::class.simpleName

    // 选择货币
    private val _currencyItems = MutableLiveData<List<CurrencyItem>>()
    val currencyItems: LiveData<List<CurrencyItem>> get() = _currencyItems
    /**
     * Plain currency code of the selected CurrencyItem; when it is null,
     * calculateDepositAmountInfo labels amounts with the account currency instead. statusText
     * exposes this same object.
     */
    val selectedCurrency = MutableLiveData<String>()
    private val _selectedCurrencyItem = MutableLiveData<CurrencyItem?>()
    /**
     * The CurrencyItem marked isSelected; its bounds drive checkValid and the error text, and its
     * tier lists drive the bonus calculation.
     */
    val selectedCurrencyItem: LiveData<CurrencyItem?> get() = _selectedCurrencyItem

    // 存款金额
    // 预设存款按钮，每次切换币种时重新生成
    private val depositItemsState = MutableStateFlow<List<DepositItem>?>(emptyList())
    /**
     * Carries the preset buttons with their live selection; selectDepositAmount and
     * setDepositItems change only this flow, never uiDepositItems.
     */
    val depositItemsFlow: StateFlow<List<DepositItem>?> = depositItemsState.asStateFlow()
    private val _uiDepositItems = MutableLiveData<List<DepositItem>?>()
    /**
     * Replaced only when the method detail loads or the currency changes, so it keeps the
     * selection the list had at that moment.
     */
    val uiDepositItems: LiveData<List<DepositItem>?> get() = _uiDepositItems
    private val pendingItems = MutableLiveData<Any?>()
    private val exchangeRate = MutableLiveData<String?>()
    /**
     * Read-only view of exchangeRate, consumed by parseAmountDecimal.
     */
    private val exchangeRateText: LiveData<String?> = exchangeRate

    //存款的详情
    val cashierState: StateFlow<DepositAmountInfo?> = cashierRepository.depositAmountFlow

    // crypto
    private val _cryptoNetworks = MutableLiveData<List<CryptoNetItem>?>()
    val cryptoNetworks: LiveData<List<CryptoNetItem>?> get() = _cryptoNetworks
    private val _selectedNetwork = MutableLiveData<CryptoNetItem?>()
    val selectedNetwork: LiveData<CryptoNetItem?> get() = _selectedNetwork

    /**
     * Bonus and cash rows handed in by setBonusCashFields; calculateDepositAmountInfo reads them
     * and treats null as an empty list.
     */
    private val bonusCashFields = MutableStateFlow<List<ItemBonusCashField>?>(emptyList())

    // 输入状态
    val inputAmount = MutableLiveData<String?>()
    val inputValid = MutableLiveData<Boolean>()
    val currencyPickerEnabled = MutableLiveData(true)
    /**
     * Mapped LiveData only emit after inputValid first gets a value, so inputInvalid and
     * isWarningVisible stay empty until the first onInputChange.
     */
    val inputInvalid = inputValid.map { !it }
    val detailLoading = MutableLiveData(false)
    val inputBackground = MutableLiveData(R.drawable.bg_deposit_input_normal)
    /**
     * Rebuilt whenever inputValid changes, reading inputAmount and selectedCurrencyItem at that
     * moment; onInputChange sets inputAmount first so the message sees the new amount.
     */
    val inputErrorMessage = inputValid.map { validateAmountMessage(!it) }

    /** The currency shown beside the amount field (layout_deposit_amount's statusText). */
    val statusText: MutableLiveData<String> get() = selectedCurrency
    /** The amount field's error icon, shown while the last input was invalid. */
    val isErrorVisible = MutableLiveData(false)
    /** The amount field's warning row with inputErrorMessage, shown while the input is invalid. */
    val isWarningVisible: LiveData<Boolean> get() = inputInvalid

    // 事件流
    private val selectPaymentChannel = Channel<Unit>()
    /**
     * Each of these is a rendezvous Channel, so send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to only one collector; an event sent with no collector
     * waits in its coroutine until viewModelScope is cancelled.
     */
    val selectPaymentFlow = selectPaymentChannel.receiveAsFlow()

    private val depositErrorInfoChannel = Channel<Unit>()
    val depositErrorInfoFlow = depositErrorInfoChannel.receiveAsFlow()

    private val selectCurrencyChannel = Channel<Unit>()
    val selectCurrencyFlow = selectCurrencyChannel.receiveAsFlow()

    private val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    private val loadingChannel = Channel<Unit>()
    val loadingFlow = loadingChannel.receiveAsFlow()

    // 存款结果
    protected val depositSuccessChannel = Channel<DepositCallResult>()
    /**
     * The protected channels can also be sent to by subclasses.
     */
    val depositSuccessFlow = depositSuccessChannel.receiveAsFlow()

    // 支付结果
    protected val depositPendingChannel = Channel<DepositCallResult>()
    val depositPendingFlow = depositPendingChannel.receiveAsFlow()

    // 吐司流
    protected val toastChannel = Channel<String>()
    val toastFlow = toastChannel.receiveAsFlow()

    private val networkClickChannel = Channel<Unit>()
    val networkClickFlow = networkClickChannel.receiveAsFlow()

    /**
     * Starts false and gets its sources only from bindSubmitEnabled.
     */
    val submitEnabled = MediatorLiveData(false)
    val submitEnabledState: LiveData<Boolean> get() = submitEnabled

    /**
     * Filled once in init from ManageAccountUtils; its currencyName is the rate target and the
     * account-currency label in the amount summary.
     */
    val accountCurrency = MutableLiveData<CurrencyTO?>()

    private val depositEnabled = MutableLiveData<Boolean?>(false)

    private val _depositLoadingState = MutableStateFlow(false)
    /**
     * Holds whether the customer is not POI verified, as computed by fetchCustomerUser, rather
     * than whether a request is running.
     */
    val depositLoadingState: StateFlow<Boolean> get() = _depositLoadingState

    protected open fun bindSubmitEnabled() {
        // Becomes true only when inputInvalid is exactly false, so an amount that was never
        // validated or that failed checkValid keeps submit disabled.
        submitEnabled.addSource(inputInvalid) { submitEnabled.value = inputInvalid.value == false }
    }

    /**
     * Must stay after the property declarations above: Kotlin runs initializers in source order,
     * so moving it up would make these calls write to accountCurrency and _depositLoadingState
     * before they exist.
     */
    init {
        initActiveAccount()
        fetchCustomerUser()
    }

    private fun initActiveAccount() {
        val accountCode: String = application.account.accountCode
        logDebug("fifi initActiveAccount accountCode=$accountCode")
        // May be null when the account code has no matching currency; readers then fall back to
        // "USD" or an empty name.
        val currencyTO = ManageAccountUtils.getCurrencyTO(application, accountCode)
        logDebug("fifi --> initActiveAccount=${currencyTO}")
        accountCurrency.setValue(currencyTO)
    }

    fun onCloseClick() {
        closePage()
    }

    /**
     * 输入错误点击提示信息
     */
    fun depositInputErrorInfoClick() {
        viewModelScope.launch {
            // Launched so a non-suspending click handler can hand the event to the rendezvous
            // channel without blocking.
            depositErrorInfoChannel.send(Unit)
        }
    }

    /**
     * 选择支付弹框
     */
    fun onSelectPayment() {
        viewModelScope.launch {
            selectPaymentChannel.send(Unit)
        }
    }

    fun toastMessage(message: String) {
        viewModelScope.launch {
            toastChannel.send(message)
        }
    }

    //region deposit method

    fun updateSelectedMethod(item: MethodItem) {
        // Only records the choice; the method's currencies and presets come later from
        // syncMethodDetail.
        _selectedMethod.value = item
        // The method block (layout_payment_method) reads the chosen method's name, description and limit as accountInfo.
        _accountInfo.value = MethodItemType(item.position, item.paymentType, item.iconLink, null, null, item.uiName, null,
            item.uiLocalIconRes, item.uiDescription, item.uiMaxLimitString, true, item.methodName)
    }

    /**
     * Turns the server's method detail into UI models: one CurrencyItem per configured currency
     * with its preset DepositItems, plus the crypto network list. isFirstDeposit is compared with
     * the string "true", so any other value, including null, picks the regular bounds and default
     * amount.
     */
    private fun buildMethodDetailItem(
        data: MethodDetailRsp,
        selectMethodItem: MethodItem
    ): MethodDetailItem {
        val currencyDepositData = data.paymentMethodsConfigurationCurrencies
        // Falls back to the first entry with a non-blank currency when the method's own currency
        // is not in the list. If there is no such entry, first throws NoSuchElementException,
        // which the catch in syncMethodDetail handles.
        val selectCurrency = currencyDepositData.find { it.currency == selectMethodItem.currency }
            ?: currencyDepositData.first { it.currency.isNotBlank() }
        // The lambda parameter shadows the outer list, so inside it currencyDepositData is one
        // currency's config.
        val currencyItems = currencyDepositData.map { currencyDepositData ->
            val (minAmount, maxAmount) = if (data.isFirstDeposit == "true") {
                currencyDepositData.firstDepositMinAmount to currencyDepositData.firstDepositMaxAmount
            } else {
                currencyDepositData.minAmount to currencyDepositData.maxAmount
            }

            // not first => not first  ｜ first => is first 用户背景 决定使用首存金额或非首存数据
            val defaultAmount =
                if (data.isFirstDeposit == "true") currencyDepositData.firstDepositDefaultAmount else currencyDepositData.notFirstDepositDefaultAmount

            // The comma lists are split without trimming, and a null list gives no presets or
            // tiers; for example "100,200,500" yields three preset buttons.
            val depositAmounts = currencyDepositData.depositAmounts?.split(",") ?: emptyList()
            val enterDepositAmounts = currencyDepositData.enterDepositAmounts?.split(",") ?: emptyList()
            val enterBonusAmounts = currencyDepositData.enterBonusAmounts?.split(",") ?: emptyList()

            val depositItems = depositAmounts
                .mapIndexed { index, item ->
                    //解析出每条 a 对有的 b  如果没有或者 0  就不显示 赠金
                    val bonusForItem = CashierCalculateUtils.calculateBonus(
                        enterDepositAmounts,
                        enterBonusAmounts,
                        item
                    )
                    val bonusForItemAmount = CashierCalculateUtils.formatStringAmount(bonusForItem, true)
                    val (isBonus, bonusTextColor) =
                        if (bonusForItemAmount == "+0") {
                            false to 0
                        } else {
                            true to R.drawable.bg_deposit_bonus // 当需要显示赠金时 使用赠金背景资源
                        }

                    // The id joins index, amount and currency, e.g. "0#100#USD" for the first
                    // preset of 100 USD, so ids stay distinct even when two presets share an
                    // amount. isSelected marks each preset equal to the default amount, so the
                    // matching button starts highlighted.
                    DepositItem(
                        itemId = "$index#$item#${currencyDepositData.currency}",
                        currency = currencyDepositData.currency,
                        depositAmount = item,
                        uiBonusAmount = bonusForItemAmount,
                        crmBonus = bonusForItem,
                        showUiBonus = isBonus,
                        depositAmountFormat = CashierCalculateUtils.formatStringAmount(item),
                        isSelected = CashierCalculateUtils.isEqualAmount(defaultAmount, item),
                        drawableRes = bonusTextColor
                    )
                }

            // Every entry whose currency equals selectCurrency's is marked selected, which is what
            // syncMethodDetail looks for with firstOrNull.
            return@map CurrencyItem(
                currency = currencyDepositData.currency,
                minAmount = currencyDepositData.minAmount,
                maxAmount = currencyDepositData.maxAmount,
                firstDepositMinAmount = currencyDepositData.firstDepositMinAmount,
                firstDepositMaxAmount = currencyDepositData.firstDepositMaxAmount,
                nonComplianceMinAmount = currencyDepositData.nonComplianceMinAmount,
                nonComplianceMaxAmount = currencyDepositData.nonComplianceMaxAmount,
                firstDepositDefaultAmount = currencyDepositData.firstDepositDefaultAmount,
                notFirstDepositDefaultAmount = currencyDepositData.notFirstDepositDefaultAmount,
                uiDepositDefaultAmount = CashierCalculateUtils.formatStringAmount(defaultAmount),
                uiMinAmount = minAmount,
                uiMaxAmount = maxAmount,
                depositItems = depositItems,
                enterDepositAmounts = enterDepositAmounts,
                enterBonusAmounts = enterBonusAmounts,
                currencyDepositData.currency,
                currencyDepositData.currency,
                isSelected = currencyDepositData.currency == selectCurrency.currency,
                flags = Flags.fromCurrency(currencyDepositData.currency)
            )
        }

        // The first network is preselected: "A,B" gives A selected and B not, and a null list
        // gives no networks.
        val netWorkList = data.digitalCurrencyNetworkList?.split(",")?.mapIndexed { i, name ->
            CryptoNetItem(
                network = name,
                isSelected = i == 0 // 第一个选中，其余不选中
            )
        } ?: emptyList()
        return MethodDetailItem(
            isFirstDeposit = data.isFirstDeposit,
            maxBonusAmount = data.maxBonusAmount,
            digitalNetworkList = netWorkList,
            currencyItems = currencyItems
        )

    }

    /**
     * Synchronizes the details of the specified payment method with the server.
     */
    fun syncMethodDetail(methodItem: MethodItem) {
        logDebug("fifi wwyy --> getPaymentMethodsDetailRequest start id=${methodItem.methodId}")
        // Posted before the launch; the matching false is posted after the try/catch, so the
        // progress flag clears on both success and failure.
        progressVisible.postValue(true)

        // viewModelScope runs on the main dispatcher, so the direct .value writes below happen on
        // the main thread.
        viewModelScope.launch {
            try {
                val rsp =
                    cashierRepository.fetchPaymentMethodDetailV4(methodItem = methodItem)
                logDebug("fifi getPaymentMethodsDetailRsp end=${rsp}")
                logDebug("fifi selectMethod=${methodItem}")
                //更新支付方式详情
                val methodDetail = buildMethodDetailItem(rsp, methodItem)
                _methodDetail.value = methodDetail

                // Networks are only published for subclasses that enable crypto; otherwise
                // cryptoNetworks keeps whatever it held before.
                if (isCryptoNetworkEnabled()) {
                    _cryptoNetworks.value = methodDetail.digitalNetworkList
                    _selectedNetwork.value = methodDetail.digitalNetworkList.firstOrNull { it.isSelected }
                }

                //更新币种列表
                _currencyItems.value = methodDetail.currencyItems
                val selectCurrencyItem = methodDetail.currencyItems.firstOrNull { it.isSelected }
                // The picker opens only with more than one currency, since onSelectCurrencyClick
                // checks this flag.
                currencyPickerEnabled.value = methodDetail.currencyItems.size > 1
                logDebug("fifi wwyy selectCurrencyItem=${selectCurrencyItem}")
                selectCurrencyItem?.let { selectCurrencyItem ->
                    selectedCurrency.value = selectCurrencyItem.currency
                    //更新金额列表 （被UI 监听的数值）
                    selectCurrencyItem.depositItems?.let {
                        logDebug("wwyy update uiDepositItems")
                        //更新 存款的 魔术按钮内容
                        depositItemsState.value = it
                        _uiDepositItems.value = it
                    }
                    _selectedCurrencyItem.value = selectCurrencyItem
                }
                // Called only on success and after all state above is published, so an override of
                // onMethodSelected can read the selected method, currency and presets. The default
                // does nothing.
                onMethodSelected(methodItem)

            } catch (e: Throwable) {
                logDebug("fifi syncMethodDetail onFailure:${e.message}")
                // Clearing detail and currency state makes checkValid return false and leaves no
                // stale presets; selectedMethod is kept.
                _methodDetail.value = null
                _currencyItems.value = emptyList()
                _selectedCurrencyItem.value = null
                // send suspends until the toast is collected, so progressVisible is cleared only
                // after that.
                toastChannel.send(e.message ?: "Request failed")
            }
            progressVisible.postValue(false)
        }
    }

    /**
     * 切换币种
     */
    fun selectPaymentCurrency(targetCurrency: String) {
        // Sent before the guards, so the event is recorded even when the click changes nothing.
        ftdEventManager.sendEvent("currency_popup_click")
        logDebug("fifi selectPaymentCurrency targetCurrency=$targetCurrency")
        // 更新选中状态
        val detail = _methodDetail.value
        val current = _selectedCurrencyItem.value

        if (detail == null) return
        // Choosing the already selected currency does nothing, so the presets keep their current
        // selection.
        if (current?.currency == targetCurrency) return

        // Built from the method detail's list, whose flags still show the server default;
        // _methodDetail itself is not changed.
        val updatedItems = detail.currencyItems.map { item ->
            item.copy(isSelected = item.currency == targetCurrency)
        }
        // If targetCurrency is not in the list, no item ends up selected and the method stops at
        // the next line, leaving _selectedCurrencyItem and the presets as they were.
        _currencyItems.value = updatedItems
        //更新选中的币种
        val selectedItem = updatedItems.firstOrNull { it.isSelected } ?: return

        _selectedCurrencyItem.value = selectedItem
        selectedCurrency.value = selectedItem.currency

        // Presets come from the stored detail, so switching back to an earlier currency shows its
        // default selection again, not the last pick.
        depositItemsState.value = selectedItem.depositItems ?: emptyList()
        _uiDepositItems.value = selectedItem.depositItems ?: emptyList()
    }

    /**
     * 选中支付方式后回调
     */
    open suspend fun onMethodSelected(item: MethodItem) {}

    //endregion deposit method

    //region deposit currency

    fun onSelectCurrencyClick() {
        logDebug("fifi selectCurrencyOnclick")
        // A null flag counts as disabled, because only true passes.
        if (currencyPickerEnabled.value != true) return
        //点击选择币种
        viewModelScope.launch {
            selectCurrencyChannel.send(Unit)
        }
    }

    //endregion deposit currency

    //region deposit amount
    /* ===================== 输入金额 / 快捷金额 ===================== */

    /** 快捷金额选择 */
    fun selectDepositAmount(itemAmount: String) {
        logDebug("fifi selectDepositAmount=$itemAmount")
        // A null list means there is nothing to update; an empty list stays empty.
        val items = depositItemsState.value ?: return

        // With no selected preset the current amount is an empty string, which is parsed like any
        // other amount.
        val currentItemAmount: String =
            items.firstOrNull { it.isSelected == true }?.depositAmount ?: ""
        val currentItemAmountDouble = CashierCalculateUtils.parseDecimal(currentItemAmount)

        val newAmountDouble = CashierCalculateUtils.parseDecimal(itemAmount)
        // compareTo ignores scale, so "100" and "100.00" count as the same amount and nothing
        // changes.
        if (currentItemAmountDouble.compareTo(newAmountDouble) == 0) {
            logDebug("fifi selectDepositAmount have select")
            return
        }

        //内存中更新选中状态
        val updatedItems = items.map {
            val itemAmount = it.depositAmount
            val itemAmountDouble = CashierCalculateUtils.parseDecimal(itemAmount)
            val isSelected = itemAmountDouble.compareTo(newAmountDouble) == 0
            it.copy(isSelected = isSelected)
        }
        depositItemsState.value = updatedItems
    }

    /** 金额输入变化 */
    fun onInputChange(input: String) {
        logDebug("fifi inputChange=$input")

        // Must be set before inputValid, because setting inputValid recomputes inputErrorMessage,
        // which reads inputAmount.
        inputAmount.value = input
        inputValid.value = checkValid(input = input)
        isErrorVisible.value = inputValid.value == false
        // Typing an amount equal to a preset highlights that preset.
        selectDepositAmount(input)

        // Recomputed on every change so the stored summary follows the typed amount.
        saveDepositAmountInfo(calculateDepositAmountInfo())
    }

    /** 实时金额校验 */
    fun checkValid(input: String): Boolean {
        // Without a loaded detail or a selected currency, every input is invalid.
        val methodDetailData = _methodDetail.value ?: return false
        val itemData = _selectedCurrencyItem.value ?: return false

        val (minAmount, maxAmount) = if (methodDetailData.isFirstDeposit == "true") {
            itemData.firstDepositMinAmount to itemData.firstDepositMaxAmount
        } else {
            itemData.minAmount to itemData.maxAmount
        }
        logDebug("fifi checkValid isFirstDeposit=${methodDetailData.isFirstDeposit} minAmount=$minAmount maxAmount=$maxAmount")
        // Both bounds are inclusive, and a missing or unparsable bound reads as 0.0. With min "10"
        // and max "1000", "10" and "1000" pass, "9.99" fails, and "abc" fails because it does not
        // parse; with no max, every positive amount fails.
        return input.toDoubleOrNull()?.let {
            (minAmount.toDoubleOrNull() ?: 0.0) <= it && it <= (maxAmount.toDoubleOrNull() ?: 0.0)
        } ?: false
    }

    fun getMinDepositAmount(): Double {
        val minAmount = if (_methodDetail.value?.isFirstDeposit == "true") {
            _selectedCurrencyItem.value?.firstDepositMinAmount
        } else {
            _selectedCurrencyItem.value?.minAmount
        }
        // A missing or unparsable minimum gives 0.0, so requestDepositCall then sends any
        // non-negative amount.
        return minAmount?.toDoubleOrNull() ?: 0.0
    }

    fun setDepositItems(newDepositItems: List<DepositItem>) {
        // Replaces the preset list as a whole, selection included; uiDepositItems is left
        // untouched.
        depositItemsState.value = newDepositItems
    }

    private fun validateAmountMessage(showError: Boolean): String {
        val itemData = selectedCurrencyItem.value
        val currency = itemData?.currency.orEmpty()

        // Uses the ui bounds chosen in buildMethodDetailItem, which follow the same first-deposit
        // rule as checkValid.
        val minAmount = selectedCurrencyItem.value?.uiMinAmount?.toDoubleOrNull()
            ?: Double.MIN_VALUE
        val maxAmount = selectedCurrencyItem.value?.uiMaxAmount?.toDoubleOrNull()
            ?: Double.MAX_VALUE
        val currentAmount = inputAmount.value?.toDoubleOrNull() ?: 0.0
        // Below the minimum gives the min error with the formatted minimum followed by the
        // currency code. Above the maximum gives the max error with no amount, and anything in
        // range gives an empty string. For example, min 10 and input 5 takes the first branch.
        return when {
            currentAmount < minAmount -> {
                localizationManager.getTextV2(
                    R.string.deposit_min_amount_error,
                    CashierCalculateUtils.formatDoubleAmount(minAmount) + currency
                )
            }

            currentAmount > maxAmount -> {
                localizationManager.getText(R.string.deposit_max_amount_error)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Reads the last fetched rate as a BigDecimal with six decimals, rounding half up: "1.2345675"
     * becomes 1.234568, and a missing or unparsable rate becomes 0.000000.
     */
    private fun parseAmountDecimal(): BigDecimal {
        val rateValue = exchangeRateText.value
        //rate 计算转化率
        val rateBigDecimal = rateValue
            ?.toBigDecimalOrNull()
            ?.setScale(6, RoundingMode.HALF_UP)
            ?: BigDecimal.ZERO.setScale(6)
        return rateBigDecimal
    }

    private fun saveDepositAmountInfo(newDepositAmountInfo: DepositAmountInfo) {
        // The repository holds the summary, and cashierState is the repository's
        // depositAmountFlow.
        cashierRepository.setDepositAmountInfo(newDepositAmountInfo)
    }

    //endregion deposit amount

    //region deposit currency network

    fun onNetworkClick() {
        //打开 crypto 网络列表
        viewModelScope.launch { networkClickChannel.send(Unit) }
    }

    fun selectNetwork(network: String) {
        logDebug("fifi selectNetWork=$network")
        // Without a network list the call does nothing. Picking the network that is already
        // selected returns before any write, so observers get no extra emission. Otherwise every
        // entry with this name is selected and the rest cleared, and an unknown name leaves none
        // selected.
        val networks = _cryptoNetworks.value ?: return

        // 如果已经是选中状态，直接返回
        if (networks.any { it.network == network && it.isSelected }) return

        // 生成更新后的列表
        val updatedNetworks = networks.map { it.copy(isSelected = it.network == network) }

        // 更新状态
        _cryptoNetworks.value = updatedNetworks
        // Null when no entry matched the given name.
        _selectedNetwork.value = updatedNetworks.firstOrNull { it.isSelected }
    }
    //endregion deposit currency network

    //region deposit crypto bonus cash

    fun setBonusCashFields(bonusCashField: List<ItemBonusCashField>?) {
        bonusCashFields.value = bonusCashField
        // Bonus rows feed the summary, so it is recomputed at once.
        saveDepositAmountInfo(calculateDepositAmountInfo())
    }

    fun getInputBackgroundRes(showError: Boolean): Int {
        return if (showError) R.drawable.bg_deposit_input_error else R.drawable.bg_deposit_input_normal
    }

    /**
     * 存款（失败后重试）是否允许
     */
    open fun isDepositRetryAllowed() = false

    /**
     * 失败后重试结果
     * @param depositErrorCode
     * @param depositOrderId
     *
     * @return true 取消后续流程
     */
    open suspend fun handleDepositFailure(depositErrorCode: String?, depositOrderId: String?) = false

    /**
     * Gates network publishing in syncMethodDetail and the network row's visibility. Like
     * isDepositRetryAllowed and handleDepositFailure, it is a switch that subclasses override.
     */
    open fun isCryptoNetworkEnabled() = false

    /** The network row of the deposit form is shown only for crypto methods. */
    fun isNetworkVisible(): Boolean = isCryptoNetworkEnabled()

    /**
     * The rate is fetched on IO, and LiveData.value is set back on Main. The account currency
     * falls back to "USD" when it is unknown. A failure clears the previous rate, recomputes the
     * stored amounts and shows a toast.
     */
    fun refreshDepositRate(currencyItem: CurrencyItem) {
        // Each call starts its own request, so when calls overlap, the last one to finish sets the
        // rate.
        viewModelScope.launch(Dispatchers.IO) {
            logDebug("fifi ->refreshDepositRate=${currencyItem.currency}")
            try {
                val currencyFrom: String = currencyItem.currency
                val currencyTo: String = accountCurrency.value?.currencyName ?: "USD"
                val rsp: RateRsp =
                    cashierRepository.getRate(sourceCurrency = currencyFrom, targetCurrency = currencyTo)
                withContext(Dispatchers.Main) {
                    logDebug("fifi getRateRsp end=$rsp")
                    exchangeRate.value = rsp.rate
                    saveDepositAmountInfo(calculateDepositAmountInfo())
                }
            } catch (e: Throwable) {
                // On failure the previous rate is cleared
                withContext(Dispatchers.Main) {
                    exchangeRate.value = null
                    saveDepositAmountInfo(calculateDepositAmountInfo())
                }
                // Sent from the IO coroutine after the rate and summary have been reset on Main.
                toastChannel.send(e.message ?: "Request failed")
            }

        }
    }

    /**
     * Builds the aggregate request from the active account and the selected method; with no
     * selected method, paymentMethodId and currency are empty strings. newSource is this object's
     * toString(), the same value the deposit requests carry.
     */
    fun createAggregateParam(): RequestAggregateParam {
        val accountCode: String = application.account.accountCode
        val accountId = ManageAccountUtils.getManageAccount(application, accountCode).accountId
        val methodId: String = selectedMethod.value?.methodId.orEmpty()
        val currency: String = selectedMethod.value?.currency.orEmpty()
        val requestId = toString();

        return RequestAggregateParam(
            accountId = accountId.toString(),
            paymentMethodId = methodId,
            currency = currency,
            newSource = requestId
        )
    }

    /**
     * Builds the same RequestDepositCallParam2 as requestDepositCall, but returns it without the
     * minimum check and without sending it; the result can be passed to realRequestDepositCall.
     */
    fun buildRequestDepositCallParam(
        homepageInitiate: Boolean, currency: String, amount: Double,
        network: String = "",
        cardNo: String = "",
        holderName: String = "",
        expirationYear: String = "",
        expirationMonth: String = "",
        securityCode: String = "",
        selectCoupons: List<String> = emptyList(),
    ): RequestDepositCallParam2 {

        // A failedId on the selected method wins over its methodId, just as failedPaymentType wins
        // over paymentType below.
        val paymentMethodId: String =
            selectedMethod.value?.failedId ?: selectedMethod.value?.methodId.orEmpty()
        val requestDepositCallParam =
            RequestDepositCallParam2(
                currency = currency,
                amount = amount,
                paymentType = selectedMethod.value?.failedPaymentType
                    ?: selectedMethod.value?.paymentType.orEmpty(),
                paymentMethodId = paymentMethodId,
                accountCode = application.account.accountCode,
                holderName = holderName,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                cardNo = cardNo,
                securityCode = securityCode,
                network = network,
                appBundleId = application.config.api.appTypeConfig.getValue()?.getName().orEmpty(),
                selectedPaymentMethod = "",
                couponsIds = selectCoupons,
                homepageInitiate = homepageInitiate,
                newSource = toString()
            )
        return requestDepositCallParam
    }

    private fun fetchCustomerUser() {
        viewModelScope.launch {
            val data: CustomerInfoResponse? = cashierRepository.fetchCustomerUser()
            val notVerified = data?.isPOIVerified != true
            // True when the response is null or isPOIVerified is not exactly true, so only a
            // verified customer sets it to false.
            _depositLoadingState.update { notVerified }
        }
    }

    /**
     * Checks the amount against getMinDepositAmount, builds the request from the account, the
     * selected method and the given card or network fields, then hands it to
     * realRequestDepositCall. For example, amount 5 with a minimum of "10" only sends the min
     * error as a toast.
     */
    fun requestDepositCall(
        homepageInitiate: Boolean, currency: String, amount: Double,
        network: String = "",
        cardNo: String = "",
        holderName: String = "",
        expirationYear: String = "",
        expirationMonth: String = "",
        securityCode: String = "",
        selectCoupons: List<String> = emptyList(),
    ) {
        // An amount under the method's minimum is not sent; the amount's error text says why.
        if (amount < getMinDepositAmount()) {
            viewModelScope.launch { toastChannel.send(validateAmountMessage(true)) }
            return
        }

        val accountCode: String = application.account.accountCode
        // 从AccountTO中获取 manage accountId
        val accountId = ManageAccountUtils.getManageAccount(application, accountCode).accountId
        val paymentMethodId =
            selectedMethod.value?.failedId ?: selectedMethod.value?.methodId.orEmpty()
        val appBundleId = application.config.api.appTypeConfig.getValue()?.getName().orEmpty()
        val paymentType = selectedMethod.value?.failedPaymentType
            ?: selectedMethod.value?.paymentType.orEmpty()
        // The card number and security code are masked in this log line.
        logDebug(
            "ovo $tag requestCryptoDepositCall currency = ${currency} amount = $amount paymentMethodId = $paymentMethodId accountId = $accountId network = $network" +
                    "cardNo = *** holderName = $holderName" +
                    " = expirationYear = $expirationYear expirationMonth = $expirationMonth securityCode = ***" +
                    "accountCode = $accountCode " + "appBundleId = $appBundleId"
        )

        logDebug("fifi selectCoupons=$selectCoupons")

        // toString() of this view model, so every request from the same instance carries the same
        // newSource.
        val requestId = toString()
        val params = RequestDepositCallParam2(
            currency = currency,
            amount = amount,
            paymentType = paymentType,
            paymentMethodId = paymentMethodId,
            accountCode = accountCode,
            holderName = holderName,
            expirationMonth = expirationMonth,
            expirationYear = expirationYear,
            cardNo = cardNo,
            securityCode = securityCode,
            network = network,
            appBundleId = appBundleId,
            selectedPaymentMethod = "",
            couponsIds = selectCoupons,
            homepageInitiate = homepageInitiate,
            newSource = requestId
        )
        realRequestDepositCall(params)
    }

    /**
     * The default is evaluated at each call; before any validation, inputValid is null and the
     * normal background is chosen.
     */
    fun getDepositInputBackground(showError: Boolean = (inputValid.value == false)): Int {
        return getInputBackgroundRes(showError = showError)
    }

    fun realRequestDepositCall(params: RequestDepositCallParam2) {
        // Runs on IO. errorLiveData is posted true while the executor runs and false once it
        // returns.
        viewModelScope.launch(Dispatchers.IO) {
            errorLiveData.postValue(true)
            val res = requestDepositExecutor.execute(params)
            errorLiveData.postValue(false)
            // Only SUCCESS and EXCEPTION are handled; any other result ends without an event.
            if (res is HttpRestResponse.SUCCESS) {
                val data =
                    res.response.data
                // For "failed", isDepositRetryAllowed is checked first, so handleDepositFailure
                // runs only when retries are allowed. The result goes to depositPendingChannel
                // unless that handler returns true.
                when (data.status) {
                    "failed" -> if (!(isDepositRetryAllowed() && handleDepositFailure(
                            depositErrorCode = data.code,
                            depositOrderId = data.orderId
                        ))) {
                        depositPendingChannel.send(
                            DepositCallResult(
                                response = data,
                                params

                            )
                        )
                    }

                    "success", "pending" -> {
                        // Clears the repository's method detail cache before publishing, for both
                        // "success" and "pending"; any other status publishes nothing.
                        cashierRepository.clearMethodDetailCache()
                        depositSuccessChannel.send(
                            DepositCallResult(response = data, params)
                        )
                    }
                }
            } else if (res is HttpRestResponse.EXCEPTION) {
                // A null throwable or message gives the fixed text "Request failed".
                toastChannel.send(res.throwable?.message ?: "Request failed")
            }
            errorLiveData.postValue(false)
        }
    }

    /**
     * Fires the repository call in viewModelScope and does not report its outcome.
     */
    fun sendPaymentTryDepositAction(
        businessType: Long,
        amount: String,
        currency: String,
        paymentMethodName: String,
        isFirstDeposit: Boolean?
    ) {
        viewModelScope.launch {
            logDebug("fifi sendPaymentStayNotification start")
            cashierRepository.sendPaymentStayNotification(
                businessType = businessType,
                amount = amount,
                currency = currency,
                paymentMethodName = paymentMethodName,
                isFirstDeposit = isFirstDeposit
            )
        }

    }



    fun calculateDepositAmountInfo(): DepositAmountInfo {
        logDebug("fifi calculateAmountInfoData start")

        // An empty input is parsed like any other string by parseDecimal.
        val amountStr = inputAmount.value.orEmpty()
        val accountCurrencyName = accountCurrency.value?.currencyName.orEmpty()
        val enterAmount = CashierCalculateUtils.parseDecimal(amountStr)

        // 获取当前币种配置
        val currentItem = selectedCurrencyItem.value

        val depositAmounts = currentItem?.enterDepositAmounts.orEmpty()
        val bonusAmounts = currentItem?.enterBonusAmounts.orEmpty()

        // The selected currency's tier lists and the typed amount go to calculateTotalAmount;
        // without a selected currency both lists are empty.
        val sharedDepositToBonus =
            calculateTotalAmount(depositAmounts, bonusAmounts, enterAmount.toPlainString())

        // The bonus-cash rows and that tier result are combined into bonuses, and calculateTotals
        // sums them with the typed amount.
        val bonusCash = bonusCashFields.value.orEmpty()

        // 1️⃣ 构建活动赠金映射
        val bonuses = buildBonusAmounts(
            bonusCash,
            sharedDepositToBonus
        )

        // 2️⃣ 计算魔术按钮总额
        val (
            totalDepositForButtons,
            totalBonusForButtons,
            totalExpectedForButtons
        ) = calculateTotals(enterAmount, bonuses)

        // Rate from the last refreshDepositRate, 0.000000 when none. The selected currency labels
        // the amounts, and the account currency is used only when none is selected.
        val rateBigDecimal = parseAmountDecimal()

        // 3️⃣ 转换汇率
        val toCurrency = selectedCurrency.value ?: accountCurrencyName

        // 4️⃣ 格式化所有金额
        val formattedAmounts = formatAmounts(
            localizationManager,
            toCurrency,
            enterAmount,
            sharedDepositToBonus,
            totalDepositForButtons,
            totalBonusForButtons,
            totalExpectedForButtons,
            bonuses,
            rateBigDecimal,  // 传入精确小数
            accountCurrencyName // 货币单位字符串
        )
        // inputDeposit is the plain string form of the parsed amount, and targetCrmBoBonus is
        // always "0.00" followed by the account currency name.
        return DepositAmountInfo(
            inputDeposit = enterAmount.toPlainString(),
            exchangeRate = rateBigDecimal,
            uiRate = rateBigDecimal.toPlainString(),
            currencySign = toCurrency,
            accountCurrency = accountCurrencyName,
            enterAmountMx = formattedAmounts.enterAmountMx,
            crmBoBonusMx = formattedAmounts.crmBoBonusMx,
            rewardAmountMx = formattedAmounts.rewardAmountMx,
            activateBonusMx = formattedAmounts.activateBonusMx,
            bonusImmediatelyMx = formattedAmounts.bonusImmediatelyMx,
            cashImmediatelyMX = formattedAmounts.cashImmediatelyMx,
            bonusAfterFirstTradingMx = formattedAmounts.bonusAfterFirstTradingMx,
            cashAfterFirstTradingMx = formattedAmounts.cashAfterFirstTradingMx,
            expectedAmountMx = formattedAmounts.expectedAmountMx,
            expectedAmountAfterTradeMx = formattedAmounts.expectedAmountAfterTradeMx,
            uiToAccountCurrencyRateString = formattedAmounts.currencyExchange,
            targetCrmBoBonus = "0.00" + accountCurrencyName,
            itemBonusCashFields = bonusCash
        )
    }
    //endregion deposit crypto bonus cash
}
