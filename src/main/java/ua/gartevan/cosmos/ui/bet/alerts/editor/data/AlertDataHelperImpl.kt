/*
 * Base for the alert-type helpers. Subclasses override the type, title, hint, formatting and step
 * rules. By default the type is UNDEFINED, both resource ids are 0, and the helper is neither
 * change-based nor price-based. fillFields copies an AlertTO into the editor's field handler: it
 * formats the value with the subclass's pattern and turns the reminder period into indexes into
 * the option arrays.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper
import com.fenvetro.mobtr.api.LongDecimal
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorFieldsHandler
import ua.gartevan.cosmos.utils.normalizeDecimal

abstract class AlertDataHelperImpl : AlertDataHelper {

    open val alertType = AlertTypeEnum.UNDEFINED

    open val titleResId = 0

    open val getHintResId = 0

    open fun isChangeBased() = false

    open fun isPriceBased() = false

    /**
     * Parses the instrument's sellText; a null item or unparsable text gives 0.0.
     */
    open fun getInstrumentStep(instrumentItem: AlertInstrumentItem?): Double =
        instrumentItem?.sellText?.toDoubleOrNull() ?: 0.0

    open fun getTickSize(instrumentItem: AlertInstrumentItem?): Double = 0.0

    /**
     * Null, non-numeric or zero text gives false, so "0.00" gives false.
     */
    open fun isNonZeroText(text: String?) = text?.toDoubleOrNull()?.let { it != 0.0 } ?: false

    /**
     * dayOptions are "0" to "7", hourOptions "0" to "23", and minuteOptions "0" to "55" in steps
     * of 5.
     */
    val dayOptions: Array<String> = Array(8, Int::toString)
    val hourOptions: Array<String> = Array(24, Int::toString)
    val minuteOptions: Array<String> = Array(12) { i -> (i * 5).toString() }

    open fun fillFields(alertTO: AlertTO, alertEditorFieldsHandler: AlertEditorFieldsHandler) {
        // The pattern is chosen from the alert value's own text; with AlertPriceReachData,
        // "1.2345" gives "%.4f".
        alertEditorFieldsHandler.note.set(
            String.format(
                getFormatPattern(LongDecimal.toString(alertTO.value)),
                LongDecimal.toDouble(alertTO.value)
            ).normalizeDecimal()
        )
        alertEditorFieldsHandler.symbol.set(alertTO.reminderData.title)
        alertEditorFieldsHandler.price.set(alertTO.reminderData.message)
        // Period elements 0, 1 and 2 are looked up in the day, hour and minute options; a value
        // not listed, such as 7 minutes, stores -1.
        ReminderDataWrapper.getPeriodIntArray(alertTO.reminderData.period).let {
            alertEditorFieldsHandler.alertType.set(dayOptions.indexOf(it[0].toString()))
            alertEditorFieldsHandler.comparison.set(hourOptions.indexOf(it[1].toString()))
            alertEditorFieldsHandler.repeatMode.set(minuteOptions.indexOf(it[2].toString()))
        }
        alertEditorFieldsHandler.active.set(
            alertTO.notificationMethods.contains(NotificationMethodEnum.EMAIL)
        )
        alertEditorFieldsHandler.emailEnabled.set(
            alertTO.notificationMethods.contains(NotificationMethodEnum.WEB_PUSH)
        )
        alertEditorFieldsHandler.pushEnabled.set(
            alertTO.notificationMethods.contains(NotificationMethodEnum.PUSH)
        )
    }

    companion object
}
