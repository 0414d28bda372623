/*
 * Runs the credit card deposit form: it keeps the holder name, number, expiry and CVV as LiveData,
 * shows their errors, and works out whether the form may continue. The first method selection
 * loads the saved cards into cardItems and may pre-select one. selectCard and resetCreditData then
 * move the selection and report it through selectedCard and cardChangeFlow. submitDeposit turns
 * either a new card or a saved card plus CVV into a token and passes it to the base class's
 * requestDepositCall. A USER_INPUT_FORMAT_ERROR failure, or any tokenizing failure, sets message,
 * which blocks continuing until the user edits a field.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import androidx.lifecycle.map
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.Gson
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ua.ralnorex.cosmos.api.http.rest.ApiManager
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.payment.buildMethodUniqueId
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.common.Utils
import ua.ralnorex.cosmos.ui.payment.credit.uitls.getCardIconResource
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CreditCardToken
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodConfigResp
import ua.ralnorex.cosmos.ui.payment.data.RefreshTokenizeCVVParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.data.param.RequestCreditTokenParam
import ua.ralnorex.cosmos.ui.payment.data.param.TokenizeWithCVVParam
import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CreditCardTokenDataExecutor
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.formatExpiry
import ua.gartevan.cosmos.utils.isExpired
import ua.gartevan.cosmos.utils.isMasked
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.maskAllButLast4
import ua.gartevan.cosmos.utils.toJsonRequestBody

class CreditViewModel(
    val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository,
    val cashierRepository: CashierRepository,
    private val userDataRepository: UserDataRepository,
    val apiManager: ApiManager,
    private val creditCardTokenDataExecutor: CreditCardTokenDataExecutor,
    val activitiesRepository: ActivitiesRepository,
    private val requestDepositCallExecutor2: RequestDepositCallExecutor2,
) : BasePaymentViewModel(app, localizationManager, accountRepository, cashierRepository, requestDepositCallExecutor2) {

    /**
     * Holder name. initUserName fills it once, and both onNameTextChanged and the validation
     * mediator observe it.
     */
    val nameText = MutableLiveData<String?>()

    val couponsList = MutableLiveData<List<String>>()

    private val _depositHint = MutableLiveData<Int?>()
    val depositHint: LiveData<Int?> get() = _depositHint

    /** Card number */
    val numberText = MutableLiveData<String?>()
    /**
     * Holds a string resource id or null. Only validateCardNumber sets it, and clearNumberError
     * clears it.
     */
    private val _numberError = MutableLiveData<Int?>()
    val numberError: LiveData<Int?> get() = _numberError

    /** Expiry */
    val expireText = MutableLiveData<String?>()
    /**
     * Holds a string resource id or null. validateCardExpiry sets it; clearExpireError and
     * resetCreditData clear it.
     */
    private val _expireError = MutableLiveData<Int?>()
    val expireError: LiveData<Int?> get() = _expireError

    /** Secret */
    val cvvText = MutableLiveData<String?>()
    /**
     * Holds a string resource id or null. Only validateCvv sets it, and clearCvvError clears it.
     */
    private val _cvvError = MutableLiveData<Int?>()
    val cvvError: LiveData<Int?> get() = _cvvError

    /**
     * String resource id of the deposit error message. While it is non-null, isContinueValid
     * returns false, and any edit of name, number, expiry or CVV sets it back to null.
     */
    private val _message = MutableLiveData<Int?>()
    val message: LiveData<Int?> get() = _message

    /** First name and last name */
    private val nameInfoChannel = Channel<Unit>()
    val nameInfoFlow = nameInfoChannel.receiveAsFlow()

    private val scanBankCardChannel = Channel<Unit>()
    val scanBankCardFlow = scanBankCardChannel.receiveAsFlow()

    private val expireInfoChannel = Channel<Unit>()
    val expireInfoFlow = expireInfoChannel.receiveAsFlow()

    private val cvvInfoChannel = Channel<Unit>()
    val cvvInfoFlow = cvvInfoChannel.receiveAsFlow()

    /** Available credit cards and selected cards */
    private val _cardItems = MutableLiveData<List<CardNumberItem>>()
    val cardItems: LiveData<List<CardNumberItem>> get() = _cardItems

    /**
     * Carries the newly selected saved card, or null when the new-card entry is picked or no card
     * matches the method.
     */
    private val cardChangeChannel = Channel<CardNumberItem?>()
    val cardChangeFlow = cardChangeChannel.receiveAsFlow()

    /**
     * With replay = 1, the saved card pre-selected on load reaches a collector that subscribes
     * later, until resetMessageFlow empties the cache. DROP_OLDEST means emit never suspends.
     */
    private val messageSharedFlow = MutableSharedFlow<CardNumberItem>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val messageFlow: SharedFlow<CardNumberItem> = messageSharedFlow.asSharedFlow()

    /** Saved cards are requested only on the first method selection */
    private val canSubmit = MutableLiveData(true)

    /**
     * Starts false and is recomputed by isContinueValid whenever one of the six sources added in
     * bindSubmitEnabled emits.
     */
    private val _validationResult = MediatorLiveData<Boolean>(false)
    val validationResult: LiveData<Boolean> get() = _validationResult

    /** Selected card */
    val selectedCard = MutableLiveData<CardNumberItem?>()

    /** The continue button is disabled while submitting is not allowed. */
    val buttonDisabled: LiveData<Boolean> = submitEnabled.map { !it }

    /**
     * bindSubmitEnabled runs first, so the mediator sources are in place before initUserName
     * writes nameText.
     */
    init {
        bindSubmitEnabled()
        observeNameText()
        observeNumberText()
        observeExpireText()
        observeCvvText()
        initUserName()
    }

    private fun observeCvvText() {
        // observeForever needs no lifecycle owner, so the callback runs on every change for as
        // long as it stays registered.
        cvvText.observeForever(::onCvvTextChanged)
    }

    /**
     * Any edit of CVV, expiry, name or number clears the pending deposit error message, which lets
     * isContinueValid pass again.
     */
    private fun onCvvTextChanged(text: String?) {
        clearMessage()
        logDebug(this, "fifi creditCvvText changed")
    }

    private fun observeExpireText() {
        expireText.observeForever(::onExpireTextChanged)
    }

    private fun onExpireTextChanged(text: String?) {
        clearMessage()
        logDebug(this, "fifi creditExpireText $text")
    }

    private fun observeNameText() {
        nameText.observeForever(::onNameTextChanged)
    }

    private fun onNameTextChanged(text: String?) {
        clearMessage()
        logDebug(this, "fifi creditNameText $text")
    }

    private fun observeNumberText() {
        numberText.observeForever(::onNumberTextChanged)
    }

    private fun onNumberTextChanged(text: String?) {
        clearMessage()
        logDebug(this, "fifi creditNumberText changed")
    }

    /**
     * Maps the saved-token response to list rows. The row id is the list index as a string, and
     * the row is selected when its method unique id equals the picked method's uniqueId.
     */
    private fun buildCardItems(result: HttpRestResponse.SUCCESS<*>?, selectMethodItem: MethodItem): List<CardNumberItem> {
        // The response payload is cast to a list of saved tokens. A null result or null data gives
        // an empty list.
        val tokens = (result?.response as BaseResponse<List<CreditCardToken>>?)?.data ?: return emptyList()
        return tokens.mapIndexed { index, item ->
            val isNewCard = item.type == "newCard"
            val realName = if (isNewCard) {
                localizationManager.getText(R.string.credit_new_card)
            } else {
                item.token?.let { it.maskAllButLast4() }.orEmpty()
            }
            val icon = if (isNewCard) {
                R.drawable.ic_credit_new_card
            } else {
                // A resource id of 0 means no brand icon was found for the token, so the default
                // card icon is used.
                getCardIconResource(item.token.orEmpty()).takeIf { it != 0 } ?: R.drawable.ic_credit_card_default
            }
            // For the new-card entry this is always true; for other entries it is whatever
            // isExpired returns for the stored year and month.
            val isExpired = isNewCard || isExpired(item.expirationYear, item.expirationMonth)
            val paymentCode = item.token.orEmpty()
            val payment = cashierRepository.findPaymentMethodByToken(paymentCode)
            logDebug(this, "fifi findxx item.token=${item.token} matchedMethod=$payment")
            // When no payment method is found for the token, the type and id of the method the
            // user picked are used instead, so the unique id still combines with the token.
            val matchedType = payment?.paymentType ?: selectMethodItem.paymentType
            val matchedMethodId = payment?.id ?: selectMethodItem.methodId
            val itemToken = item.token.orEmpty()
            val methodUniqueId = buildMethodUniqueId(matchedType, matchedMethodId, itemToken)
            val isSelect = selectMethodItem.uniqueId == methodUniqueId
            val expireTime = formatExpiry(item.expirationYear, item.expirationMonth)
            CardNumberItem(
                id = index.toString(),
                cardNumber = realName,
                iconLink = "",
                iconResId = icon,
                isSelected = isSelect,
                expirationValid = isExpired,
                uiExpireDate = expireTime,
                tokenexId = item.tokenexId,
                tokenScheme = item.tokenScheme,
                authenticationKey = item.authenticationKey,
                timestamp = item.timestamp,
                useExtendedBin = item.useExtendedBin,
                url = item.url,
                token = item.token,
                type = item.type,
                expirationYear = item.expirationYear,
                expirationMonth = item.expirationMonth,
                origin = item.origin,
                methodUniqueId = methodUniqueId,
            )
        }
    }

    /**
     * If either name part equals "TRADER", the field starts empty. Otherwise it becomes first and
     * last name joined by a space, e.g. firstName "A" and lastName "B" give "A B".
     */
    private fun initUserName() {
        val userData = userDataRepository.current().userData.takeIf {
            it.firstName != "TRADER" && it.lastName != "TRADER"
        }
        val name = userData?.let { "${it.firstName} ${it.lastName}" }.orEmpty()
        logDebug(this, "fifi initUserName=$name")
        nameText.value = name
    }

    /**
     * submitEnabled is true only when inputInvalid is exactly false; a null value keeps submitting
     * disabled, and buttonDisabled is its negation.
     */
    override fun bindSubmitEnabled() {
        submitEnabled.addSource(inputInvalid) {
            submitEnabled.value = inputInvalid.value == false
        }

        // A change to any of these six sources re-runs isContinueValid, so the result follows
        // every field edit, input check and error message.
        _validationResult.addSource(nameText) { _validationResult.value = isContinueValid() }
        _validationResult.addSource(numberText) { _validationResult.value = isContinueValid() }
        _validationResult.addSource(expireText) { _validationResult.value = isContinueValid() }
        _validationResult.addSource(cvvText) { _validationResult.value = isContinueValid() }
        _validationResult.addSource(inputInvalid) { _validationResult.value = isContinueValid() }
        _validationResult.addSource(message) { _validationResult.value = isContinueValid() }
    }

    /**
     * Combines every rule the form needs before it may continue, reading the current LiveData
     * values directly rather than the emitted value.
     */
    private fun isContinueValid(): Boolean {
        val secret = cvvText.value?.trim()
        val expireDate = expireText.value?.trim()
        val cardNo = numberText.value?.trim()?.replace(" ", "")
        // When no card is selected, or cardItems is not loaded yet, this check passes; it blocks
        // only a selected card whose expirationValid is false.
        val expirationValid = cardItems.value?.firstOrNull { it.isSelected }?.expirationValid != false
        // Because && binds tighter than ||, a masked number passes however long it is. Otherwise
        // 13 to 20 digits are needed once spaces are removed, so "4111 1111 1111 1111" passes with
        // 16.
        val isValidNumber = !cardNo.isNullOrBlank() && cardNo.length in 13..20 || cardNo.isMasked()
        // Also needs a non-blank name, a non-blank expiry for which Utils.isExpiryDateValid
        // returns false, a trimmed CVV of at least 3 characters, inputInvalid exactly false and no
        // pending message.
        val checkContinueValid = !nameText.value.isNullOrBlank() && isValidNumber && expirationValid && !expireDate.isNullOrBlank() && !Utils.isExpiryDateValid(expireDate) &&
                        !secret.isNullOrBlank() && secret.length >= 3
                && inputInvalid.value == false && message.value == null
        logDebug(this, "fifi checkContinueValid=$checkContinueValid")
        return checkContinueValid
    }

    /**
     * Writes only when a message is set, so repeated edits don't re-emit null and re-run the
     * validation mediator.
     */
    private fun clearMessage() {
        if (_message.value != null) {
            _message.value = null
        }
    }

    fun onNameInfoClick() {
        viewModelScope.launch {
            nameInfoChannel.send(Unit)
        }
    }

    fun onExpireInfoClick() {
        viewModelScope.launch {
            expireInfoChannel.send(Unit)
        }
    }

    fun onCvvInfoClick() {
        viewModelScope.launch {
            cvvInfoChannel.send(Unit)
        }
    }

    /**
     * Needs cardItems to be loaded first; the !! throws if onMethodSelected has not yet produced a
     * list. Only the row with the same id stays selected.
     */
    fun selectCard(selectItem: CardNumberItem) {
        val newList = _cardItems.value!!.map { it.copy(isSelected = selectItem.id == it.id) }
        _cardItems.value = newList
        // Picking the "newCard" row clears selectedCard and sends null, so the screen switches to
        // new-card entry.
        val realItem = newList.firstOrNull { it.isSelected && it.type != "newCard" }
        if (realItem != null) {
            selectedCard.value = realItem
            viewModelScope.launch {
                cardChangeChannel.send(realItem)
            }
        } else {
            selectedCard.value = null
            viewModelScope.launch {
                cardChangeChannel.send(null)
            }
        }
    }

    fun setCouponsList(list: List<String>) {
        couponsList.value = list
    }

    /**
     * A blank CVV shows no error; a partial one does, e.g. "12" gives credit_cvv_invalid and "123"
     * clears the error.
     */
    fun validateCvv() {
        val trimmed = (cvvText.value ?: "").trim()
        _cvvError.value = when {
            trimmed.isNotBlank() && trimmed.length < 3 -> R.string.credit_cvv_invalid
            else -> null
        }
    }

    fun clearCvvError() {
        _cvvError.value = null
    }

    /**
     * A blank expiry clears the error instead of flagging it, so an untouched field shows nothing.
     */
    fun validateCardExpiry() {
        val expireDate = expireText.value ?: ""
        if (expireDate.isBlank()) {
            _expireError.value = null
            return
        }
        // A true result from Utils.isExpiryDateValid is shown as the expired-date error;
        // isContinueValid reads the same result as blocking.
        val cardExpired = Utils.isExpiryDateValid(expireDate)
        logDebug(this, "fifi cardExpired =$cardExpired")
        _expireError.value = when {
            cardExpired -> R.string.credit_expire_date_expired
            else -> null
        }
    }

    /**
     * With a null method, only the message, expiry error and CVV are cleared. Otherwise the saved
     * card with the same unique id is selected, or the selection is cleared and null is sent.
     */
    fun resetCreditData(selectMethodItem: MethodItem?) {
        clearMessage()
        clearExpireError()
        selectMethodItem?.let {
            val findItem = _cardItems.value?.firstOrNull { item -> item.methodUniqueId == selectMethodItem.uniqueId }
            if (findItem != null) {
                selectCard(findItem)
            } else {
                selectedCard.value = null
                viewModelScope.launch {
                    cardChangeChannel.send(null)
                }
            }
        }
        // The CVV is always emptied, so the user must re-enter it for whatever card is now active.
        cvvText.value = ""
    }

    /**
     * Spaces are removed before counting, e.g. "4111 1111 1111" has 12 digits and gets the
     * invalid-number error unless isMasked accepts it.
     */
    fun validateCardNumber() {
        val trimmed = (numberText.value ?: "").trim().replace(" ", "")
        val cardNumberValid = trimmed.length in 13..20 || trimmed.isMasked()
        if (cardNumberValid) {
            val cardItem = cardItems.value?.firstOrNull { it.isSelected }
            // A number of valid length can still fail when the selected saved card has
            // expirationValid false.
            if (cardItem != null && !cardItem.expirationValid) {
                _numberError.value = R.string.credit_card_expired
                return
            }
            _numberError.value = null
        } else {
            _numberError.value = R.string.credit_card_number_invalid
        }
    }

    fun clearExpireError() {
        _expireError.value = null
    }

    fun clearNumberError() {
        _numberError.value = null
    }

    /**
     * Drops the replayed card so a collector that subscribes next does not get the previous
     * pre-selection again.
     */
    fun resetMessageFlow() {
        messageSharedFlow.resetReplayCache()
    }

    fun onScanBankCard() {
        viewModelScope.launch {
            scanBankCardChannel.send(Unit)
        }
    }

    /**
     * A null cardNumberItem means the user typed a new card; otherwise the saved card's token data
     * is re-tokenized with the entered CVV.
     */
    fun submitDeposit(
        homepageInitiate: Boolean,
        currency: String,
        depositAmount: Double,
        paymentMethodId: String,
        cardNumberItem: CardNumberItem?,
        cardNo: String,
        holderName: String,
        cvvCode: String,
        expirationYear: String,
        expirationMonth: String,
        selectCoupons: List<String>,
    ) {
        clearMessage()
        logDebug(this, "fifi depositSubmit cardNumberItem=$cardNumberItem")
        if (cardNumberItem == null) {
            submitNewCard(homepageInitiate, currency, depositAmount, paymentMethodId, cardNo, holderName, cvvCode, expirationYear, expirationMonth, selectCoupons)
        } else {
            submitCachedCard(homepageInitiate, currency, depositAmount, paymentMethodId, cardNo, holderName, cvvCode, expirationYear, expirationMonth, selectCoupons, cardNumberItem)
        }
    }

    override fun isDepositRetryAllowed(): Boolean = true

    /**
     * USER_INPUT_FORMAT_ERROR 用户输入错误
     */
    override suspend fun handleDepositFailure(depositErrorCode: String?, depositOrderId: String?): Boolean {
        logDebug(this, "fifi OkHttpClient response depositErrorCode=$depositErrorCode depositOrderId=$depositOrderId")
        // Only this code shows the input error message and returns true; every other code returns
        // false.
        if (depositErrorCode == "USER_INPUT_FORMAT_ERROR") {
            postErrorMessage()
            return true
        }
        return false
    }

    /**
     * postValue can be called from a background thread, and handleDepositFailure and the submit
     * coroutines may run off the main thread.
     */
    private fun postErrorMessage() {
        _message.postValue(R.string.credit_deposit_input_error)
    }

    /**
     * Loads retention messages for the amount and coupons into resultLiveData.
     */
    fun fetchRetentionMessage(depositAmount: Double, couponsIds: String) {
        val depositCurrencyName = selectedCurrency.value ?: accountCurrency.value?.currencyName.orEmpty()
        // With no currency from either the selected or the account currency, or a zero amount, an
        // empty list is published and no request is made.
        if (TextUtils.isEmpty(depositCurrencyName) || depositAmount == 0.0) {
            resultLiveData.setValueIfChanged(listOf<RetentionResp>())
            return
        }
        viewModelScope.launch {
            // The request runs on Dispatchers.IO. A null response or null body leaves
            // resultLiveData unchanged.
            withContext(Dispatchers.IO) { activitiesRepository.fetchRetentionMsg("", depositAmount.toString(), depositCurrencyName, couponsIds, app.account.accountCode) }
                ?.also { response ->
                    response.body?.also {
                        resultLiveData.setValueIfChanged(it)
                    }
                }
        }
    }

    override suspend fun onMethodSelected(selectMethodItem: MethodItem) {
        // The flag is cleared before the suspending request and set back to true only when the
        // request fails. A successful saved-card request therefore runs at most once per
        // instance, and later calls return at once.
        if (canSubmit.value != true) return
        canSubmit.value = false
        val params = RequestCreditTokenParam(selectMethodItem.methodId, "android", this)
        // The view model passes itself in the request parameters, together with the method id and
        // the "android" label.
        when (val result = creditCardTokenDataExecutor.execute(params)) {
            is HttpRestResponse.EXCEPTION -> {
                // Setting the flag back on the main thread lets the next method selection request
                // the saved cards again.
                withContext(Dispatchers.Main) {
                    canSubmit.value = true
                }
            }

            is HttpRestResponse.SUCCESS -> {
                // The list is built before switching to Main, so only the LiveData writes and the
                // emit run on the main thread.
                val list = buildCardItems(result, selectMethodItem)
                withContext(Dispatchers.Main) {
                    _cardItems.value = list
                    // If no saved card matches the picked method, selectedCard keeps its previous
                    // value and nothing is emitted.
                    val realItem = list.firstOrNull { it.isSelected && it.type != "newCard" }
                    if (realItem != null) {
                        selectedCard.value = realItem
                        messageSharedFlow.emit(realItem)
                    }
                }
            }
        }
    }

    /**
     * Re-tokenizes a saved card: its stored tokenex id, timestamp, key and token, plus the entered
     * CVV, are posted to the card's own url.
     */
    private fun submitCachedCard(
        homepageInitiate: Boolean,
        currency: String,
        depositAmount: Double,
        paymentMethodId: String,
        cardNo: String,
        holderName: String,
        cvvCode: String,
        expirationYear: String,
        expirationMonth: String,
        selectCoupons: List<String>,
        cardNumber: CardNumberItem,
    ) {
        // errorLiveData is set to true before the request and back to false on every failure path
        // here; on success the change is left to requestDepositCall.
        errorLiveData.setValueIfChanged(true)
        viewModelScope.launch {
            runCatching {
                val json = Gson().toJson(
                    RefreshTokenizeCVVParam(
                        tokenexid = cardNumber.tokenexId,
                        timestamp = cardNumber.timestamp,
                        authenticationKey = cardNumber.authenticationKey,
                        token = cardNumber.token,
                        cvv = cvvCode
                    )
                )
                logDebug(this, "fifi depositSubmit CacheCard toJson built")
                // The call is made with the saved card's url, or an empty string when it has none.
                val tokenizeResponse = apiManager.getXIOPayApi().tokenize(cardNumber.url.orEmpty(), json.toJsonRequestBody())
                logDebug(this, "fifi depositSubmit CacheCard tokenizeResponse=$tokenizeResponse")
                val token = tokenizeResponse.token
                if (token != null) {
                    // The deposit is requested with the returned token in place of a card number.
                    requestDepositCall(homepageInitiate, currency, depositAmount, "", token, holderName, expirationYear, expirationMonth, cvvCode, selectCoupons)
                } else {
                    postErrorMessage()
                    errorLiveData.setValueIfChanged(false)
                }
            }.onFailure {
                logDebug(this, "fifi depositSubmit CacheCard error=${it.message}")
                // Any exception thrown in the block, from JSON building to the network call, ends
                // here with the generic input error message.
                postErrorMessage()
                errorLiveData.setValueIfChanged(false)
            }
        }
    }

    /**
     * Tokenizes a newly typed card: it first loads the tokenizing config for the currency and
     * method, then posts the card number and CVV to the url from that config.
     */
    private fun submitNewCard(
        homepageInitiate: Boolean,
        currency: String,
        depositAmount: Double,
        paymentMethodId: String,
        cardNo: String,
        holderName: String,
        cvvCode: String,
        expirationYear: String,
        expirationMonth: String,
        selectCoupons: List<String>,
    ) {
        errorLiveData.setValueIfChanged(true)
        viewModelScope.launch {
            runCatching {
                // If the config call exceeds timeoutMillis, withTimeout throws, and onFailure
                // shows the error message.
                val resp = withTimeout(timeoutMillis) {
                    cashierRepository.getNuviePaymentMethodsConfig(currency, paymentMethodId)
                }
                logDebug(this, "fifi depositSubmit NewCard nuviePaymentMethodsConfig=$resp")
                // With no config there is no url or key to tokenize with, so the submit stops here
                // with the error message.
                if (resp == null) {
                    postErrorMessage()
                    errorLiveData.setValueIfChanged(false)
                    return@launch
                }
                val json = buildCvvTokenJson(resp, cardNo, cvvCode)
                logDebug(this, "fifi depositSubmit NewCard toJson built")
                // This path uses tokenizeAlternate, while the saved-card path uses tokenize.
                val tokenizeResponse = apiManager.getXIOPayApi().tokenizeAlternate(resp.url.orEmpty(), json.toJsonRequestBody())
                logDebug(this, "fifi depositSubmit NewCard tokenizeResponse=$tokenizeResponse")
                val token = tokenizeResponse.token
                if (token != null) {
                    requestDepositCall(homepageInitiate, currency, depositAmount, "", token, holderName, expirationYear, expirationMonth, cvvCode, selectCoupons)
                } else {
                    postErrorMessage()
                    errorLiveData.setValueIfChanged(false)
                }
            }.onFailure {
                logDebug(this, "fifi depositSubmit NewCard error=${it.message}")
                postErrorMessage()
                errorLiveData.setValueIfChanged(false)
            }
        }
    }

    /**
     * Missing config fields become empty strings in the JSON; the raw card number goes in data,
     * and useExtendedBin is passed as it is.
     */
    private fun buildCvvTokenJson(resp: PaymentMethodConfigResp, cardNo: String, cvvCode: String): String {
        return Gson().toJson(
            TokenizeWithCVVParam(
                tokenexid = resp.tokenexId.orEmpty(),
                timestamp = resp.timestamp.orEmpty(),
                authenticationKey = resp.authenticationKey.orEmpty(),
                data = cardNo,
                tokenScheme = resp.tokenScheme.orEmpty(),
                cvv = cvvCode,
                useExtendedBin = resp.useExtendedBin
            )
        )
    }
}
