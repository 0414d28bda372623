/*
 * Extends the base analytics manager so that several tracking methods also send an event through
 * AppEventsLogger, named by a string resource. Some methods call the base implementation first,
 * while others send screen events and a Firebase event directly. The logger is created lazily on
 * the first event, and only if two configuration strings are both non-empty; until then such
 * events are dropped.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic;

import android.content.Context;
import android.text.TextUtils;

import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.ralmetro.android.R;

public class CosmosAnalyticsManager extends AnalyticsManager {

    /**
     * Stays null until a call finds both configuration strings non-empty, and after that it is
     * reused for every event.
     */
    private AppEventsLogger facebookLogger;

    private void logFacebookEvent(int eventNameResId) {
        logFacebookEvent(context.getString(eventNameResId));
    }

    private void logFacebookEvent(String event) {
        // While the logger is null, every call checks both strings again, so the logger is created
        // as soon as both are present. Otherwise the event is silently skipped.
        if (facebookLogger == null
                && !TextUtils.isEmpty(context.getString(R.string.fx))
                && !TextUtils.isEmpty(context.getString(R.string.gx))) {
            facebookLogger = AppEventsLogger.newLogger(getApp());
        }
        if (facebookLogger != null) {
            facebookLogger.logEvent(event);
        }
    }

    public CosmosAnalyticsManager(Context context) {
        super(context);
    }

    public void trackAppLaunch() {
        logFacebookEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    @Override
    public void trackDepositSuccess(UserInfoResponse userInfo, String depositMethod) {
        super.trackDepositSuccess(userInfo, depositMethod);
        logFacebookEvent(R.string.hx);
    }

    public void trackFullRegistrationSuccess() {
        sendGAScreenEvent(context.getString(R.string.hH));
        // An empty string is passed as the second argument of the screen event.
        sendAppsFlyerScreenEvent(context.getString(R.string.Q4), "");

        getFirebaseAnalyticsBuilder()
                .withName(R.string.Ew)
                .logEvent();

        logFacebookEvent(R.string.ix);
    }

    public void trackPhoneVerificationCodeApproved() {
        sendGAScreenEvent(context.getString(R.string.ge));
        sendAppsFlyerScreenEvent(context.getString(R.string.U4), "");
        logFacebookEvent(R.string.kx);
    }

    @Override
    public void trackShortRegistrationSuccess() {
        super.trackShortRegistrationSuccess();
        logFacebookEvent(R.string.jx);
    }
}
