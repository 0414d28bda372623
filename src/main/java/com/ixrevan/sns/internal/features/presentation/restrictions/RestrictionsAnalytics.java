/*
 * Reports analytics for the restrictions screen. Each call builds a fresh ScreenAnalytics bound to
 * RestrictionsScreen and the code given at construction, then tracks either a screen view or a
 * control event with a one-entry map that stores the per-call code under "restrictionCode".
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.core.analytics.ScreenAnalytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Analytics for screen with restrictions.
 */
public final class RestrictionsAnalytics {

    public final String restrictionCode;

    public RestrictionsAnalytics(String restrictionCode) {
        super();
        this.restrictionCode = restrictionCode;
    }

    public final void reportControl(String code, Control control) {
        // The constructor's code is passed next to the screen, while the argument code is what
        // goes into the params map, so the two can differ.
        buildEvent().trackControl(Screen.RestrictionsScreen, restrictionCode, control, restrictionParams(code));
    }

    public final void reportRestriction(String code) {
        buildEvent().trackScreen(Screen.RestrictionsScreen, restrictionCode, restrictionParams(code));
    }

    public final ScreenAnalytics buildEvent() {
        return new ScreenAnalytics(Screen.RestrictionsScreen, restrictionCode, null, 4, null);
    }

    public final Map restrictionParams(String code) {
        return MapsKt.mapOf(
            TuplesKt.to("restrictionCode", code)
        );
    }
}
