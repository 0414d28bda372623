/*
 * Keeps the price alert being edited as two wrappers: remote, a snapshot of the alert as received,
 * and local, the copy that the update methods change. changed() compares the two, so setRemote
 * should run before any edits so that both start equal. Most update methods change local and then
 * call dataChanged with ALERT_DATA; a switch between two different defined alert types also fires
 * ALERT_TYPE. Changing to a different symbol clears the quote and resets the value, reminder and
 * floating flag. The floating flag is kept apart from both wrappers.
 */
package com.fenvetro.dxmobile.cosmos.alerts.dataholders;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.ReminderDataWrapper;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.NotificationType;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.LongDecimal;

import ua.ralnorex.cosmos.datawrapers.AlertWrapper;

public class AlertDataHolder extends DataHolder {

    /**
     * Key passed to dataChanged after any edit of local or of the symbol.
     */
    public static final String ALERT_DATA = "alertData";
    /**
     * Key passed to dataChanged only when updateAlertType switches from one defined type to a
     * different one.
     */
    public static final String ALERT_TYPE = "alertType";

    private static final AlertWrapper EMPTY = new AlertWrapper();

    private String symbol = "";
    /**
     * Editable copy. Every update method writes here, never to remote.
     */
    private AlertWrapper local = new AlertWrapper();
    /**
     * Baseline for changed(). Only setRemote and clear replace it.
     */
    private AlertWrapper remote = new AlertWrapper();
    private QuoteTO quote = QuoteTO.EMPTY;
    /**
     * Changed only by updateFloating. clear and resetLocalCustomFields set it back to true. It is
     * not compared by changed().
     */
    private boolean floating = true;

    public AlertDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Uses AlertWrapper.equals, so it is true as soon as any edit makes local differ from the
     * remote snapshot.
     */
    public boolean changed() {
        return !remote.equals(local);
    }

    @Override
    public void clear() {
        floating = true;
        remote = new AlertWrapper();
        local = new AlertWrapper();
        quote = QuoteTO.EMPTY;
    }

    public boolean emptyNotificationMethods() {
        return local.getNotificationMethods().isEmpty();
    }

    public AlertWrapper getLocal() {
        return local;
    }

    public QuoteTO getQuote() {
        return quote;
    }

    public AlertWrapper getRemote() {
        return remote;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isValueFloating() {
        return floating;
    }

    /**
     * Sets the value to 1L and gives local a fresh empty reminder. Type and notification methods
     * are left as they are, and no change event is sent.
     */
    public void resetLocalCustomFields() {
        local.setValue(1L);
        local.setReminderData(new ReminderDataWrapper());
        floating = true;
    }

    public void setQuote(QuoteTO addQuote) {
        this.quote = addQuote;
    }

    /**
     * Builds two separate wrappers from the same TO so that later edits to local leave remote
     * untouched. The unique id is copied onto local explicitly. No change event is sent.
     */
    public void setRemote(AlertTO alertTO) {
        remote = new AlertWrapper(alertTO);
        local = new AlertWrapper(alertTO);
        local.setUniqueId(alertTO.getUniqueId());
    }

    public void setSymbol(String symbol) {
        // The comparison ignores case, so "abc" after "ABC" keeps the quote and custom fields but
        // still stores the new spelling. A null symbol throws here.
        if (!symbol.equalsIgnoreCase(this.symbol)) {
            setQuote(QuoteTO.EMPTY);
            resetLocalCustomFields();
        }
        this.symbol = symbol;
        // Fires even when the symbol is unchanged.
        dataChanged(ALERT_DATA);
    }

    /**
     * Returns true only when the old type was defined and differs from the new one. For example,
     * UNDEFINED to X fires only ALERT_DATA and returns false; X to Y fires both keys and returns
     * true; X to X returns false.
     */
    public boolean updateAlertType(AlertTypeEnum alertType) {
        BaseEnum oldAlertType = local.getType();
        local.setType(alertType);
        dataChanged(ALERT_DATA);
        if (!oldAlertType.equals(AlertTypeEnum.UNDEFINED) && !oldAlertType.equals(alertType)) {
            dataChanged(ALERT_TYPE);
            return true;
        }
        return false;
    }

    public void updateFloating(boolean selectedFloating) {
        this.floating = selectedFloating;
    }

    public void updateNotificationCheck(NotificationType notificationType, boolean checked) {
        NotificationMethodEnum notificationMethodEnum = toNotificationMethodEnum(notificationType);
        if (checked) {
            // The contains check keeps a method from being added twice when it is checked again.
            if (!local.getNotificationMethods().contains(notificationMethodEnum)) {
                local.getNotificationMethods().add(notificationMethodEnum);
            }
        } else {
            // Removing a method that is not present leaves the list unchanged, but the event below
            // still fires.
            local.getNotificationMethods().remove(notificationMethodEnum);
        }
        dataChanged(ALERT_DATA);
    }

    /**
     * Any type not listed here maps to UNDEFINED.
     */
    private NotificationMethodEnum toNotificationMethodEnum(NotificationType notificationType) {
        switch (notificationType) {
            case SMS:
                return NotificationMethodEnum.SMS;
            case EMAIL:
                return NotificationMethodEnum.EMAIL;
            case PUSH:
                return NotificationMethodEnum.PUSH;
            case WEB_PUSH:
                return NotificationMethodEnum.WEB_PUSH;
            default:
                return NotificationMethodEnum.UNDEFINED;
        }
    }

    public void updateReminderBody(String body) {
        ReminderDataWrapper data = local.getReminderData();
        data.setMessage(body);
        dataChanged(ALERT_DATA);
    }

    public void updateReminderDays(Integer days) {
        // A null argument is ignored and no event fires. The hours and minutes setters below
        // follow the same rule.
        if(days != null) {
            ReminderDataWrapper data = local.getReminderData();
            data.setDays(days);
            dataChanged(ALERT_DATA);
        }
    }

    public void updateReminderHours(Integer hours) {
        if(hours != null) {
            ReminderDataWrapper data = local.getReminderData();
            data.setHours(hours);
            dataChanged(ALERT_DATA);
        }
    }

    public void updateReminderMinutes(Integer minutes) {
        if(minutes != null) {
            ReminderDataWrapper data = local.getReminderData();
            data.setMinutes(minutes);
            dataChanged(ALERT_DATA);
        }
    }

    public void updateReminderTitle(String title) {
        ReminderDataWrapper data = local.getReminderData();
        data.setTitle(title);
        dataChanged(ALERT_DATA);
    }

    public void updateValue(double value) {
        // The double is converted with LongDecimal.compose before it is stored on local.
        local.setValue(LongDecimal.compose(value));
        dataChanged(ALERT_DATA);
    }

    /**
     * Depends only on the local wrapper's isActive.
     */
    public boolean valid() {
        return local.isActive();
    }
}
