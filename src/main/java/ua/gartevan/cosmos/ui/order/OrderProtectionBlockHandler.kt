/*
 * Holds the UI state of the stop-loss and take-profit block and pushes user actions into the
 * protected order held by OrderDataManager. Value-type labels are mapped to
 * OrderProtectionValueType once, at construction. Choosing a label stores it, applies the mapped
 * type to the order's price value and updates the hint. Most mutations end with the editor model's
 * updateValidationRequest, so validation runs again after every change. OrderDataChangedHandler
 * reads the focus flags to hold back incoming prices while a field is being edited. Price text
 * watchers are cached in viewModel.cachedValues, one per EditText hash code.
 */
package ua.gartevan.cosmos.ui.order

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderProtectionValueType
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.order.utils.BaseOrderValueWatcher

class OrderProtectionBlockHandler(private val viewModel: OrderViewModel, private val dataManager: OrderDataManager) {
    /**
     * Maps the shown label to its value type. LinkedHashMap keeps insertion order, so getTypeKeys
     * lists the labels as pips, default, money, percent. If two labels are equal, the later put
     * replaces the value and only one entry remains, in the first position.
     */
    private val valueTypeMap: MutableMap<String?, OrderProtectionValueType?> = LinkedHashMap()
    private val stopLossFocused = MutableLiveData<Boolean>()
    private val takeProfitFocused = MutableLiveData<Boolean>()
    private val _stopLossPrice: MutableLiveData<Pair<String?, Boolean>> = MutableLiveData<Pair<String?, Boolean>>()
    private val _takeProfitPrice: MutableLiveData<Pair<String?, Boolean>> = MutableLiveData<Pair<String?, Boolean>>()
    private val _stopLossResetEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _takeProfitResetEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Both start with the same text that fillValueTypes maps to DEFAULT, so the initial selection
     * resolves to DEFAULT.
     */
    private val _stopLossType = MutableLiveData(viewModel.localization.getText(R.string.IR))
    private val _takeProfitType = MutableLiveData(viewModel.localization.getText(R.string.OR))
    private val _stopLossHint = MutableLiveData<String>()
    private val _takeProfitHint = MutableLiveData<String>()
    private val _stopLossPl = MutableLiveData<String>()
    private val _takeProfitPl = MutableLiveData<String>()

    init {
        fillValueTypes()
    }

    private fun fillValueTypes() {
        // The pips label depends on the account kind, so the map's keys differ between non-margin
        // and margin accounts.
        val basePoint = if (ManageAccountUtils.isCurrentAccountNonMargin(viewModel.context)) {
            (viewModel.localization.getText(R.string.wW))
        } else {
            (viewModel.localization.getText(R.string.iR))
        }
        val percent = viewModel.localization.getText(R.string.hR)
        val account = viewModel.orderRepository.getAccount()
        // With no account, the money label falls back to an empty string.
        val money = account?.currencyCode ?: ""

        val defValueType = viewModel.localization.getText(R.string.IR)


        valueTypeMap[basePoint] = OrderProtectionValueType.PIPS
        valueTypeMap[defValueType] = OrderProtectionValueType.DEFAULT
        valueTypeMap[money] = OrderProtectionValueType.MONEY
        valueTypeMap[percent] = OrderProtectionValueType.PERCENT
    }

    fun getTypeKeys(): List<String> {
        // Returns the labels in insertion order and drops any null key.
        return valueTypeMap.keys.filterNotNull()
    }

    val stopLossResetEvent: LiveData<Event<Unit>>
        get() = _stopLossResetEvent
    val takeProfitResetEvent: LiveData<Event<Unit>>
        get() = _takeProfitResetEvent

    val stopLossType: LiveData<String>
        get() = _stopLossType
    val stopLossPrice: LiveData<Pair<String?, Boolean>>
        get() = _stopLossPrice
    val stopLossHint: LiveData<String>
        get() = _stopLossHint
    val takeProfitPrice: LiveData<Pair<String?, Boolean>>
        get() = _takeProfitPrice
    val takeProfitHint: LiveData<String>
        get() = _takeProfitHint
    val takeProfitType: LiveData<String>
        get() = _takeProfitType

