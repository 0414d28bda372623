/*
 * Backs an alert editor. It picks a type helper from the repository (the given alert's type, or
 * PRICE_REACH), fills the fields from that alert, and streams the symbol's quotes into the
 * observable price fields and an instrument item. Field values live in fieldsHandler, which the
 * type helpers fill, reset, validate and format. The view gets one-shot signals through the
 * Event-wrapped LiveData streams. Submitting builds an AlertTO from the fields and sends a create,
 * or an update when an alert was given, then reports success or error.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum
import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertInstrumentItem

/**
 * Creates an alert for symbol, or edits alertTO when one is given. The instrument's quote is
 * followed while the editor is open; the value field follows the quote until the user edits it.
 */
class AlertEditorViewModel(
    private val symbol: String,
    val existingAlert: AlertTO?,
    private val alertsRepository: AlertsRepository,
    searchRepository: SearchRepository
) : ViewModel() {

    /**
     * Holds the editable values (note, symbol, notification switches, option indices). Every real
     * type change clears it through reset().
     */
    val fieldsHandler = AlertEditorFieldsHandler()

    val buyPrice = ObservableField<String>("")
    val sellPrice = ObservableField<String>("")
    val buyPriceText = ObservableField<String>("")
    val sellPriceText = ObservableField<String>("")
    val isPriceReach = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)
    val warningVisible = ObservableBoolean(false)

    private val _instrumentItems = MutableLiveData<AlertInstrumentItem>()
    val instrumentItems: LiveData<AlertInstrumentItem> get() = _instrumentItems

    private val _selectedAlertType = MutableLiveData<AlertDataHelperImpl?>()
    val selectedAlertType: LiveData<AlertDataHelperImpl?> get() = _selectedAlertType

    private val _dismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> get() = _dismissEvent
    private val _successEvent = MutableLiveData<Event<ActionTypeEnum>>()
    val successEvent: LiveData<Event<ActionTypeEnum>> get() = _successEvent
    private val _errorEvent = MutableLiveData<Event<ActionTypeEnum>>()
    val errorEvent: LiveData<Event<ActionTypeEnum>> get() = _errorEvent
    private val _noMethodEvent = MutableLiveData<Event<Unit>>()
    val noMethodEvent: LiveData<Event<Unit>> get() = _noMethodEvent
    private val _typeIdEvent = MutableLiveData<Event<Int?>>()
    val typeIdEvent: LiveData<Event<Int?>> get() = _typeIdEvent
    private val _typeChangedEvent = MutableLiveData<Event<Unit>>()
    val typeChangedEvent: LiveData<Event<Unit>> get() = _typeChangedEvent
    private val _decimalsEvent = MutableLiveData<Event<Int>>()
    val decimalsEvent: LiveData<Event<Int>> get() = _decimalsEvent

    /**
     * True while the value field has the focus, so quote updates leave it alone.
     */
    private var suppressUpdates = false

    /**
     * Order matters here. fillFields writes the existing alert's values before setAlertType
     * validates the note, so editing a valid alert opens with submit already enabled.
     */
    init {
        fieldsHandler.symbol.set(symbol)
        val helper = alertsRepository.getAlertDataHelper(existingAlert?.type ?: AlertTypeEnum.PRICE_REACH)
        existingAlert?.let { helper.fillFields(it, fieldsHandler) }
        setAlertType(helper)
        // The collection runs in viewModelScope and stops when the ViewModel is cleared. An
        // emission that is not a ListTO, or holds no QuoteTO, is skipped. Only the first QuoteTO
        // of each list is used.
        viewModelScope.launch {
            searchRepository.getInstrumentUpdates(InstrumentTO().also { it.setSymbol(symbol) }).collect { quotes ->
                (quotes as? ListTO)?.filterIsInstance<QuoteTO>()?.firstOrNull()?.let(::onQuote)
            }
        }
    }

    /**
     * Bid and ask are turned into text once. The same strings feed the display fields and the
     * parsed LongDecimal values, so the shown prices and the stored prices agree.
     */
    private fun onQuote(quote: QuoteTO) {
        val sellText = Decimal.toString(quote.bid)
        val buyText = Decimal.toString(quote.ask)
        val item = AlertInstrumentItem(
            name = quote.instrument.displayName ?: symbol,
            sellText = sellText,
            sellValue = LongDecimal.parse(sellText),
            buyValue = LongDecimal.parse(buyText),
            diff = quote.netChange,
            diffText = Decimal.toString(quote.percentChange) + "%",
            pipCount = Decimal.getPrecision(quote.bid),
            bid = quote.bid,
            ask = quote.ask,
            symbol = symbol
        )
        sellPrice.set(sellText)
        buyPrice.set(buyText)
        sellPriceText.set(sellText)
        buyPriceText.set(buyText)
        // The item is still null only before the first quote, so decimalsEvent fires once with the
        // bid's precision. Later quotes only replace the item.
        val firstQuote = _instrumentItems.value == null
        _instrumentItems.value = item
        if (firstQuote) _decimalsEvent.value = Event(Decimal.getPrecision(quote.bid))
        // A new price alert starts at the current sell price.
        if (!suppressUpdates && existingAlert == null && isPriceReach.get() && fieldsHandler.note.get().isNullOrEmpty()) {
            // This needs an empty note, so only the first qualifying quote seeds the value. Later
            // ticks leave it as it is, and the value of an edited alert is never overwritten.
            fieldsHandler.note.set(sellText)
        }
    }

    fun getAlertData(): LiveData<AlertDataHelperImpl?> = selectedAlertType

    fun getAlertTypes(): Array<AlertDataHelperImpl> = alertsRepository.alertDataHelpers

    fun selectAlertType(alertType: AlertTypeEnum) {
        val helper = alertsRepository.getAlertDataHelper(alertType)
        // Picking the type already selected does nothing and keeps the fields. A different type
        // clears all fields, then revalidates the now-empty note.
        if (helper == _selectedAlertType.value) return
        fieldsHandler.reset()
        setAlertType(helper)
        _typeChangedEvent.value = Event(Unit)
    }

    private fun setAlertType(helper: AlertDataHelperImpl) {
        _selectedAlertType.value = helper
        isPriceReach.set(helper.isPriceBased())
        validateAlertType(helper.alertType, fieldsHandler.note.get())
    }

    /**
     * The type's explanation, shown by the editor.
     */
    fun publishTypeId() {
        // A hint id of 0 is sent as null, so observers get null when a type has no hint.
        _typeIdEvent.value = Event(_selectedAlertType.value?.getHintResId?.takeIf { it != 0 })
    }

    /**
     * Opens the choice of alert types.
     */
    fun dismiss() {
        // Only posts dismissEvent. Any navigation is left to whoever observes it.
        _dismissEvent.value = Event(Unit)
    }

    fun setSuppressUpdates(suppress: Boolean) {
        suppressUpdates = suppress
    }

    /**
     * A reminder needs no value; the other types need a value other than zero.
     */
    fun validateAlertType(alertType: AlertTypeEnum?, text: String?) {
        // A null alertType falls back to the selected helper. With empty text the warning stays
        // hidden even though submit is disabled. It shows only for non-empty text that the helper
        // rejects, and a REMINDER is always submittable.
        val helper = alertType?.let { alertsRepository.getAlertDataHelper(it) } ?: _selectedAlertType.value
        val valid = alertType == AlertTypeEnum.REMINDER || helper?.isNonZeroText(text) == true
        submitEnabled.set(valid)
        warningVisible.set(!valid && !text.isNullOrEmpty())
    }

    /**
     * Moves the value one tick of the instrument up or down.
     */
    fun stepPrice(up: Boolean) {
        // Returns silently when no type is selected or the tick size is not positive. A note that
        // is not a number starts from the helper's instrument step. Example: note 1.2500 with tick
        // 0.0001 and up gives 1.2501, formatted with the pattern built from the sell text, or from
        // the note before any quote arrives.
        val helper = _selectedAlertType.value ?: return
        val item = _instrumentItems.value
        val step = helper.getTickSize(item).takeIf { it > 0.0 } ?: return
        val current = fieldsHandler.note.get()?.toDoubleOrNull() ?: helper.getInstrumentStep(item)
        val next = if (up) current + step else current - step
        val pattern = helper.getFormatPattern(item?.sellText ?: fieldsHandler.note.get().orEmpty())
        fieldsHandler.note.set(String.format(pattern, next))
    }

    fun onSetAlertClick() {
        val helper = _selectedAlertType.value ?: return
        // If no notification method is on, nothing is sent and noMethodEvent is posted instead.
        val methods = ListTO()
        if (fieldsHandler.active.get()) methods.add(NotificationMethodEnum.EMAIL)
        if (fieldsHandler.emailEnabled.get()) methods.add(NotificationMethodEnum.WEB_PUSH)
        if (fieldsHandler.pushEnabled.get()) methods.add(NotificationMethodEnum.PUSH)
        if (methods.isEmpty()) {
            _noMethodEvent.value = Event(Unit)
            return
        }
        val alert = AlertTO().apply {
            // uniqueId is copied only when editing, and it identifies which stored alert the
            // update replaces.
            existingAlert?.let { uniqueId = it.uniqueId }
            type = helper.alertType
            // A note that does not parse as a number is sent as value 0L.
            value = fieldsHandler.note.get()?.toDoubleOrNull()?.let { LongDecimal.compose(it) } ?: 0L
            reminderData = ReminderDataTO().apply {
                title = fieldsHandler.symbol.get().orEmpty()
                message = fieldsHandler.price.get().orEmpty()
                // The three option values are joined with ':'. An index outside its options list
                // gives "0", so options 1, none and 30 give "1:0:30".
                period = listOf(
                    helper.dayOptions.getOrElse(fieldsHandler.alertType.get()) { "0" },
                    helper.hourOptions.getOrElse(fieldsHandler.comparison.get()) { "0" },
                    helper.minuteOptions.getOrElse(fieldsHandler.repeatMode.get()) { "0" }
                ).joinToString(":")
            }
            notificationMethods = methods
        }
        val action = if (existingAlert == null) ActionTypeEnum.CREATE else ActionTypeEnum.UPDATE
        viewModelScope.launch {
            // runCatching turns any thrown failure into null. That case ends in errorEvent, the
            // same as a response whose error is not ErrorTO.EMPTY.
            val response = runCatching {
                if (action == ActionTypeEnum.CREATE) alertsRepository.createAlert(symbol, alert)
                else alertsRepository.updateAlert(action, symbol, alert)
            }.getOrNull()
            if (response != null && response.error == ErrorTO.EMPTY) {
                _successEvent.value = Event(action)
            } else {
                _errorEvent.value = Event(action)
            }
        }
    }
}
