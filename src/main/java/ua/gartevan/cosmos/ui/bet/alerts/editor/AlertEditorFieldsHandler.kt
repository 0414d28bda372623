/*
 * Holds the alert editor's form state as data-binding observables, so bound views update on each
 * set. reset() restores price, note, alertType, comparison and repeatMode to their defaults but
 * leaves symbol, active, pushEnabled and emailEnabled unchanged.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class AlertEditorFieldsHandler {
    companion object

    val symbol = ObservableField<String>()
    val price = ObservableField<String>()
    val note = ObservableField<String>()
    val alertType = ObservableInt(1)
    val comparison = ObservableInt(0)
    val repeatMode = ObservableInt(0)
    val active = ObservableBoolean(true)
    val pushEnabled = ObservableBoolean(false)
    val emailEnabled = ObservableBoolean(false)

    fun reset() {
        price.set("")
        note.set("")
        alertType.set(1)
        comparison.set(0)
        repeatMode.set(0)
    }
}
