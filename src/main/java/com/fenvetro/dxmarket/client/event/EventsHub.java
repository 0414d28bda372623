/*
 * Completes an Event's query with shared parameters and sends it as a GET request on a background
 * thread. The init methods store the application, base URL and session id. setCustomerId and
 * setTpId store identifiers that each later send adds. sendEvent appends device, customer,
 * session, cache-buster, platform, brand, version and tpId pairs to the event's own buffer. It
 * then prefixes the base URL and fires the request. Subclasses supply the platform id, app source
 * and trading account type fragments.
 */
package com.fenvetro.dxmarket.client.event;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ralmetro.android.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.SystemUtilsKt;

public abstract class EventsHub {

    public static final String APPSFLYER_APP_USER_ID = "AppUserId";

    protected final String tradingAccountType = "tradingAccountType=%s&";
    protected final String platformId = "platformId=%s&";
    protected final String appSource = "appSource=%s&";
    protected final String deviceSDK = "deviceSDK=%s&";
    protected final String appVersion = "appVersion=%s&";
    protected final String apiVersion = "apiVersion=%s&";
    private final String deviceId = "deviceId=%s&";
    private final String sessionId = "sessionId=%d&";
    private final String cacheBusterParam = "cb=%d&";
    private final String tpId = "tpId=%s&";

    private final String platformType = "platformType=COSMOS&";
    private final String brandName = "brandName=%s&";

    protected CosmosApplication app = null;
    protected static EventsHub instance;

    private String cId = null;

    private String url = null;

    private int sessionIdValue = 0;
    private String tpIdValue = "";

    /**
     * Applies only until the hub is initialized, so the first complete set of values wins. A
     * session id of 0 leaves the hub uninitialized, and a later call can still apply.
     */
    public void init(CosmosApplication app, String url, int sessionIdValue){
        if (!isInitialized()){
            this.app = app;
            this.url = url;
            this.sessionIdValue = sessionIdValue;
        }
    }

    /**
     * Always overwrites the application and URL but keeps the current session id, so it cannot
     * initialize the hub on its own.
     */
    public void init(CosmosApplication app, String url){
        this.app = app;
        this.url = url;
    }

    protected abstract String getPlatformId();

    protected abstract String getAppSource();

    protected abstract String getTradingAccountType();

    private String getDeviceId(){
        return String.format(deviceId, app.getMarketDeviceId());
    }

    private String getApiVersion() {
        return String.format(apiVersion, app.getVendorFactory().getDefaultApiVersion());
    }

    public String getCId() {
        return String.format("cId=%s&", Event.EventBuilder.encode(cId));
    }

    private String getDeviceSDK() {
        return String.format(deviceSDK, Build.VERSION.RELEASE);
    }

    private String getAppVersion() {
        return String.format(appVersion, SystemUtilsKt.getVersionName(app));
    }

    private String getSessionId(){
        return String.format(Locale.US, sessionId, sessionIdValue);
    }

    /**
     * Math.random() times 10^10, floored, gives 0 to 9,999,999,999. For example, 0.25 yields
     * "cb=2500000000&". Locale.US keeps the digits ASCII.
     */
    private String getCacheBuster(){
        return String.format(Locale.US, cacheBusterParam, (long) Math.floor(Math.random() * 10_000_000_000L));
    }

    private String getTpId(){
        return String.format(tpId, Event.EventBuilder.encode(tpIdValue));
    }

    /**
     * Uses the R.string.cb text unless it is empty, otherwise R.string.dp, and URL-encodes the
     * result.
     */
    private String getBrandName() {
        Context context = app.getApplicationContext();
        String name = context.getString(R.string.dp);
        String customName = context.getString(R.string.cb);
        return String.format(brandName, Event.EventBuilder.encode(!TextUtils.isEmpty(customName) ? customName : name));
    }

    /**
     * All three must be set, and a session id of 0 counts as unset.
     */
    public final boolean isInitialized(){
        return app != null && url != null && sessionIdValue != 0;
    }

    public void sendEvent(Event event){
        // && binds tighter than ||, so the event is dropped when there is no application. It is
        // also dropped when the session id is 0 and the event is not force-sent.
        if (app == null || !event.isForceSend() && sessionIdValue == 0){
            return;
        }
        StringBuilder eventBuilder = event.getEvent();
        eventBuilder.append(getDeviceId());
        // cId is added only when non-empty. tpId, in contrast, is always added and stays empty
        // until setTpId is called.
        if (!TextUtils.isEmpty(cId)){
            eventBuilder.append(getCId());
        }
        eventBuilder.append(getSessionId()).append(getCacheBuster());
        // The abstract getters' results are appended as returned. Each must therefore be a
        // complete fragment ending in '&', like the protected templates.
        eventBuilder.append(platformType).append(getPlatformId()).append(getTradingAccountType())
                .append(getBrandName()).append(getAppSource()).append(getApiVersion()).append(getDeviceSDK()).append(getAppVersion())
                .append(getTpId());
        final String link = url+event.getEvent();
        // Each send starts a new thread so the request runs off the caller's thread. The
        // connection is wrapped by FullStory and Firebase Performance instrumentation.
        new Thread(() -> {
            HttpURLConnection urlConnection = null;
            try {

                urlConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(FS.urlconnection_wrapInstance(new URL(link).openConnection()));
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                urlConnection.connect();
                // Reading the response code makes the request actually complete. The body is
                // ignored.
                urlConnection.getResponseCode();
            } catch (Exception e) {
                // Failures are only logged, never rethrown, so the caller gets no signal that
                // sending failed.
                ErrorLogger.INSTANCE.logThrowable(e, "DXM-TRANSPORT");
            } finally {
                if (urlConnection != null){
                    urlConnection.disconnect();
                }
            }
        }).start();

    }

    public void setCustomerId(String customerId){
        cId = customerId;
    }

    public void setTpId(String tpId){
        tpIdValue = tpId;
    }
}
