/*
 * Sends app events to AppsFlyer, Google Analytics and Firebase, and checks the vendor factory's
 * AppsFlyer and Google Analytics flags before using those services. AppsFlyer screen events need a
 * non-empty customer id. Until setCustomerId supplies one, they are queued in
 * appsflyerSkippedEvents and sent when the id arrives. sendAppsFlyerInitEvent starts the AppsFlyer
 * SDK and, on request, reads its conversion data to store an attributed login email and emit a
 * one-time first-open event before signalling the caller's listener. Registration events are made
 * once-only per customer id by recording them through EventSharedPreferencesManager before they
 * are sent.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.Pair;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent;
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager;
import ua.ralnorex.cosmos.manager.appsflyer.AppsFlyerEventDto;
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields;
import ua.gartevan.cosmos.utils.LogUtilsKt;
import ua.gartevan.cosmos.utils.UserUtilsKt;

/**
 * Base class for Google Analytics, Firebase and AppsFlyer events tracking.
 * Method naming: "trackEventName".
 */
@SuppressWarnings("DeprecatedIsStillUsed")
public class AnalyticsManager {

    /**
     * Conversion-data keys are matched against these names ignoring case. An "Action" value equal
     * to "Login" (any case) together with a non-empty "mail" value marks an attributed login.
     */
    private static final String APPS_FLYER_KEY_ACTION = "Action";
    private static final String APPS_FLYER_KEY_EMAIL = "mail";
    private static final String APPS_FLYER_VALUE_OF_ACTION = "Login";

    /**
     * Used as both the AppsFlyer event value and the Firebase "type" parameter of a login, chosen
     * by whether the login was social.
     */
    private static final String APPS_FLYER_LOGIN_SIMPLE_PARAM = "simple";
    private static final String APPS_FLYER_LOGIN_SOCIAL_PARAM = "social";

    /**
     * Koin resolves each dependency on the first getValue() call, not when the manager is
     * constructed.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    private final Lazy<SharedPreferencesManager> sharedPreferencesManager = KoinJavaComponent.inject(SharedPreferencesManager.class);
    private final Lazy<EventSharedPreferencesManager> eventSharedPreferencesManager = KoinJavaComponent.inject(EventSharedPreferencesManager.class);
    /**
     * Holds AppsFlyer events raised while customerId is empty. Because the list is copy-on-write,
     * its iterator walks a snapshot, so sendSkippedAppsFlyerEvents can remove entries while
     * looping.
     */
    private final List<AppsFlyerEventDto> appsflyerSkippedEvents = new CopyOnWriteArrayList<>();

    /**
     * Starts empty, so AppsFlyer screen events are queued until setCustomerId stores an id. The
     * value is also sent as "aid" and scopes the once-only events.
     */
    private String customerId = "";
    protected final Context context;
    protected final Tracker googleAnalyticsTracker;
    protected final FirebaseAnalyticsBuilder firebaseAnalyticsBuilder;

    @SuppressWarnings("UnnecessaryQualifiedReference")

