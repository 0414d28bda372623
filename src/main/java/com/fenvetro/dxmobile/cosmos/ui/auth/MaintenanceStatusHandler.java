/*
 * Gates a login action on a remote maintenance check. An HTTP GET goes to a status URL chosen by
 * whether the app uses the production server. A trimmed body of "0" opens the maintenance page in
 * a browser unless the application ignores maintenance; any other body, or a network failure, runs
 * the wrapped click listener instead. A performance trace is marked before the request and logged
 * when the response or failure arrives. The view from the click-based entry point is stored so the
 * asynchronous callback can replay the click later.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralmetro.android.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import kotlin.Pair;

import ua.gartevan.cosmos.utils.TracePerformanceHelper;

public class MaintenanceStatusHandler {

    public static final String PLATFORM_UNDER_MAINTENANCE = "0";
    private final CosmosApplication app;
    private final Context context;
    private final TracePerformanceHelper tracePerformanceHelper;
    private final View.OnClickListener listener;
    /**
     * Holds the last view passed to handleMaintenanceLogin(View); while it is null,
     * processListener does nothing.
     */
    private View view;

    /**
     * Check the maintenance status for the current environment and open maintenance page if necessary; otherwise, process the click
     */
    public void handleMaintenanceLogin(View v) {
        view = v;
        // When the check is off, the click runs at once with no request and no trace.
        if (isMaintenancePageDisabled()) {
            processListener();
            return;
        }
        startMaintenanceLoadingEvent();
        // enqueue returns immediately; the callback later runs on an OkHttp dispatcher thread
        // rather than the caller's thread.
        new OkHttpClient().newCall(getMaintenanceStatusRequest()).enqueue(maintenanceStatusCallback);
    }

    /**
     * Check the maintenance status for the current environment and perform a certain action
     * @param callback contains action that should be performed depending on the maintenance status
     */
    public boolean handleMaintenanceLogin(Callback callback) {
        // Returns false without sending a request when the check is off, leaving the caller to run
        // its own action. True means the supplied callback will handle the result.
        if (isMaintenancePageDisabled())
            return false;
        startMaintenanceLoadingEvent();
        new OkHttpClient().newCall(getMaintenanceStatusRequest()).enqueue(callback);
        return true;
    }

    /**
     * if body == 0 - platform is under maintenance
     * otherwise - platform is working
     */
    private final Callback maintenanceStatusCallback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            // A network failure is treated as "not under maintenance": the trace is logged as an
            // error and the click proceeds.
            stopMaintenanceLoadingEvent(false, false);
            processListener();
        }

        @Override
        public void onResponse(Response response) throws IOException {
            // The body is read whatever the HTTP status is, and trimmed, so "0\n" still matches.
            // For example, an error page with other text lets the login proceed.
            String responseStatus = response.body().string().trim();
            if (responseStatus.equals(PLATFORM_UNDER_MAINTENANCE) && !app.isIgnoreMaintenance()) {
                // Also ends the autologin timing trace here, because the maintenance page opens in
                // place of the listener.
                tracePerformanceHelper.logTimedEvent("performance_autologin_execution");
                stopMaintenanceLoadingEvent(true, true);
                openMaintenancePage();
            } else {
                stopMaintenanceLoadingEvent(true, false);
                processListener();
            }
        }
    };

    /**
     *
     * @param app base app to get current values
     * @param context to process maintenance status
     * @param listener perform action if the platform is not under maintenance
     * @param tracePerformanceHelper to trace performance loading
     */
    public MaintenanceStatusHandler(
            CosmosApplication app,
            Context context,
            TracePerformanceHelper tracePerformanceHelper,
            View.OnClickListener listener) {
        this.app = app;
        this.context = context;
        this.tracePerformanceHelper = tracePerformanceHelper;
        this.listener = listener;
    }

    private String getMaintenancePageURL() {
        // The production server uses CG for the page URL; other servers use EG.
        int stringId = app.isProdServer() ? R.string.CG : R.string.EG;
        return context.getString(stringId);
    }

    private Request getMaintenanceStatusRequest() {
        return new Request.Builder().url(getMaintenanceStatusURL()).build();
    }

    private String getMaintenanceStatusURL() {
        int stringId = app.isProdServer() ? R.string.DG : R.string.FG;
        return context.getString(stringId);
    }

    private boolean isMaintenancePageDisabled() {
        // The check counts as disabled only when both strings are empty; if only one is empty, the
        // request is still attempted.
        return TextUtils.isEmpty(getMaintenanceStatusURL()) && TextUtils.isEmpty(getMaintenancePageURL());
    }

    private void openMaintenancePage() {
        FirebaseCrashlytics.getInstance().log("MaintenancePageShown");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMaintenancePageURL()));
        context.startActivity(browserIntent);
    }

    private void processListener() {
        // Both the listener and a stored view are required; for example, after only the Callback
        // overload has run, view may still be null and nothing happens.
        if (listener != null && view != null) {
            listener.onClick(view);
        }
    }

    private void startMaintenanceLoadingEvent() {
        tracePerformanceHelper.markEvent("performance_maintenance_loading");
    }

    /**
     * With success false, the result is always reported as "false"; with success true, it reports
     * whether the maintenance page opens.
     */
    public void stopMaintenanceLoadingEvent(boolean success, boolean maintenancePageShouldOpen) {
        if(success) {
            tracePerformanceHelper.logTimedEvent(
                    "performance_maintenance_loading",
                    new Pair<>("response", "success"),
                    new Pair<>("result", String.valueOf(maintenancePageShouldOpen)));
        } else {
            tracePerformanceHelper.logTimedEvent(
                    "performance_maintenance_loading",
                    new Pair<>("response", "error"),
                    new Pair<>("result", String.valueOf(false)));

        }
    }

}
