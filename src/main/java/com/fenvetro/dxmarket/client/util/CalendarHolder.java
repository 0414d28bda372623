/*
 * Hands out calendars from the installed TimeProvider, or a new GMT Calendar when none is set.
 * Passing null to setCalendarProvider brings back the default.
 */
package com.fenvetro.dxmarket.client.util;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHolder {

    private static TimeProvider factory;

    public static Calendar getInstance() {
        if (factory != null) {
            return factory.getCalendar();
        }
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }

    public static void setCalendarProvider(TimeProvider timeProvider) {
        factory = timeProvider;
    }
}
