/*
 * Shows the time, in the app's resolved time zone, in a text view on each application tick.
 * onStart and onStop subscribe and unsubscribe; clear also drops the view, after which formatTime
 * does nothing.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.content.Context;
import android.widget.TextView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ua.gartevan.cosmos.utils.DateTimeUtilsKt;

public class DateTimeViewHelper implements CosmosApplication.TimeTickListener {

    public static final String TIME_FORMAT = "%02d:%02d:%02d";
    /**
     * The calendar is static and shared by every helper, so each call sets the zone again before
     * setting the time.
     */
    private static final GregorianCalendar calendar = new GregorianCalendar();
    private TextView timeView;
    private final int stringId;
    private final Context context;

    public DateTimeViewHelper(Context context, TextView timeView, int stringId) {
        this.context = context;
        this.timeView = timeView;
        this.stringId = stringId;
    }

    private CosmosApplication getApp() {
        // This works only when the application object is a CosmosApplication.
        return (CosmosApplication) context.getApplicationContext();
    }

    public void onStart() {
        getApp().subscribeTimeTick(this);
    }

    public void onStop() {
        getApp().unsubscribeTimeTick(this);
    }

    @Override
    public void onTimeTick(long time) {
        formatTime(time);
    }

    public void formatTime(long time) {
        // stringId must name a format string with one argument, which receives the HH:mm:ss text;
        // a tick that arrives after clear is ignored here.
        if (timeView != null) {
            calendar.setTimeZone(DateTimeUtilsKt.resolveCurrentTimeZone(getApp()));
            calendar.setTimeInMillis(time);
            // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 15:04:05 prints as 15:04:05.
            timeView.setText(context.getString(stringId, String.format(TIME_FORMAT, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))));
        }
    }

    public void clear() {
        onStop();
        timeView = null;
    }
}
