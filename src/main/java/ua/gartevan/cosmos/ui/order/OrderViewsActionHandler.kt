/*
 * Handles user actions on the order entry views and exposes their state to data binding. Direction
 * and order-type changes are written into OrderDataManager and its editor model. After that the
 * server-based strategy and the stop-loss and take-profit types are reapplied, and a validation
 * request comes last. Button, price and quantity enablement are derived through MediatorLiveData
 * from enabledLive and quantityEnabledLive, which are fed by setEnabledLive and stepQuantity.
 * Price and quantity text watchers are built once per EditText hash code and cached in the view
 * model's cachedValues, so repeated calls return the same instance.
 */
package ua.gartevan.cosmos.ui.order

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.order.utils.BaseOrderValueWatcher

@StabilityInferred(parameters = 0)
class OrderViewsActionHandler(
    private val viewModel: OrderViewModel,
    private val dataManager: OrderDataManager,
    private val toastManager: ShowToastInterface,
) {

    private val buyObservable =
        ObservableBoolean(dataManager.isBuyState())
    private val buyIconLive = MutableLiveData<Int>()
    private val sellIconLive = MutableLiveData<Int>()
    private val enabledLive =
        MutableLiveData<Boolean>(true)

    private val quantityEnabledLive =
        MutableLiveData<Boolean>(true)

    private val buttonStateLive =
        MediatorLiveData<Boolean>()

    private val priceEnabledLive = MediatorLiveData<Boolean>()

    private val quantityStateLive = MediatorLiveData<Boolean>()

    init {
        // Кнопка доступна, только если доступны и количество, и ввод в целом
        val buttonStateObserver = Observer<Boolean> {
            buttonStateLive.value =
                (quantityEnabledLive.value ?: true) &&
                (enabledLive.value != false)
        }
        buttonStateLive.addSource(quantityEnabledLive, buttonStateObserver)
        buttonStateLive.addSource(enabledLive, buttonStateObserver)
        // Price and quantity state mirror enabledLive, with null treated as true.
        priceEnabledLive.addSource(enabledLive) {
            priceEnabledLive.value = enabledLive.value ?: true
        }
        quantityStateLive.addSource(enabledLive) {
            quantityStateLive.value = enabledLive.value ?: true
        }
    }

    /** Обновляется в [changeOrderType] по наличию Limit/Stop. */
    private val quantityEditable =
        ObservableBoolean(dataManager.hasLimitOrStop())

    /** Переключает направление ордера (покупка/продажа) и передает его в [OrderDataManager]. */
    fun changeDirection(isBuy: Boolean) {
        // On non-margin accounts a direction change goes through only while lotsData is true.
        // Switching a closing order to sell without it shows a toast; every other blocked case
        // returns silently.
        if (ManageAccountUtils.isCurrentAccountNonMargin(viewModel.context)) {
            if (viewModel.isOrderClosing() && !isBuy && viewModel.lotsData.value != true) {
                toastManager.showLocalizedToast(R.string.G30)
                return
            }
            if (viewModel.lotsData.value != true) {
                return
            }
        }
        // Reselecting the current direction returns early, so the updates below never run for an
        // unchanged side.
        if (isBuy == dataManager.isBuyState()) {
            return
        }
        // The new side is stored in the observable and the data manager before the strategy and
        // protection types are reapplied, and validation is requested last on the updated editor.
        viewModel.availabilityFlag.set(true)
        buyObservable.set(isBuy)
        dataManager.setBuy(isBuy)
        dataManager.getEditorModel()?.changeOrderPurchasing()
        with(dataManager) {
            applyServerBasedStrategy()
            viewModel.protectionBlockHandler?.applyStopLossType()
            viewModel.protectionBlockHandler?.applyTakeProfitType()
            getEditorModel()?.updateValidationRequest()
        }
    }

    fun updateBuyIcon(rateUp: Boolean) {
        // The buy icon receives the negated buy state as buying. With buy selected and rate up,
        // the buy icon gets buying=false and R.drawable.Aa, while the sell icon gets buying=true
        // and R.drawable.Ba.
        buyIconLive.value = getIconResource(
            rateUp,
            buyObservable.get().not()
        )
    }

    fun updateSellIcon(rateUp: Boolean) {
        sellIconLive.value = getIconResource(
            rateUp,
            buyObservable.get()
        )
    }

    fun changeOrderType(type: Int) {
        // Type 0 clears both entry flags, 1 checks limit only and 2 checks stop only. Any other
        // value leaves both flags as they are but still goes to changeOrderType and the refresh
        // steps below.
        when (type) {
            0 -> {
                dataManager.getEditorModel()?.setEntryLimitChecked(false)
                dataManager.getEditorModel()?.setEntryStopChecked(false)
            }

            1 -> {
                dataManager.getEditorModel()?.setEntryLimitChecked(true)
                dataManager.getEditorModel()?.setEntryStopChecked(false)
            }

            2 -> {
                dataManager.getEditorModel()?.setEntryStopChecked(true)
                dataManager.getEditorModel()?.setEntryLimitChecked(false)
            }
        }
        dataManager.getEditorModel()?.changeOrderType(type)
        dataManager.applyServerBasedStrategy()
        viewModel.protectionBlockHandler?.applyStopLossType()
        viewModel.protectionBlockHandler?.applyTakeProfitType()
        // Recomputed here after the type change, because otherwise the flag keeps the
        // hasLimitOrStop value read when the handler was built.
        quantityEditable.set(
            dataManager.hasLimitOrStop()
        )
        viewModel.tifStateController.refreshGtdVisibility()
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun setEnabledLive(value: Boolean) {
        this.enabledLive.value = value
    }

    fun getButtonStateLive(): LiveData<Boolean> {
        return buttonStateLive
    }

    fun stepQuantity(up: Boolean) {
        val editor =
            dataManager.getProtectedOrder()
        // A missing protected order counts as a next quantity of 0.0.
        val field = editor?.getNextQuantityValue(false) ?: 0.0
        // Stepping down stops when the next value is zero or below. The false flag then disables
        // the button through buttonStateLive, while stepping up always re-enables it.
        if (!up && field <= 0.0) {
            quantityEnabledLive.value = false
            return
        }
        with(dataManager) {
            // Quantity restriction is switched on before the step and the view model update and
            // cleared after them; reset is turned off first.
            setQuantityRestricted(true)
            setReset(false)
        }
        quantityEnabledLive.value = true
        editor?.stepQuantity(up)
        // Without a protected order the view model receives an empty string and a non-editable
        // flag.
        val quantity = editor?.quantityString ?: ""
        viewModel.updateQuantityValue(
            Pair(
                quantity,
                editor?.isQuantityEditable ?: false
            )
        )
        dataManager.setQuantityRestricted(false)
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    /**
     * Unlike stepQuantity there is no lower-bound check. Without a protected order the view model
     * gets an empty price and false.
     */
    fun stepPrice(up: Boolean) {
        val editor =
            dataManager.getProtectedOrder()
        editor?.stepPrice(up)
        val price = editor?.priceString ?: ""
        viewModel.updatePriceValue(
            Pair(
                price,
                editor?.isPriceChangeable ?: false
            )
        )
        dataManager.getEditorModel()?.updateValidationRequest()
    }

    fun getQuantityStateLive(): LiveData<Boolean> {
        return quantityStateLive
    }

    fun getBuyIconLive(): LiveData<Int> {
        return buyIconLive
    }

    fun getSellIconLive(): LiveData<Int> {
        return sellIconLive
    }

    private fun getIconResource(
        rateUp: Boolean,
        buying: Boolean
    ): Int {
        return if (rateUp) {
            if (buying) R.drawable.Ba else R.drawable.Aa
        } else {
            if (buying) R.drawable.za else R.drawable.ya
        }
    }

    fun getBuyObservable(): ObservableBoolean {
        return buyObservable
    }

    fun getQuantityEditable(): ObservableBoolean {
        return quantityEditable
    }

    fun getPriceEnabledLive(): LiveData<Boolean> {
        return priceEnabledLive
    }

    fun getOrderQuantityWatcher(view: EditText): TextWatcher {
        // The view model's cache is keyed by view.hashCode() and shared with getOrderPriceWatcher,
        // so whichever watcher is created first for a view is the one both getters return.
        val mapped = viewModel
            .cachedValues.containsKey(view.hashCode())
        if (mapped.not()) {
            viewModel
                .cachedValues[view.hashCode()] = object :
                    BaseOrderValueWatcher(
                        view
                    ) {
                    override fun getOrder(): ProtectedOrder? {
                        return dataManager.getProtectedOrder()
                    }

                    // The price hooks are overridden to write and read quantity, letting
                    // BaseOrderValueWatcher serve the quantity field.
                    override fun setOrderPrice(
                        editor: PriceOrder,
                        priceString: String?
                    ): Boolean {
                        return editor.setQuantity(
                            priceString
                        )
                    }

                    override fun formatPrice(
                        editor: PriceOrder
                    ): String {
                        return editor.quantityString ?: ""
                    }

                    override fun afterTextChanged(
                        s: Editable?
                    ) {
                        // Reset is cleared only for edits made while the amount field has focus in
                        // the ready state, and this happens before the base handling. Validation
                        // follows it.
                        if (dataManager.isReadyState() && viewModel.isAmountFocused) {
                            dataManager.setReset(false)
                        }
                        super.afterTextChanged(s)
                        dataManager.getEditorModel()?.updateValidationRequest()
                    }
                }
        }
        return viewModel
            .cachedValues[view.hashCode()] as TextWatcher
    }

    fun getOrderPriceWatcher(view: EditText): TextWatcher {
        val isContains = viewModel
            .cachedValues.containsKey(view.hashCode())
        if (isContains.not()) {
            viewModel.cachedValues[view.hashCode()] =
                object : BaseOrderValueWatcher(view) {
                    override fun getOrder(): ProtectedOrder? {
                        return dataManager.getProtectedOrder()
                    }

                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        dataManager.getEditorModel()?.updateValidationRequest()
                    }
                }
        }
        return viewModel
            .cachedValues[view.hashCode()] as TextWatcher
    }

    fun onQuantityModified() {
        // Marks the quantity as user-modified; nothing happens when there is no protected order.
        dataManager.getProtectedOrder()?.quantityModified(true)
    }

    fun onPriceModified() {
        dataManager.getProtectedOrder()?.priceModified(true)
    }
}
