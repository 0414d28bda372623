package com.fenvetro.dxmarket.client.ui.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Collects an event name and its parameters, then sends them to Firebase Analytics. Each send
 * starts the next event afresh.
 */
public class FirebaseAnalyticsBuilder {
    private final Context context;
    private Activity activity;
    private String name;
    private Bundle params = new Bundle();

    public FirebaseAnalyticsBuilder(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The activity screens are reported for; null while none is shown.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public FirebaseAnalyticsBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public FirebaseAnalyticsBuilder withName(int nameId) {
        return withName(context.getString(nameId));
    }

    public FirebaseAnalyticsBuilder withParam(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public FirebaseAnalyticsBuilder withParam(String key, int valueId) {
        return withParam(key, context.getString(valueId));
    }

    public void logEvent() {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
        reset();
    }

    /**
     * Reports the name as the current screen of the activity; nothing is sent without one.
     */
    public void setCurrentScreen() {
        if (activity != null) {
            FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, name, null);
        }
        reset();
    }

    private void reset() {
        name = null;
        params = new Bundle();
    }
}
