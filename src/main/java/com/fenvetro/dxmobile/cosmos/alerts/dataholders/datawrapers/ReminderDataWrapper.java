/*
 * Holds an alert reminder's title, message and a period split into days, hours and minutes. It
 * converts to and from ReminderDataTO, whose period is a single "days:hours:minutes" string. For
 * example, 1 day, 2 hours and 30 minutes is sent as "1:2:30", and that string is parsed back to
 * the same three ints. equals and hashCode cover all five fields, so two wrappers compare by
 * content.
 */
package com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO;

public class ReminderDataWrapper {

    public static final String EMPTY_PERIOD_VALUE = "0:0:0";
    public static final String SPLITTER = ":";

    private int days;
    private int hours;
    private int minutes;

    private String title = "";
    private String message = "";

    /**
     * A null or empty period becomes "0:0:0". Each colon-separated part is parsed as an int, so
     * "1:2:30" gives [1, 2, 30], and a part that is not an integer throws NumberFormatException.
     * The array has as many entries as there are parts.
     */
    public static int[] getPeriodIntArray(String period) {
        if (TextUtils.isEmpty(period)) {
            period = EMPTY_PERIOD_VALUE;
        }
        String[] split = period.split(SPLITTER);
        int[] intArray = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            intArray[i] = Integer.valueOf(split[i]);
        }
        return intArray;
    }

    public ReminderDataWrapper(ReminderDataTO reminderData) {
        title = reminderData.getTitle();
        message = reminderData.getMessage();
        // The period must have at least three parts; with fewer, reading index 1 or 2 throws.
        int[] periodInt = getPeriodIntArray(reminderData.getPeriod());
        days = periodInt[0];
        hours = periodInt[1];
        minutes = periodInt[2];
    }

    public ReminderDataWrapper() {
        // empty wrapper
    }

    public boolean emptyPeriod() {
        return days == 0 && hours == 0 && minutes == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReminderDataWrapper)) {
            return false;
        }
        ReminderDataWrapper wrapper = (ReminderDataWrapper) o;
        if (getDays() != wrapper.getDays()) {
            return false;
        }
        if (getHours() != wrapper.getHours()) {
            return false;
        }
        if (getMinutes() != wrapper.getMinutes()) {
            return false;
        }
        // Titles and messages are compared with equals, so "" and a distinct but equal string
        // match.
        if (!getTitle().equals(wrapper.getTitle())) {
            return false;
        }
        if (!getMessage().equals(wrapper.getMessage())) {
            return false;
        }

        return true;
    }

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public String getMessage() {
        return message;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getStringPeriod() {
        return days + SPLITTER + hours + SPLITTER + minutes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, so equal wrappers give equal hashes.
        int result = getTitle().hashCode();
        result = 31 * result + getMessage().hashCode();
        result = 31 * result + getDays();
        result = 31 * result + getHours();
        result = 31 * result + getMinutes();
        return result;
    }

    public boolean isEmpty() {
        // The reminder is empty only when the period is all zeros and both title and message are
        // null or empty.
        if(!isPeriodEmpty()) return false;
        if(!TextUtils.isEmpty(title)) return false;
        if(!TextUtils.isEmpty(message)) return false;
        return true;
    }

    public boolean isPeriodEmpty() {
        // The formatted string equals "0:0:0" only when all three fields are zero, so this gives
        // the same answer as emptyPeriod.
        return getStringPeriod().equals(EMPTY_PERIOD_VALUE);
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ReminderDataTO toReminderDataTO() {
        ReminderDataTO reminderData = new ReminderDataTO();
        reminderData.setTitle(title);
        reminderData.setMessage(message);
        // The period is formatted the same way the constructor parses it, so the period survives a
        // round trip unchanged.
        reminderData.setPeriod(getStringPeriod());
        return reminderData;
    }

    public ReminderDataWrapper wrap(ReminderDataTO reminderData) {
        return this;
    }
}