    fun applyStopLossType() {
        // The cast needs a protected order with a stop-loss order. If any step of the chain is
        // null, the cast of null throws. A label missing from the map passes a null type.
        val value = dataManager.getProtectedOrder()?.getStopLossOrder()?.getPrice() as ProtectionOrderEntryValue
        value.setProtectionValueType(valueTypeMap[stopLossType.getValue()])
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    /**
     * The order is stepped first, and then its new price and editability are read back. Editable
     * is true only when an order exists, the stop-loss price is changeable and stop-loss is
     * enabled. With no order, the pushed pair is ("", false).
     */
    fun stepStopLossPrice(isStepUp: Boolean) {
        dataManager.getProtectedOrder()?.getStopLossOrder()?.stepPrice(isStepUp)
        val order = dataManager.getProtectedOrder()
        val orderValue = order?.getStopLossOrder()?.getPriceString() ?: ""
        val editable = order != null && order.getStopLossOrder()?.isPriceChangeable() == true && order.isStopLossEnabled()
        setStopLossPrice(Pair(orderValue, editable))
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun applyTakeProfitType() {
        // Has the same precondition as applyStopLossType, for the take-profit order.
        val value = dataManager.getProtectedOrder()?.getTakeProfitOrder()?.getPrice() as ProtectionOrderEntryValue
        value.setProtectionValueType(valueTypeMap[takeProfitType.getValue()])
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    /**
     * Mirrors stepStopLossPrice for the take-profit order.
     */
    fun stepTakeProfitPrice(isStepUp: Boolean) {
        dataManager.getProtectedOrder()?.getTakeProfitOrder()?.stepPrice(isStepUp)
        val order = dataManager.getProtectedOrder()
        val orderValue = order?.getTakeProfitOrder()?.getPriceString() ?: ""
        val editable = order != null && order.getTakeProfitOrder()?.isPriceChangeable() == true && order.isTakeProfitEnabled()
        setTakeProfitPrice(Pair(orderValue, editable))
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun markStopLossModified() {
        // Flags the stop-loss price as user-modified before validation runs again.
        dataManager.getProtectedOrder()?.getStopLossOrder()?.priceModified(true)
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun markTakeProfitModified() {
        dataManager.getProtectedOrder()?.getTakeProfitOrder()?.priceModified(true)
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    /**
     * Marks the price modified on both gaining and losing focus.
     */
    fun setStopLossFocus(isFocused: Boolean) {
        stopLossFocused.setValue(isFocused)
        markStopLossModified()
    }

    fun setTakeProfitFocus(isFocused: Boolean) {
        takeProfitFocused.setValue(isFocused)
        markTakeProfitModified()
    }

    /**
     * The order is changed first, so the listener receives the updated order before validation
     * runs again.
     */
    fun setStopLossEnabledFlag(isEnabled: Boolean) {
        dataManager.getProtectedOrder()?.setStopLossEnabled(isEnabled)
        dataManager.getListenerImpl()?.stopLossStatusChanged(dataManager.getProtectedOrder())
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun setTakeProfitEnabled(isEnabled: Boolean) {
        dataManager.getProtectedOrder()?.setTakeProfitEnabled(isEnabled)
        dataManager.getListenerImpl()?.takeProfitStatusChanged(dataManager.getProtectedOrder())
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    /**
     * The label must be stored before applyStopLossType runs, because that method reads it back
     * from stopLossType. Reversing the two would apply the previous type. The hint uses the money
     * text for MONEY and the given postfix for every other type.
     */
    fun setStopLossType(type: String?) {
        _stopLossType.setValue(type)
        applyStopLossType()
        _stopLossHint.setValue(
            getValueTypeText(
                valueTypeMap[type],
                R.string.HR
            )
        )
    }

    /**
     * Has the same ordering rule as setStopLossType, for take-profit.
     */
    fun setTakeProfitType(type: String?) {
        _takeProfitType.setValue(type)
        applyTakeProfitType()
        _takeProfitHint.setValue(
            getValueTypeText(
                valueTypeMap[type],
                R.string.NR
            )
        )
    }

    /**
     * Only MONEY overrides the postfix. A null or unknown type gets the postfix.
     */
    private fun getValueTypeText(type: OrderProtectionValueType?, @StringRes postfix: Int): String {
        return viewModel.localization.getText(
            if (type == OrderProtectionValueType.MONEY)
                R.string.jR
            else
                postfix
        )
    }

    /**
     * Posts a fresh Event that carries no data, as a reset signal for observers.
     */
    fun resetStopLoss() {
        _stopLossResetEvent.setValue(Event(Unit))
    }

    fun resetTakeProfit() {
        _takeProfitResetEvent.setValue(Event(Unit))
    }

    /**
     * Reads false until a focus change has been recorded.
     */
    val isStopLossFocused: Boolean
        get() {
            return stopLossFocused.getValue() ?: false
        }

    val isTakeProfitFocused: Boolean
        get() {
            return takeProfitFocused.getValue() ?: false
        }

    /** Formatted P/L of the stop-loss order, pushed by the order model. */
    val stopLossPl: LiveData<String>
        get() = _stopLossPl

    /** Formatted P/L of the take-profit order, pushed by the order model. */
    val takeProfitPl: LiveData<String>
        get() = _takeProfitPl

    fun setStopLossPl(text: String) {
        _stopLossPl.value = text
    }

    fun setTakeProfitPl(text: String) {
        _takeProfitPl.value = text
    }

    /**
     * Accepts null, which clears the observed value.
     */
    fun setStopLossPrice(value: Pair<String?, Boolean>?) {
        _stopLossPrice.setValue(value)
    }

    fun setTakeProfitPrice(value: Pair<String?, Boolean>?) {
        _takeProfitPrice.setValue(value)
    }

    /**
     * The first call for an EditText creates a watcher and stores it under the EditText's hash
     * code. Later calls return the stored instance instead of a new one. getOrder looks up the
     * stop-loss order on each call, so the watcher follows the current protected order. After the
     * base handling, every text change triggers validation again.
     */
    fun getStopLossPriceWatcher(editText: EditText): TextWatcher? {
        if (!viewModel.cachedValues.containsKey(editText.hashCode())) {
            viewModel.cachedValues.put(
                editText.hashCode(), object : BaseOrderValueWatcher(editText) {
                    override fun getOrder(): PriceOrder? =
                        dataManager.getProtectedOrder()?.getStopLossOrder()

                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        dataManager.getEditorModel()?.updateValidationRequest()
                    }
                })
        }
        return viewModel.cachedValues.get(editText.hashCode()) as TextWatcher?
    }

    /**
     * Mirrors getStopLossPriceWatcher, but resolves the take-profit order. It shares the same
     * cache map and keys.
     */
    fun getTakeProfitPriceWatcher(editText: EditText): TextWatcher? {
        if (!viewModel.cachedValues.containsKey(editText.hashCode())) {
            viewModel.cachedValues.put(
                editText.hashCode(), object : BaseOrderValueWatcher(editText) {
                    override fun getOrder(): PriceOrder? =
                        dataManager.getProtectedOrder()?.getTakeProfitOrder()

                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        dataManager.getEditorModel()?.updateValidationRequest()
                    }
                })
        }
        return viewModel.cachedValues.get(editText.hashCode()) as TextWatcher?
    }
}
