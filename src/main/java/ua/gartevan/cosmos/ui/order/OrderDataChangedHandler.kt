/*
 * Receives the order model's callbacks through OrderDataChangedListener and turns them into screen
 * state. Most callbacks write a private MutableLiveData that a matching read-only LiveData
 * property exposes. The others forward values to the shared OrderViewModel or to its
 * protectionBlockHandler. Several callbacks skip their update while the user has focus in the
 * matching field, so values pushed from the model do not overwrite what is being typed. Values are
 * written with LiveData.setValue, so every callback must run on the main thread.
 */
package ua.gartevan.cosmos.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R

class OrderDataChangedHandler(private val viewModel: OrderViewModel) : OrderDataChangedListener {
    /**
     * Writable backing fields. Each one except commissionText is exposed below through a read-only
     * LiveData getter of the same name without the underscore.
     */
    private val _amountText = MutableLiveData<String>()
    private val _minAmountText = MutableLiveData<String>()
    private val _pipValueText = MutableLiveData<String>()
    private val _purchasedSecurityText = MutableLiveData<String>()
    private val _checkBoxState = MutableLiveData<Boolean>()
    private val _enabledFlag = MutableLiveData<Boolean>()
    private val _priceErrorText = MutableLiveData<String>()
    private val _feeErrorText = MutableLiveData<String>()

    private val _marginText = MutableLiveData<String>()
    private val commissionText = MutableLiveData<String>()
    private val _marginAvailableText = MutableLiveData<String>()
    private val _marginAmountText = MutableLiveData<String>()
    private val _errorState = MutableLiveData<String>()
    private val _generalErrorText = MutableLiveData<String>()
    private val _checkBoxEnabled = MutableLiveData<Boolean>()
    private val _enabledState = MutableLiveData<Boolean>()


    val checkBoxState: LiveData<Boolean>
        get() = _checkBoxState

    val enabledFlag: LiveData<Boolean>
        get() = _enabledFlag

    val priceErrorText: LiveData<String>
        get() = _priceErrorText

    val marginAvailableText: LiveData<String>
        get() = _marginAvailableText

    val checkBoxEnabled: LiveData<Boolean>
        get() = _checkBoxEnabled

    val enabledState: LiveData<Boolean>
        get() = _enabledState

    val errorState: LiveData<String>
        get() = _errorState

    val marginAmountText: LiveData<String>
        get() = _marginAmountText

    val amountText: LiveData<String>
        get() = _amountText

    val minAmountText: LiveData<String>
        get() = _minAmountText

    val pipValueText: LiveData<String>
        get() = _pipValueText

    val purchasedSecurityText: LiveData<String>
        get() = _purchasedSecurityText

    val feeErrorText: LiveData<String>
        get() = _feeErrorText

    val marginText: LiveData<String>
        get() = _marginText

    val generalErrorText: LiveData<String>
        get() = _generalErrorText


    /**
     * Updates three fields in one call. The error goes into the same LiveData that setPriceError
     * writes, so whichever of the two runs last decides the shown text.
     */
    override fun updateMarginState(
        checkBoxVisible: Boolean,
        fieldsEnabled: Boolean,
        error: String?
    ) {
        _checkBoxState.value = checkBoxVisible
        _enabledFlag.value = fieldsEnabled
        _priceErrorText.value = error
    }

    override fun setCommission(commission: String?) {
        commissionText.value = commission
    }

    override fun setPriceError(text: String?) {
        _priceErrorText.value = text
    }

    override fun setGeneralError(text: String?) {
        _generalErrorText.value = text
    }

    /**
     * Does nothing when protectionBlockHandler is null. It also does nothing while the stop-loss
     * price field has focus, so the user's typing is kept.
     */
    override fun onStopLossRequested(price: String?, isEnabled: Boolean) {
        viewModel.protectionBlockHandler?.let { handler ->
            if (!handler.isStopLossFocused) {
                viewModel.protectionBlockHandler?.setStopLossPrice(Pair(price, isEnabled))
            }
        }
    }

