/*
 * Holds an editable copy of a price alert: its type, a Long value, notification methods, reminder
 * data and a server id. It starts empty or copies an AlertTO, is changed through setters, and is
 * turned back into an AlertTO by buildAlertTO. Equality and hashing skip the id and ignore the
 * order of methods. isDefault and isActive judge how far the fields differ from their starting
 * values.
 */
package ua.ralnorex.cosmos.datawrapers

import android.text.TextUtils
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper
import com.fenvetro.mobtr.api.ListTO

class AlertWrapper {

    var type = AlertTypeEnum.UNDEFINED
    /**
     * Starts at 1, which hasCustomValue and isDefaultValue treat as unset.
     */
    var value = 1L
    private val notificationMethods = ArrayList<NotificationMethodEnum>()
    private var reminderData = ReminderDataWrapper()

    /**
     * 0 marks an alert without a server id; isNew tests for it.
     */
    private var uniqueId: Long = 0

    constructor()

    constructor(alert: AlertTO) {
        uniqueId = alert.uniqueId
        type = alert.type
        value = alert.value
        // Each element is cast, so a list holding any other type throws ClassCastException here.
        notificationMethods.addAll(alert.notificationMethods.map { it as NotificationMethodEnum })
        reminderData = ReminderDataWrapper(alert.reminderData)
    }

    private val hasValidReminder: Boolean
        get() = !TextUtils.isEmpty(reminderData.message) && !reminderData.emptyPeriod()

    // 1 is the unset default value
    private val hasCustomValue: Boolean
        get() = value != 1L

    fun addNotificationMethod(notificationMethod: NotificationMethodEnum) {
        notificationMethods.add(notificationMethod)
    }

    fun getNotificationMethods(): List<NotificationMethodEnum> {
        return notificationMethods
    }

    fun getReminderData(): ReminderDataWrapper {
        return reminderData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertWrapper) return false

        val that = other

        // uniqueId is left out, so a server copy and a local edit with the same settings are
        // equal.
        if (value != that.value) return false
        if (type != that.type) return false
        // A size check plus containsAll ignores order: [A, B] equals [B, A].
        if (notificationMethods.size != that.notificationMethods.size) return false
        if (!notificationMethods.containsAll(that.notificationMethods)) return false
        return reminderData == that.reminderData
    }

    /**
     * True only when every field still holds its constructor default.
     */
    fun isDefault(): Boolean {
        if (AlertTypeEnum.UNDEFINED != type) return false
        if (value != 1L) return false
        if (notificationMethods.isNotEmpty()) return false
        return reminderData.isEmpty()
    }

    fun isDefaultValue(): Boolean {
        return value == 1L
    }

    fun setNotificationMethods(notificationMethodsList: List<NotificationMethodEnum>) {
        notificationMethods.clear()
        notificationMethods.addAll(notificationMethodsList)
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Folds the Long into an Int the way Long.hashCode does; value 1 gives 1.
        result = 31 * result + (value xor value.ushr(32)).toInt()
        // Hashing the methods as a set keeps the hash independent of order, matching equals.
        result = 31 * result + notificationMethods.toSet().hashCode()
        result = 31 * result + reminderData.hashCode()
        return result
    }

    fun setReminderData(reminderData: ReminderDataWrapper) {
        this.reminderData = reminderData
    }

    fun setUniqueId(uniqueId: Long) {
        this.uniqueId = uniqueId
    }

    /** An alert that the server has not given an id yet. */
    fun isNew(): Boolean = uniqueId == 0L

    fun toAlertTO(): AlertTO {
        return buildAlertTO()
    }

    /**
     * Without existing, every field comes from this wrapper. With existing, only value comes from
     * the wrapper, and the id, type, methods and reminder are copied from existing.
     */
    fun buildAlertTO(existing: AlertTO? = null): AlertTO {
        val alertTO = AlertTO()
        if (existing == null) {
            alertTO.uniqueId = uniqueId
            alertTO.notificationMethods = ListTO(notificationMethods)
            alertTO.type = type
            alertTO.reminderData = reminderData.toReminderDataTO()
        } else {
            alertTO.uniqueId = existing.uniqueId
            alertTO.type = existing.type
            alertTO.notificationMethods = existing.notificationMethods
            alertTO.reminderData = existing.reminderData
        }
        alertTO.value = value
        return alertTO
    }

    val isActive: Boolean
        get() {
            // A REMINDER alert needs a valid reminder and an UNDEFINED alert is never active. Any
            // other type needs a value other than 1, so value 5 is active and value 1 is not.
            if (AlertTypeEnum.REMINDER == type) return hasValidReminder
            return if (AlertTypeEnum.UNDEFINED == type) false else hasCustomValue
        }
}
