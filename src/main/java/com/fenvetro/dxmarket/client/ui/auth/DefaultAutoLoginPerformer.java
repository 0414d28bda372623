/*
 * Starts an automatic login from the stored credentials when they differ from CredentialsTO.EMPTY.
 * Before running the vendor-built auto-login request, it records trace events, stores the auth
 * method and start time in the default shared preferences, and registers a listener with the
 * transport service's auth manager. On the first login result, the listener removes itself, logs
 * success or failure as timed trace events, and writes the elapsed milliseconds to the debug log.
 * If execute returns false, the listener is removed and the method returns false.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.content.SharedPreferences;

import com.fenvetro.dxmarket.api.authentication.AuthActionVisitorAdapter;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.auth.AuthManager;
import com.fenvetro.dxmarket.client.auth.AutoLoginPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager;
import com.ralmetro.android.R;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;

import kotlin.Pair;

import ua.gartevan.cosmos.utils.LogUtilsKt;
import ua.gartevan.cosmos.utils.TracePerformanceHelper;

public class DefaultAutoLoginPerformer implements AutoLoginPerformer {
	private final DXMarketApplication app;
	/**
	 * Kept in a field so the anonymous listener can reach itself and unregister from inside its
	 * own callback; each attempt that passes the credentials check replaces it.
	 */
	private AuthListener authListener;
	private final TracePerformanceHelper tracePerformanceHelper;
	private final TransportServiceManager transportService;

	public DefaultAutoLoginPerformer(
			DXMarketApplication app,
			TracePerformanceHelper tracePerformanceHelper,
			TransportServiceManager transportService
	) {
		this.app = app;
		this.tracePerformanceHelper = tracePerformanceHelper;
		this.transportService = transportService;
	}

	@Override
	public boolean performAutoLogin(AuthManager authManager) {
		CredentialsTO credentials = app.getLoginInfo().getCurrentCredentials();

		// With empty credentials there is nothing to log in with, so no preferences, trace events
		// or listeners are touched and the result is false.
		if (!CredentialsTO.EMPTY.equals(credentials)) {
			// No UI event performer is given to the auto-login action; the factory receives null.
			UIEventPerformer actionId = null;
			AbstractAtomicRequestPerformer performOperation = app.getVendorFactory().newAutoLoginAction(app, actionId, authManager, credentials, app.getPushNotificationData());

			final SharedPreferences.Editor editor = app.getDefaultSharedPreferences().edit();
			tracePerformanceHelper.logEvent("login");
			tracePerformanceHelper.logEvent("performance_login_execution", new Pair<>("Social_Network", "none"));
			editor.putString(".authMethod", app.getString(R.string.s5));
			final long startTime = System.currentTimeMillis();
			editor.putLong(".authStartTime", startTime);
			// apply commits the editor's changes; the same startTime local is captured by the
			// listener to measure the duration.
			editor.apply();
			LogUtilsKt.logDebug("autoLogin", "Auto login time start :" + startTime);

			authListener = new AuthListener() {
				@Override
				public void onActionPerformed(AuthActionWithResult authAction) {
					authAction.visit(new AuthActionVisitorAdapter() {
						@Override
						public void processLoginWithResult(CredentialsTO credentials, AuthResultTO authResult) {
							// Removing the listener first makes it react to one login result only,
							// whether that result succeeds or fails.
							transportService.getAuthManager().removeAuthListener(authListener);
							if (authResult.isSuccessful()) {
								tracePerformanceHelper.markEvent("login");
								tracePerformanceHelper.logTimedEvent("login", new Pair<String, String>("Success", "" + true), new Pair<String, String>("Social_Network", "none"));
							} else {
								tracePerformanceHelper.logTimedEvent("login", new Pair<String, String>("Success", "" + false), new Pair<String, String>("Social_Network", "none"));
								tracePerformanceHelper.logTimedEvent("performance_login_execution", new Pair<String, String>("Success", "" + false), new Pair<String, String>("reason", authResult.getData().getError().getMessage()));
							}
							final long endTime = System.currentTimeMillis();
							// The logged difference is the end time minus the start time taken
							// before the request, in milliseconds, for example 1500 when the
							// result arrives one and a half seconds later.
							LogUtilsKt.logDebug("autoLogin", "Auto login time end :" + endTime + "divider: " + (endTime - startTime));
						}
					});
				}

				@Override
				public void logout() {

				}
			};
			// Registered before execute, so a result delivered while the request is running still
			// reaches the listener.
			transportService.getAuthManager().addAuthListener(authListener);
			LogUtilsKt.logDebug("", "fifi autoLogin");
			if (performOperation.execute()) {
				return true;
			}
			// execute returned false, so no result is expected, and dropping the listener keeps it
			// from reacting to a later, unrelated login.
			transportService.getAuthManager().removeAuthListener(authListener);
		}

		return false;

	}
}
