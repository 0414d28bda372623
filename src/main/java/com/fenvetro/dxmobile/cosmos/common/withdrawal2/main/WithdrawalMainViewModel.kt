/*
 * Drives the withdrawal screen. It loads withdrawal info from the repository, picks an account and
 * payment method, derives amount limits and display text from them, and submits the withdrawal.
 * Results reach the view only through LiveData fields: state flags, one-shot events and the nav
 * action. A withdrawal runs in two steps: withdraw() signals observers of validateInputEvent, and
 * the request is sent only when onValidated(true) is called. The fee preview is debounced through
 * a main-looper Handler and cached per account and amount, and responses that arrive after a newer
 * request are dropped.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.isAccountVerificationRequired
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.isWithdrawalAvailable
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.TradingAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalAccount
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalInfo
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethod
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItem
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestParams
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.utils.formatPrice
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.pickDepositSource
import ua.gartevan.cosmos.ui.bet.utils.formatDouble
import ua.gartevan.cosmos.utils.DataHolderHelper
import javax.inject.Inject

class WithdrawalMainViewModel @Inject constructor(
    private val repository: WithdrawalRepository,
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val navAssistant : NavAssistant
) : ViewModel() {

    /**
     * Set on each refresh from the repository result's data. It stays null until the first load
     * finishes, so account and method lookups do nothing before then.
     */
    private var withdrawalInfo: WithdrawalInfo? = null

    val errorText = MutableLiveData<String>()

    /**
     * Starts true so the screen shows loading until the refresh started in init completes.
     */
    val showLoading = MutableLiveData(true)
    val showFundsError = MutableLiveData(false)
    val showServerError = MutableLiveData(false)
    val showVerifyAccountError = MutableLiveData(false)
    val showContent = MutableLiveData(false)

    val handleNavAction = MutableLiveData<NavAction>()
    val openSupportEvent = MutableLiveData<Unit>()

    val openAccountSelection = MutableLiveData<List<WithdrawalAccount>>()
    val openMethodSelection = MutableLiveData<List<WithdrawalMethodItem>>()
    val openWithdrawalSuccess = MutableLiveData<Unit>()
    val openWithdrawalFailure = MutableLiveData<String>()
    val openUploadDocumentEvent = MutableLiveData<Unit>()

    val amount = MutableLiveData<Double>()
    private val selectedAccount = MutableLiveData<TradingAccount>()

    private val handler: Handler

    /**
     * The derived fields below recompute each time selectedAccount changes.
     */
    val selectedAccountName: LiveData<String> = selectedAccount.map { it.shortName }
    val selectedAccountAmount: LiveData<String> = selectedAccount.map { it.amountFormatted }
    val selectedAccountCurrencySymbol: LiveData<String> = selectedAccount.map { it.currency.currencySign }
    val isMethodSelectionEnabled: LiveData<Boolean> = selectedAccount.map { it.methods.isNotEmpty() }

    private val selectedMethod = MutableLiveData<WithdrawalMethod?>()
    /**
     * With no method selected, the name falls back to the localized placeholder text.
     */
    val selectedMethodName: LiveData<String> = selectedMethod.map { it?.name ?: localizationManager.getText(R.string.vn0) }
    /**
     * Uses the account value at the moment the method changes. This is safe because
     * onAccountSelected and refresh always set the account before the method.
     */
    private val minAmount: LiveData<Double> = selectedMethod.map { it.getMinAmount(selectedAccount.value) }
    /**
     * With no method, the upper bound is Double.MAX_VALUE, so in practice there is no maximum.
     */
    private val maxAmount: LiveData<Double> = selectedMethod.map { it?.maxWithdrawalAmount ?: Double.MAX_VALUE }

    /**
     * Holds a (min, max) pair. It is filled from the combine collector in init.
     */
    val amountValidators = MutableLiveData<Pair<Double, Double>>()

    /**
     * The mapping sets amount to 0.0 as a side effect and emits Unit. Like any LiveData map, it
     * runs only while observed, and then on every method change.
     */
    val resetAmount = selectedMethod.map { amount.value = 0.0 }
    /**
     * Requires selectedAccount to be set first, because !! throws otherwise. Input is enabled only
     * when a method is chosen and the account's isPendingDepositAvailable() returns false.
     */
    val enableAmount = selectedMethod.map { it != null && !selectedAccount.value!!.isPendingDepositAvailable() }
    val isPendingDepositAvailable = selectedAccount.map { it.pendingDepositAmount > 0.0 }
    /**
     * Chained on resetAmount, so it recomputes on each method change. For an account with
     * pendingDepositAmount 25.0 it gives "25.0"; for 0.0 it gives "".
     */
    val pendingDepositAmount = resetAmount.map { if (selectedAccount.value!!.pendingDepositAmount > 0.0) selectedAccount.value!!.pendingDepositAmount.toString() else "" }
    val validateInputEvent = MutableLiveData<Unit>()

    // --------------------- Withdrawal Fee --------------------

    val withdrawalFee = MutableLiveData<String>()

    /**
     * A fee text cache keyed by account and amount. The shown code only adds entries and never
     * clears them.
     */
    val withdrawalFeeMap = HashMap<String, String>()

    /**
     * Increased on every Handler run. A fee response is applied only if this id is unchanged when
     * the response arrives.
     */
    private var feeRequestId = 0

    /**
     * Debounces fee lookups. Each call removes pending messages and re-posts one with a 1 s delay,
     * so only the last call in a burst reaches the Handler.
     */
    fun fetchWithdrawalFee() {
        handler.removeCallbacksAndMessages(null)
        handler.sendMessageDelayed(Message.obtain(handler, 0), 1_000)
    }

    /**
     * handler is a val assigned at the end of this block. fetchWithdrawalFee must not run before
     * construction completes.
     */
    init {
        refresh()

        viewModelScope.launch {
            // combine emits only after both min and max have a value. After that, either one
            // changing pushes a new pair.
            combine(minAmount.asFlow(), maxAmount.asFlow()) { minAmount, maxAmount -> Pair(minAmount, maxAmount) }
                .collect {
                    amountValidators.value = it
                }
        }

        handler = object : Handler(Looper.getMainLooper(), Handler.Callback {
            // Increments even when the run ends early below. This makes any fee request still in
            // flight stale.
            val requestId = ++feeRequestId
            val accountType = selectedAccount.value?.platformType ?: ""
            val accountId = selectedAccount.value?.accountId ?: ""

            val accountCurrency = selectedAccountCurrencySymbol.value
            val amount = amount.value?.toFloat() ?: -1f

            // A missing currency, or an amount that is zero or below, clears the fee. A missing
            // amount becomes -1f, so it is cleared too.
            if (accountCurrency == null || amount <= 0) {
                withdrawalFee.value = ""
                return@Callback true
            }
            if (accountCurrency.isEmpty()) {
                withdrawalFee.value = ""
                return@Callback true
            }

            // Cache key is account type, account id, currency symbol and float amount, so each
            // account has its own entries.
            val key = "${accountType}_${accountId}_$accountCurrency" + "_" + amount
            // A cache hit shows the stored text at once, with no request.
            if (withdrawalFeeMap.containsKey(key)) {
                withdrawalFee.value = withdrawalFeeMap[key]
                return@Callback true
            }

            // Even on a cache hit, the id was already bumped, so any older request still in flight
            // is ignored.
            viewModelScope.launch(Dispatchers.IO) {
                val safeAmount = WithdrawalFeeRequestParams(amount.toString(), accountId, accountType, this)
                val response = repository.getWithdrawalFee(safeAmount)

                withContext(Dispatchers.Main) {
                    // Drops stale responses. If fetchWithdrawalFee fired again while this request
                    // ran, feeRequestId has moved on.
                    if (requestId != feeRequestId) return@withContext
                    // A null response, or one not eligible for commission, shows no fee and is not
                    // cached.
                    if (response == null || !response.eligibleForCommission) {
                        withdrawalFee.value = ""
                    } else {
                        val commissionPercentage = response.withdrawalCommission
                        val commissionAmount = response.commissionAmount

                        // For example, a commission of 2.5 becomes "2.5%". It is passed with the
                        // formatted amount into the D5 template.
                        val safeName = "$commissionPercentage%"
                        val safeFee = formatPrice(accountCurrency, commissionAmount)

                        val result = localizationManager.getText(R.string.D5, safeName, safeFee)

                        withdrawalFeeMap[key] = result
                        withdrawalFee.value = result
                    }
                }
            }

            return@Callback true
        }) {}
    }

    // ---------------- End of Withdrawal Fee ------------------

    fun onAccountSelected(account: WithdrawalAccount) {
        // first throws if no trading account has a matching id.
        selectedAccount.value = withdrawalInfo?.tradingAccounts?.first { it.accountId == account.id }
        // Switching account always resets the method to the new account's first method, or null if
        // it has none.
        selectedMethod.value = getSelectedMethod()
    }

    fun onAddFundsClick() {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
        if (!UserUtils.isRegistrationCompleted(userInfo)) {
            handleNavAction.value = NavBack
            navAssistant.navigate(OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.WITHDRAWAL_DEPOSIT)))
            return
        } else if (DataHolderHelper.getOrCreateDepositStateDataHolder(app).depositLocked && userInfo.partnerCompanyId == 88L) {
            handleNavAction.value = OpenVerificationCenter()
            return
        }
        // Otherwise deposit opens directly. The source is picked from the user's first-deposit
        // flag and the WITHDRAW source value.
        handleNavAction.value = OpenDeposit(NavSource.DIRECT, pickDepositSource(userInfo.isFirstDeposit, DepositSources.WITHDRAW.value))
    }

    fun onAmountChanged(amount: Double) {
        this.amount.value = amount
    }

    fun onMethodSelected(method: WithdrawalMethodItem) {
        // first throws if the current account has no method with this id. If no account is
        // selected, the method becomes null.
        selectedMethod.value = selectedAccount.value?.methods?.first { it.paymentMethodId == method.id }
    }

    fun onOpenSupport() {
        openSupportEvent.value = Unit
    }

    /**
     * Submits only if the input is valid and account, method, amount and currency are all present.
     * Otherwise nothing changes.
     */
    fun onValidated(isValid: Boolean) {
        val accountId = selectedAccount.value?.accountId
        val paymentMethodId = selectedMethod.value?.paymentMethodId
        val amount = amount.value
        val currency = selectedAccount.value?.currency?.currencyName

        if (isValid && accountId != null && paymentMethodId != null && amount != null && currency != null) {
            // Hides the content while the request runs. It comes back only on an error result or
            // through the refresh after success.
            showContent.value = false
            showLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                val result = repository.withdraw(accountId, paymentMethodId, amount, currency)

                withContext(Dispatchers.Main) {
                    showLoading.postValue(false)

                    when {
                        result.isSuccess -> {
                            // On success, withdrawal info is reloaded before the success event
                            // fires, so balances and selection reset to the first account.
                            refresh()
                            openWithdrawalSuccess.value = Unit
                        }
                        result.isError -> {
                            openWithdrawalFailure.value = result.message ?: ""
                            showContent.value = true
                        }
                    }
                }
            }
        }
    }

    fun openAccountSelection() {
        // Does nothing while withdrawalInfo is null. With no account chosen yet, the first list
        // entry is marked selected.
        withdrawalInfo?.tradingAccounts?.mapIndexed { i, t ->
            WithdrawalAccount(
                id = t.accountId,
                accountName = t.fullName,
                amount = t.amountFormatted,
                isSelected = if (selectedAccount.value != null) {
                    selectedAccount.value?.accountId == t.accountId
                } else {
                    i == 0
                }
            )
        }?.let { openAccountSelection.value = it }
    }

    fun openMethodSelection() {
        selectedAccount
            .value
            ?.methods
            ?.map { method ->
                val selectedMethod = selectedMethod.value
                // An item is marked selected only when it equals the current method under ==. With
                // no method chosen, no item is marked.
                WithdrawalMethodItem(
                    id = method.paymentMethodId,
                    name = method.name,
                    type = method.type,
                    isSelected = if (selectedMethod != null) selectedMethod == method else false
                )
            }
            ?.let { openMethodSelection.value = it }
    }

    fun openVerifyAccount() {
        openUploadDocumentEvent.value = Unit
    }

    /**
     * Clears all state flags before loading, so that only one state shows after the result
     * arrives.
     */
    fun refresh() {
        showLoading.postValue(true)
        showContent.value = false
        showServerError.value = false
        showFundsError.value = false
        showVerifyAccountError.value = false
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getWithdrawalInfo()
            withContext(Dispatchers.Main) {
                showLoading.postValue(false)
                withdrawalInfo = result.data

                // Checked in this order: server error, withdrawal available, verification
                // required, and otherwise the insufficient-funds state with its localized text.
                when {
                    result.isError -> {
                        showServerError.value = true
                        errorText.value = result.message ?: ""
                    }
                    withdrawalInfo?.isWithdrawalAvailable() == true -> {
                        showContent.value = true
                        // Always selects the first trading account, then its first method,
                        // replacing any earlier choice.
                        selectedAccount.value = withdrawalInfo?.tradingAccounts?.firstOrNull()
                        selectedMethod.value = getSelectedMethod()
                    }
                    withdrawalInfo?.isAccountVerificationRequired() == true -> {
                        showVerifyAccountError.value = true
                    }
                    else -> {
                        showFundsError.value = true
                        errorText.value = localizationManager.getText(R.string.tn0)
                    }
                }
            }
        }
    }

    /**
     * Only signals observers of validateInputEvent. The withdrawal itself starts in onValidated
     * once isValid is true.
     */
    fun withdraw() {
        validateInputEvent.value = Unit
    }

    private fun getSelectedMethod(): WithdrawalMethod? {
        return selectedAccount.value?.methods?.getOrNull(0)
    }

    private fun WithdrawalMethod?.getMinAmount(account: TradingAccount?): Double {
        // The minimum comes from the method's per-currency map, keyed by the account's currency
        // name. It is 0.0 if there is no method, no account or no entry.
        val minAmount = this?.minAmountByCurrency?.get(account?.currency?.currencyName) ?: 0.0
        val availableForWithdrawal = repository.getAvailableForWithdrawal()
        return when {
            // If the method allows withdrawing the last money and the available amount is below
            // the minimum, the minimum drops to 0. For example, with minimum 10 and 6 available,
            // the validator gets 0 instead of 10.
            this?.withdrawLastMoney == true && availableForWithdrawal < minAmount -> 0.0
            else -> minAmount
        }
    }

    /**
     * The currency sign is followed by the amount formatted with 2 as the digit argument.
     */
    private val TradingAccount.amountFormatted: String
        get() = "${this.currency.currencySign}${formatDouble(this.amount, 2)}"

    private val TradingAccount.shortName: String
        get() {
            val instrumentType = repository.getInstrumentType(accountId)
            // With no instrument type, the name is just the shortened account id. Otherwise both
            // are filled into the Co0 template.
            return if (instrumentType.isEmpty()) {
                accountId.shortenedTitle
            } else {
                app.applicationContext.getString(R.string.Co0, instrumentType, accountId.shortenedTitle)
            }
        }

    private val TradingAccount.fullName: String
        get() {
            val instrumentType = repository.getInstrumentType(accountId)
            // Unlike shortName, this uses the full account id and always includes the currency
            // name.
            return if (instrumentType.isEmpty()) {
                app.applicationContext.getString(R.string.Co0, currency.currencyName, accountId)
            } else {
                app.applicationContext.getString(R.string.Bo0, instrumentType, currency.currencyName, accountId)
            }
        }

    private val String.shortenedTitle: String
        get() {
            // For example, "12345678" becomes "12...678". Strings of five characters or fewer stay
            // as they are.
            return if (length > 5) {
                "${this.take(2)}...${this.takeLast(3)}"
            } else {
                this
            }
        }
}