    /**
     * A null text is turned into an empty string before it is formatted with the localized
     * pattern, so the pattern is always filled.
     */
    override fun setAmountText(text: String?) {
        _amountText.value = viewModel.localization.getFormattedTextForKey(R.string.m80, text.orEmpty())
    }

    /**
     * The order type label is refreshed on every call. The spread is pushed only when the price
     * field is not focused.
     */
    override fun onBuyPriceChanged(price: String?, isValid: Boolean) {
        viewModel.updateOrderTypeLabel()
        if (!viewModel.isPriceFocused) {
            viewModel.setSpread(Pair(price, isValid))
        }
    }

    /**
     * The quantity and its validity are stored as a pair in depositUrl, but only while the amount
     * field is not focused.
     */
    override fun onQuantityChanged(quantity: String?, isValid: Boolean) {
        if (!viewModel.isAmountFocused) {
            viewModel.depositUrl = Pair(quantity, isValid)
        }
    }

    /**
     * Clears the flag that showProgress sets, so the two calls bracket a loading period.
     */
    override fun hideProgress() {
        viewModel.availabilityFlag.set(false)
    }

    override fun onTakeProfitPlChanged(text: String) {
        viewModel.protectionBlockHandler?.setTakeProfitPl(text)
    }

    override fun onStopLossPlChanged(text: String) {
        viewModel.protectionBlockHandler?.setStopLossPl(text)
    }

    /**
     * Mirrors onStopLossRequested, but checks the take-profit field's focus.
     */
    override fun onTakeProfitRequested(price: String?, isEnabled: Boolean) {
        viewModel.protectionBlockHandler?.let { handler ->
            if (!handler.isTakeProfitFocused) {
                viewModel.protectionBlockHandler?.setTakeProfitPrice(Pair(price, isEnabled))
            }
        }
    }

    /**
     * Commission info is shown only when the margin text is not blank and the current account is
     * not non-margin. For example, "" is hidden on any account, and "5%" is shown on a margin
     * account.
     */
    override fun onMarginChanged(margin: String) {
        _marginText.value = margin
        viewModel.commissionInfoVisibility.set(
            !margin.isBlank() && !ManageAccountUtils.isCurrentAccountNonMargin(viewModel.context)
        )
    }

    override fun setFeeError(text: String?) {
        _feeErrorText.value = text
    }

    override fun setMarginAvailable(text: String?) {
        _marginAvailableText.value = text
    }

    /**
     * The same formatted text goes both to pipValueText and to the view model's status message.
     */
    override fun onPipValueChanged(currencySymbol: String, pipValue: String) {
        val text = viewModel.localization.getFormattedTextForKey(
            R.string.vR,
            arrayOf(currencySymbol, pipValue)
        )
        _pipValueText.value = text
        viewModel.setStatusMessage(text)
    }

    override fun setErrorState(text: String?) {
        _errorState.value = text
    }

    /**
     * The stop-loss counterpart of updateMarginState. Its error shares errorState with
     * setErrorState, so the last call wins.
     */
    override fun updateStopLossState(
        checkBoxVisible: Boolean,
        fieldsEnabled: Boolean,
        error: String?
    ) {
        _checkBoxEnabled.value = checkBoxVisible
        _enabledState.value = fieldsEnabled
        _errorState.value = error
    }

    override fun setMinAmount(text: String?) {
        // Like setAmountText, a null value is formatted as an empty string.
        _minAmountText.value = viewModel.localization.getFormattedTextForKey(R.string.mR, text.orEmpty())
    }

    override fun setPurchasedSecurity(text: String?) {
        _purchasedSecurityText.value = text
    }

    override fun setMarginAmount(text: String?) {
        _marginAmountText.value = text
    }

    override fun showProgress() {
        viewModel.availabilityFlag.set(true)
    }
}