    public AnalyticsManager(Context context) {
        this.context = context;
        // One tracker is built per manager from an XML config resource and reused by
        // sendGAScreenEvent.
        googleAnalyticsTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.a);
        firebaseAnalyticsBuilder = new FirebaseAnalyticsBuilder(context);
    }

    public void trackLoginScreenCompleted() {
    }

    /**
     * Unboxing social throws NullPointerException on null. The AppsFlyer part is queued while no
     * customer id is set, whereas the Firebase event is sent at once.
     */
    public void trackLoginScreenLoginSuccess(Boolean social) {
        String param = social ? APPS_FLYER_LOGIN_SOCIAL_PARAM : APPS_FLYER_LOGIN_SIMPLE_PARAM;
        sendAppsFlyerScreenEvent(context.getString(R.string.R4), param);
        baseAnalyticsManager.getValue().sendFirebaseEventWithPair("login",
                new Pair<>("type", param));
    }

    /**
     * Returns DXMarketApplication.
     */
    protected DXMarketApplication getApp() {
        // The cast throws ClassCastException if the application object is not a
        // DXMarketApplication.
        return (DXMarketApplication) context.getApplicationContext();
    }

    public FirebaseAnalyticsBuilder getFirebaseAnalyticsBuilder() {
        return firebaseAnalyticsBuilder;
    }

    /**
     * Returns google analytics tracker instance.
     */
    protected synchronized Tracker getGATracker() {
        return googleAnalyticsTracker;
    }

    /**
     * Send Apps flyer init event
     * <p>
     * In some cases we don't need conversionDataListener so we check
     */
    public void sendAppsFlyerInitEvent(AppsFlyerInitListener listener, boolean needConversionListener) {
        LogUtilsKt.logDebug("fifi ", "sendAppsFlyerInitEvent 00");

        // When AppsFlyer is inactive, nothing is initialised and the listener is never called.
        if (!getApp().getVendorFactory().isAppsFlyerActive()) {
            return;
        }

        LogUtilsKt.logDebug("fifi ", "sendAppsFlyerInitEvent 11");
        // The market device id serves as the AppsFlyer customer user id here. This is separate
        // from the customerId field that gates screen events.
        AppsFlyerLib.getInstance().setAndroidIdData(getApp().getMarketDeviceId());
        AppsFlyerLib.getInstance().setCustomerUserId(getApp().getMarketDeviceId());

        if (needConversionListener) {

            AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {

                    LogUtilsKt.logDebug("fifi ", "onConversionDataSuccess conversionDataMap=" + conversionDataMap);

                    // Conversion data pre-fills the login email only while no "last_login" is
                    // stored. The first-open event further down is considered either way.
                    if (TextUtils.isEmpty(getApp().getSecureSharedPreferences().getString("last_login", ""))) {

                        boolean actionLogin = false;
                        String mail = null;
                        Iterator<String> attributionDataKeysIterator = conversionDataMap.keySet().iterator();

                        while (attributionDataKeysIterator.hasNext()) {
                            String key = attributionDataKeysIterator.next();
                            if (key.equalsIgnoreCase(APPS_FLYER_KEY_ACTION)) {
                                actionLogin = APPS_FLYER_VALUE_OF_ACTION
                                        .equalsIgnoreCase(String.valueOf(conversionDataMap.get(key)));
                            }
                            if (key.equalsIgnoreCase(APPS_FLYER_KEY_EMAIL)) {
                                mail = String.valueOf(conversionDataMap.get(key));
                            }
                        }
                        LogUtilsKt.logDebug("fifi ", "onConversionDataSuccess actionLogin=" + actionLogin + " email=" + mail);

                        if (actionLogin && !TextUtils.isEmpty(mail)) {
                            SharedPreferences prefs = getApp().getSecureSharedPreferences();
                            SharedPreferences.Editor editor = prefs.edit();
                            // A guest email is stored only as first_open_email_login, never as
                            // last_login.
                            if (!UserUtilsKt.isGuestLogin((MarketsApplication) getApp(), mail)) {
                                editor.putString("last_login", mail);
                            }
                            editor.putString("first_open_email_login", mail);
                            editor.apply();
                        }
                    }
                    // The listener is notified only after the preferences edit has been applied
                    // and the first-open event considered.
                    sendAppFirstOpenEvent(conversionDataMap);
                    listener.onInitFinished();
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    // A failure still releases the caller, but no first-open event is sent.
                    listener.onInitFinished();
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                }
            };
            // In this branch, onInitFinished is called later from the conversion callbacks, not by
            // this method.
            AppsFlyerLib.getInstance().init(context.getString(R.string.Ob0), conversionDataListener, getApp());
            AppsFlyerLib.getInstance().start(getApp());

        } else {

            AppsFlyerLib.getInstance().init(context.getString(R.string.Ob0), null, getApp());
            AppsFlyerLib.getInstance().start(getApp());
            // Without a conversion listener, the caller is released right after start.
            listener.onInitFinished();
        }
    }

    /**
     * If "app_first_open" hasn't been sent yet - send here
     */
    private void sendAppFirstOpenEvent(Map<String, Object> conversionDataMap) {
        // The event is recorded under an empty scope, so it fires at most once while that record
        // is kept. It fires only when the conversion data holds a non-empty media source, so
        // otherwise a later run can still send it.
        if (eventSharedPreferencesManager.getValue().notContainsEvent("app_first_open", "")) {
            // The key is read from a string resource. A missing value becomes an empty media
            // source, and all the steps below are skipped.
            Object mediaSourceValue = conversionDataMap.get(context.getString(R.string.V4));
            String mediaSource = mediaSourceValue == null ? "" : String.valueOf(mediaSourceValue);
            if (!TextUtils.isEmpty(mediaSource)) {
                sharedPreferencesManager.getValue().setMediaSource(mediaSource);
                eventSharedPreferencesManager.getValue().trackEvent("app_first_open", "");
                baseAnalyticsManager.getValue().trackEvent(new FullStoryEvent("app_first_open", mediaSource, new HashMap<>()));
            }
        }
    }

    /**
     * Concatenates both arrays in order into a new array, keeping duplicates. For example,
     * {"a","b"} plus "c" gives {"a","b","c"}. A null initialFields throws NullPointerException.
     */
    public static String[] mergeCustomFields(String[] initialFields, String... additionalFields) {
        int initLen = initialFields.length;
        int addLen = additionalFields.length;

        List<String> result = new ArrayList<>(initLen + addLen);
        Collections.addAll(result, initialFields);
        Collections.addAll(result, additionalFields);

        return result.toArray(new String[result.size()]);
    }

    /**
     * Sends custom screen event to AppsFlyer, or keeps it until a customer id is set
     *
     * @param event new event id
     * @param value new event value
     */
    public void sendAppsFlyerScreenEvent(String event, String value) {

        // There are three cases: AppsFlyer active with an id sends now, active without an id
        // queues the event, and inactive drops it.
        if (getApp().getVendorFactory().isAppsFlyerActive() && !TextUtils.isEmpty(customerId)) {
            sendAppsFlyerScreenEvent(new AppsFlyerEventDto(event, value));
        } else if (getApp().getVendorFactory().isAppsFlyerActive()) {
            appsflyerSkippedEvents.add(new AppsFlyerEventDto(event, value));
        }
    }

    protected void sendGAScreenEvent(String screen) {
        if (!getApp().getVendorFactory().isGoogleAnalyticsActive()) {
            return;
        }
        final Tracker tracker = getGATracker();
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Forces queued hits out immediately instead of waiting for periodic dispatch.
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    /**
     * Sends custom screen event to analytics does not allow events
     * with same id and value
     *
     * @param event new event id
     * @param value new event value
     */
    private void sendAppsFlyerEventIfNotExist(String event, String value) {
        // The event is recorded before it is sent, and the check is scoped by customerId. With an
        // empty id, the record goes under the empty scope and the event is queued, so a call made
        // after setCustomerId checks a different scope and can send it again.
        if (eventSharedPreferencesManager.getValue().notContainsEvent(event, customerId)) {
            eventSharedPreferencesManager.getValue().trackEvent(event, customerId);
            sendAppsFlyerScreenEvent(event, value);
        }
    }

    private void sendSkippedAppsFlyerEvents() {
        if (!appsflyerSkippedEvents.isEmpty()) {
            for (AppsFlyerEventDto eventDto : appsflyerSkippedEvents) {
                sendAppsFlyerScreenEvent(eventDto);
                // Each entry is removed right after it is sent, so a flush leaves the queue empty.
                appsflyerSkippedEvents.remove(eventDto);
            }
        }
    }

    private void sendAppsFlyerScreenEvent(AppsFlyerEventDto dto) {
        Map<String, Object> params = new HashMap<>();
        // Every AppsFlyer event carries the current customerId as "aid".
        params.put("aid", customerId);
        // "value" is added only when non-empty. Registration events pass "", so they carry "aid"
        // alone.
        if (!TextUtils.isEmpty(dto.getValue())) {
            params.put("value", dto.getValue());
        }
        AppsFlyerLib.getInstance().logEvent(this.context, dto.getEvent(), params);
    }

    @Deprecated
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        // The flush runs whatever the new value is, so queued events go out in order with this id
        // as "aid".
        sendSkippedAppsFlyerEvents();
    }

    public void trackShortRegistrationSuccess() {
        // Sent at most once per customer id. The Firebase event below has no such guard.
        sendAppsFlyerEventIfNotExist(context.getString(R.string.S4), "");
        getFirebaseAnalyticsBuilder().withName(R.string.vw).logEvent();
    }

    public void trackFullRegistrationStep1() {
        sendAppsFlyerEventIfNotExist(context.getString(R.string.T4), "");
    }

    public void trackDeltaRegStep2ScreenCompletedEvent() {
    }

    public void trackPartialRegistration(int instrumentId) {
    }

    public void trackUploadDocumentsScreenProofOfAddressUploadedEvent() {
    }

    public void trackUploadDocumentsScreenProofOfIdUploadedEvent() {
    }

    public void trackMyAccountScreenWithdrawalBtn() {
    }

    public void trackMyAccountScreenUploadDocumentsBtn() {
    }

    public void trackDepositScreenBackBtn() {
    }

    public void trackDepositSuccess(UserInfoResponse userInfoResponse, String totalAmount) {
        String currency = Uri.parse(totalAmount).getQueryParameter("totalAmount");
        trackDepositSuccess(userInfoResponse.isFirstDeposit(), currency);
    }

    public void trackDepositSuccess(boolean isFirstDeposit, String currency) {
        sendGAScreenEvent(context.getString(R.string.dH));
        // Only repeat deposits reach AppsFlyer and the extra Firebase event. Every deposit also
        // gets the GA screen view and one Firebase event, whose name depends on isFirstDeposit.
        if (!isFirstDeposit) {
            sendAppsFlyerScreenEvent(context.getString(R.string.P4), currency);
            getFirebaseAnalyticsBuilder()
                    .withName(R.string.rw)
                    .withParam("value", currency)
                    .logEvent();
        }

        getFirebaseAnalyticsBuilder()
                .withName((isFirstDeposit) ? R.string.Dw : R.string.Cw)
                .withParam(FullStoryActionFields.FIELD_AMOUNT.getFieldName(), currency)
                .logEvent();
    }
}
