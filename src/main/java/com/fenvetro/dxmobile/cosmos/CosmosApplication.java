/*
 * Sets up the app-wide process object. At creation it wires a time handler and an events hub, then
 * reinitializes the hub with the session id each time a handshake response arrives. It also starts
 * analytics, crash collection, theming, network monitoring, support messaging and session
 * recording, and tracks whether any app activity is started. Two nested types supply the pieces
 * the base application asks for: the vendor factory builds login info, credentials, chart,
 * navigation and message-display objects and the server list, and the login info turns the stored
 * account, preferences and session token into login credentials and handshake fields. Injected
 * managers are held as lazy handles and resolved on first use.
 */
package com.fenvetro.dxmobile.cosmos;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.blankj.utilcode.util.Utils;
import com.fenvetro.dxmarket.api.ApplicationTypeEnum;
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.HandshakeRequestTO;
import com.fenvetro.dxmarket.api.HandshakeResponseTO;
import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsListener;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptorManager;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.authentication.CosmosCredentialsTO;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsVendorFactory;
import com.fenvetro.dxmobile.cosmos.helpers.BrandConfig;
import com.fenvetro.dxmobile.cosmos.helpers.BrandSignUpDataProvider;
import com.fenvetro.dxmobile.cosmos.helpers.impl.MenuConfiguration;
import com.fenvetro.dxmobile.cosmos.model.chart.CosmosPriceChartDrawer;
import com.fenvetro.dxmobile.cosmos.model.chart.data.CosmosChartParams;
import com.fenvetro.dxmobile.cosmos.model.order.CosmosOrderFactory;
import com.fenvetro.dxmobile.cosmos.order.CosmosOrderErrorProvider;
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosModalProgressViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosMessageDisplayer;
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosProgressProviderImpl;
import com.fenvetro.dxmobile.cosmos.ui.generic.DefaultMessageDisplayer;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationAdapter;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CosmosNavigationItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer;
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils;
import com.fenvetro.dxmobile.cosmos.util.TimeHandler;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.utils.ModelLogger;
import com.fullstory.FS;
import com.fullstory.FSOnReadyListener;
import com.fullstory.FSReason;
import com.fullstory.FSSessionData;
import com.fullstory.FSStatusListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralmetro.android.R;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.AppsFlyerSetIDsEvent;
import ua.ralnorex.cosmos.analytics.events.LaunchAppEvent;
import ua.ralnorex.cosmos.api.http.rest.ApiManager;
import ua.ralnorex.cosmos.common.config.PartnerConfig;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.ralnorex.cosmos.data.managers.BrazeManager;
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager;
import ua.ralnorex.cosmos.manager.ui.UIConfigManager;
import ua.ralnorex.cosmos.moengage.MoengageManager;
import ua.ralnorex.cosmos.utils.events.enums.ThemeMode;
import ua.ralnorex.cosmos.utils.network.NetworkAvailabilityManager;
import ua.gartevan.cosmos.data.transport.server.ServerConfigKt;
import ua.gartevan.cosmos.utils.AppExtensionsKt;
import ua.gartevan.cosmos.utils.LogUtilsKt;
import ua.gartevan.cosmos.utils.SystemUtilsKt;

import zendesk.android.Zendesk;
import zendesk.logger.Logger;
import zendesk.messaging.android.DefaultMessagingFactory;

public abstract class CosmosApplication extends MarketsApplication {
	/**
	 * Log tag passed to the session-recording logger by the support-messaging initialization
	 * callbacks.
	 */
	private static final String TAG = "IntegrationApplication";

	/**
	 * Each concrete brand application supplies its own resource provider and sign-up data
	 * provider.
	 */
	public abstract BrandConfig getBrandResourceProvider();

	public abstract BrandSignUpDataProvider getBrandSignUpDataProvider();

	/**
	 * isMarketsCloneApp compares a string resource with this value.
	 */
	public static final String MARKETS_CLONE_PACKAGE = "com.marketstrader.africa.android";
	public static final String PREF_KEY_SHOW_MT4_POPUP_PREFIX = "PREF_KEY_SHOW_MT4_POPUP_";
	public static final String PREF_KEY_SHOULD_BE_MANDATORY_UPDATED = "PREF_KEY_SHOULD_BE_MANDATORY_UPDATED";
	public static final String PREF_KEY_MANDATORY_UPDATE_LINK = "PREF_KEY_MANDATORY_UPDATE_LINK";
	public static final String PREF_KEY_LATEST_SELECTED_TAB = "PREF_KEY_LATEST_SELECTED_TAB";

	/**
	 * Lazy handles resolve their instance from the injection container on the first getValue call,
	 * not when the field is initialized.
	 */
	private final Lazy<ApiManager> apiManagerLazy = KoinJavaComponent.inject(ApiManager.class);
	private final Lazy<NetworkAvailabilityManager> networkManager = KoinJavaComponent.inject(NetworkAvailabilityManager.class);
	public final static String RELEASE = "release";
	/**
	 * Static lazy handles are shared by every instance and resolved once, on first use.
	 */
	protected static final Lazy<BrazeManager> brazeManager = KoinJavaComponent.inject(BrazeManager.class);
	protected static final Lazy<MoengageManager> moengageManager = KoinJavaComponent.inject(MoengageManager.class);
	protected static final Lazy<ContentRestrictionsDataManager> contentRestrictionsDataManagerLazy = KoinJavaComponent.inject(ContentRestrictionsDataManager.class);
	private static final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

	/**
	 * Written only through setInForeground by the activity lifecycle callbacks; read through
	 * getInForeground.
	 */
	private static boolean isInForeground = false;
	/**
	 * Built by the overridable createPartnerConfig during field initialization, so a subclass
	 * override runs before that subclass's own fields are initialized.
	 */
	public PartnerConfig config = createPartnerConfig();
	/**
	 * Stays null until the asynchronous client fetch in initializeWithGetClient succeeds.
	 */
	public RecaptchaTasksClient recaptchaTasksClient = null;
	/**
	 * Null until the first handshake response that carries a country code.
	 */
	private String countryCode;
	private ServerDescriptorManager serverDescriptorManager;
	private StateMachineActionPerformer stateMachineActionPerformer;
	protected TimeHandler timeHandler;

	/**
	 * Hook for subclasses to supply a different partner configuration.
	 */
	protected PartnerConfig createPartnerConfig() {
		return new PartnerConfig();
	}

	/**
	 * Initializes the hub with no session id, as at startup before any handshake.
	 */
	public void initEventsHub() {
		this.initEventsHub(null);
	}

	@Override
	public CosmosLoginInfo getLoginInfo() {
		return (CosmosLoginInfo)super.getLoginInfo();
	}

	@Override
	public CosmosVendorFactory getVendorFactory() {
		return (CosmosVendorFactory)super.getVendorFactory();
	}

	/**
	 * Picks one string resource as the suffix for debuggable builds and another for release
	 * builds. With a null response the hub is initialized without a session id; otherwise the
	 * handshake's session id is passed. It runs once from onCreate and again on every handshake
	 * change.
	 */
	public void initEventsHub(HandshakeResponseTO response) {
		String suffix = getString(isDebugBuild() ? R.string.Sw : R.string.Tw);
		if (response == null) {
			CosmosEventsHub.getInstance().init(this, suffix);
		} else {
			CosmosEventsHub.getInstance().init(this, suffix, response.getSessionId());
		}
	}

	/**
	 * Registers a ready listener and a status listener with the session-recording SDK. It runs as
	 * the last step of onCreate, after FS.init has been called in attachBaseContext.
	 */
	private void fullStoryInit() {
		FS.setReadyListener(new FSOnReadyListener() {
			@Override
			public void onReady(@NonNull FSSessionData fsSessionData) {
				String fsReason = MessageFormat.format("fsReason: {0}", fsSessionData.getCurrentSessionURL());
			}
		});

		FS.registerStatusListener(new FSStatusListener() {
			@Override
			public void onSession(@NonNull FSSessionData fsSessionData) {
				String fsReason = MessageFormat.format("fsReason: {0}", fsSessionData.getCurrentSessionURL());
			}

			@Override
			public void onSessionDisabled(@NonNull FSReason fsReason) {
				String fsR = MessageFormat.format("fsReason: code={0}, message={1}", fsReason.getCode(), fsReason.getMessage());
			}

			@Override
			public void onFSDisabled(@NonNull FSReason fsReason) {
				String fsR = MessageFormat.format("fsReason: code={0}, message={1}", fsReason.getCode(), fsReason.getMessage());
			}

			@Override
			public void onFSError(@NonNull FSReason fsReason) {
				String fsR = MessageFormat.format("fsReason: code={0}, message={1}", fsReason.getCode(), fsReason.getMessage());
			}
		});
	}

	@Override
	public void attachBaseContext(Context base) {
		// The session-recording SDK is initialized before the base context is attached, which is
		// earlier than onCreate and therefore before fullStoryInit registers its listeners.
		FS.init(this, base);
		super.attachBaseContext(base);
	}

	@Override
	protected VendorFactory createVendorFactory() {
		// The concrete factory type here is what makes the cast in getVendorFactory hold.
		return new CosmosVendorFactory(this);
	}

	/**
	 * Overrides must call super so that the MoEngage manager is still initialized.
	 */
	@CallSuper
	protected void initMoengageActivityLifecycleCallback() {
		moengageManager.getValue().initialize();
	}


	/**
	 * Empty hook run from onCreate; overrides must call super.
	 */
	@CallSuper
	protected void initBrazeActivityLifecycleCallback() {

	}

	@Override
	public void clearEventListeners() {
		super.clearEventListeners();
	}

	@Override
	public synchronized void destroy() {
		super.destroy();
		if (!getLoginInfo().isKeepLoggedIn()) {
			getLoginInfo().removeAccount();
		}
	}

	@Override
	protected String getSharedHoldersId() {
		return "defaul";
	}

	/**
	 * Resolves the API manager on the first call and returns the same instance afterwards.
	 */
	public ApiManager getApiManager() {
		return apiManagerLazy.getValue();
	}

	public ContentRestrictionsDataManager getContentRestrictionsDataManager() {
		return contentRestrictionsDataManagerLazy.getValue();
	}

	/**
	 * Null before the first handshake; after that it keeps the first non-empty value received.
	 */
	public String getCountryCode() {
		return countryCode;
	}

	@Override
	protected String getFirebaseToken() {
		// Returns an empty string when no token has been stored under this key.
		return getDefaultSharedPreferences().getString("firebase_instance_token_key", "");
	}

	public MenuConfiguration getMenuConfiguration() {
		// Returns a new instance on every call.
		return new MenuConfiguration();
	}

	public MoengageManager getMoengageManager() {
		return moengageManager.getValue();
	}

	@Override
	public ServerDescriptorManager getServerDescriptorManager() {
		// Created on the first call and reused afterwards. Creation is not synchronized.
		if (serverDescriptorManager == null) {
			serverDescriptorManager = new ServerDescriptorManager(this);
		}
		return serverDescriptorManager;
	}

	public StateMachineActionPerformer getStateMachineActionPerformer() {
		// Null until setStateMachineActionPerformer has been called.
		return stateMachineActionPerformer;

	}

	public TimeHandler getTimeHandler() {
		// Null until onCreate creates the handler.
		return timeHandler;
	}

	public UIConfigManager getUIConfigManager() {
		return uiConfigManagerLazy.getValue();
	}

	/**
	 * Empty hook for subclasses that handle dynamic link URIs.
	 */
	protected void handleFirebaseDynamicLinks(Uri uri) {
	}

	@Override
	public boolean isDebugBuild() {
		// Reads the manifest's debuggable flag at runtime. For example, flags that include the
		// FLAG_DEBUGGABLE bit give true, and a release manifest without it gives false.
		return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public boolean isMarketsCloneApp() {
		// True only when the string resource equals MARKETS_CLONE_PACKAGE exactly.
		return getString(R.string.r1).equals(MARKETS_CLONE_PACKAGE);
	}

	@Override
	public void onCreate() {
		// The order matters: the time handler must exist before subscribeTimeTick is used, and the
		// hub is first set up without a session so it works before any handshake arrives.
		super.onCreate();
		timeHandler = new TimeHandler();
		initEventsHub();
		// On each handshake change, this listener reinitializes the hub with the new session id,
		// records the country code (only the first non-empty one is kept), and sends a launch
		// event with the current notification permission state.
		HandshakeLO.getInstance(getRegistry()).addLiveObjectListener(new SimpleLiveObjectListener() {
			@Override
			public void dataChanged(LiveObject liveObject) {
				HandshakeResponseTO handshakeResponse = (HandshakeResponseTO)liveObject.getCurrent();
				initEventsHub(handshakeResponse);
				applyCountryCode(CosmosApplication.this, handshakeResponse.getData().lookup("country_code"));
				notifyLaunchApp(CosmosApplication.this, NotificationUtils.isNotificationEnabled(CosmosApplication.this.getApplicationContext()));
			}
		});

		// Starts the injection container after the handshake listener has been registered; the
		// steps below resolve injected managers.
		AppExtensionsKt.startKoin(this);

		// Brand hooks run in this order: analytics list, Braze, MoEngage, then the foreground
		// tracking callbacks.
		setupBrandAnalyticsList();
		initBrazeActivityLifecycleCallback();
		initMoengageActivityLifecycleCallback();
		initAppLifecycle();
		// Crash collection is enabled only when ErrorLogger reports a release build.
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(ErrorLogger.INSTANCE.isReleaseBuild());
		getUIConfigManager().refreshRemoteConfigs();

		if (isDebugBuild()) {
			// Remote WebView debugging is turned on only for debuggable builds.
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// The logger callback receives (msg, tag) but ErrorLogger takes (tag, msg), so the
		// arguments are swapped here on purpose.
		ModelLogger.init((msg, tag) -> ErrorLogger.INSTANCE.logErrorMessage(tag, msg));
		setTheme();
		UIConfigManager configManager = getUIConfigManager();
		// The base event manager is set up only when there is no UI config manager or when it does
		// not report the new design.
		if (configManager == null || !configManager.isNewDesign()) {
			mVendorFactory.initEventManager(this);
		}
		networkManager.getValue().start(this);
		initZendesk();

		// Initializes the utility library with this application before session-recording listeners
		// are attached.
		Utils.init(this);
		fullStoryInit();
	}

	private void initZendesk() {
		// Initializes support messaging with a channel key string. Both outcomes are reported
		// through the session-recording logger under TAG.
		Zendesk.initialize(
				this,
				"eyJzZXR0aW5nc191cmwiOiJodHRwczovL21hcmtldHMuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFKTks4VkQxNlNTUDVTTlQ1WVlTRFdQUlguanNvbiJ9",
				response -> FS.log_i(TAG, "Initialization successful"),
				error -> FS.log_e(TAG, "Messaging failed to initialize", error),
				new DefaultMessagingFactory()
		);
		// The messaging SDK's own logging is enabled only for debuggable builds.
		Logger.setLoggable(isDebugBuild());
	}

	public void sendAppsFlyerEvent(String appUserId, String appsFlyerUID, String eventSource) {
		// Forwards both AppsFlyer identifiers and the caller-given source label to the analytics
		// manager as one event.
		baseAnalyticsManager.getValue().trackEvent(new AppsFlyerSetIDsEvent(appUserId, appsFlyerUID, eventSource));
	}

	public void setStateMachineActionPerformer(StateMachineActionPerformer stateMachineActionPerformer) {
		this.stateMachineActionPerformer = stateMachineActionPerformer;
	}

	/**
	 * Empty hook run first among the brand hooks in onCreate; overrides must call super.
	 */
	@CallSuper
	protected void setupBrandAnalyticsList() {

	}

	public void subscribeTimeTick(TimeTickListener listener) {
		// Must not be called before onCreate, because timeHandler is null until then.
		timeHandler.addListener(listener);
	}

	public void unsubscribeTimeTick(TimeTickListener listener) {
		timeHandler.removeListener(listener);
	}

	/**
	 * Callback for listeners registered through subscribeTimeTick; it receives the tick value from
	 * TimeHandler.
	 */
	public interface TimeTickListener {
		void onTimeTick(long timeTick);
	}

	private void initializeWithGetClient() throws ApiException, RecaptchaException {
		// Fetches a reCAPTCHA task client with the site key from a string resource. The result
		// arrives asynchronously: on success it is stored in recaptchaTasksClient, and on failure
		// the message is logged and the field keeps its previous value.
		Recaptcha.fetchTaskClient(this, getResources().getString(R.string.cZ))
				.addOnSuccessListener(recaptchaTasksClient -> {
					this.recaptchaTasksClient = recaptchaTasksClient;
				})
				.addOnFailureListener(e -> {
					FS.log_e("initializeWithGetClient", "failure e = " + e.getMessage());
				});
	}




	private void initAppLifecycle() {
		// Counts started activities that CosmosUtils recognizes as app activities, and flips the
		// foreground flag only on the 0 to 1 and 1 to 0 transitions. Example: A starts (count 1,
		// foreground), B starts (2), A stops (1), B stops (0, background). Activities that are not
		// recognized are ignored.
		this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			// The counter belongs to this single callback instance and is touched only by the
			// started and stopped callbacks.
			private int runningActivities = 0;

			@Override
			public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

			}

			@Override
			public void onActivityStarted(@NonNull Activity activity) {
				if (CosmosUtils.isCosmosActivity(activity)) {
					if (runningActivities == 0) {
						setInForeground(true);
						LogUtilsKt.logDebug("", "fifi BrazeDeepLinkHandler App enter foreground activity=" + activity);
					}
					runningActivities++;
				}
			}

			@Override
			public void onActivityResumed(@NonNull Activity activity) {

			}

			@Override
			public void onActivityPaused(@NonNull Activity activity) {

			}

			@Override
			public void onActivityStopped(@NonNull Activity activity) {
				if (CosmosUtils.isCosmosActivity(activity)) {
					runningActivities--;
					if (runningActivities == 0) {
						setInForeground(false);
						LogUtilsKt.logDebug("", "fifi BrazeDeepLinkHandler App enter background activity=" + activity);
					}
				}
			}

			@Override
			public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(@NonNull Activity activity) {

			}
		});
	}


	/**
	 * Static, so callers without an application reference can check the foreground state.
	 */
	public static boolean getInForeground() {
		return isInForeground;
	}

	/**
	 * Static bridges that let the anonymous handshake listener reach private instance methods.
	 */
	static void notifyLaunchApp(CosmosApplication app, boolean isNotificationsOn) {
		app.sendLaunchAppEvent(isNotificationsOn);
	}

	static void applyCountryCode(CosmosApplication app, String countryCode) {
		app.setCountryCode(countryCode);
	}

	static void setInForeground(boolean inForeground) {
		isInForeground = inForeground;
	}

	private void sendLaunchAppEvent(boolean isNotificationsOn) {
		// Reports the default locale as a language tag, the app version name, the notification
		// state, and the theme mode derived from the current UI mode.
		baseAnalyticsManager.getValue().trackEvent(new LaunchAppEvent(Locale.getDefault().toLanguageTag(), SystemUtilsKt.getVersionName(this), isNotificationsOn, ThemeMode.Companion.valueForMode(getUIConfigManager().getUiMode())));
	}

	private void setCountryCode(String code){
		// Only the first non-empty value is kept. Example: the first handshake gives "de", which
		// is stored; a later "fr" is ignored. A null or empty first value leaves the field open
		// for later handshakes.
		if (TextUtils.isEmpty(countryCode)){
			countryCode = code;
		}
	}

	@SuppressLint("NewApi")
	private void setTheme() {
		// Applies the theme currently chosen in the UI config manager.
		uiConfigManagerLazy.getValue().applyCurrentTheme();
	}

	/**
	 * Login state stored in default preferences (keep-logged-in flag, demo flag) and secure
	 * preferences (trading account id), combined with the platform account holding login, password
	 * and token.
	 */
	public static class CosmosLoginInfo extends MarketsLoginInfo {

		/**
		 * Preference keys under which the login flags and the last trading account id are stored.
		 */
		public final static String KEEP_LOGGED_IN = "login_save_password";

		public final static String LAST_ACCOUNT_TYPE = "last_account_type_demo";


		public final static String LAST_TRADING_ACCOUNT_ID = "last_trading_account_id";

		/**
		 * A null value means the flag was never stored. isKeepLoggedIn treats null as false, while
		 * keepLoggedInDefault treats it as true.
		 */
		private Boolean keepLoggedIn;

		private boolean lastLoginDemo;

		/**
		 * Cache for the stored id; null means it has not yet been loaded from secure preferences.
		 */
		private String tradingAccountId = null;

		@Override
		public CosmosCredentialsTO getCurrentCredentials() {
			Account account = getAccount();
			if (account == null) {
				return CosmosCredentialsTO.EMPTY;
			}
			CosmosCredentialsTO cr = new CosmosCredentialsTO();
			cr.setLogin(account.name);
			String password = getAccountManager().getPassword(account);
			String token = getAccountManager().getUserData(account, "TokenPermissionKey");
			if (isKeepLoggedIn()) {
				if (password != null)
					cr.setPassword(password); // Put password if user needs to remember it.
				if (token != null)
					cr.setToken(token); // If token is available.
			} else {
				// Otherwise send the session token if there is one.
				token = getAuthSessionToken();
				if (!TextUtils.isEmpty(token))
					cr.setToken(token);
			}
			cr.setAccountType(isLastLoginDemo() ? AccountTypeEnum.DEMO_ACCOUNT : AccountTypeEnum.REAL_ACCOUNT);
			cr.setTradingAccountId(getTradingAccountId());
			cr.setReadOnly();
			return cr;
		}

		public CosmosLoginInfo(MarketsApplication app) {
			// A stored flag is read as is, and a missing one becomes null. Unless the flag is
			// true, the stored account is removed at construction, so each new instance made by
			// newLoginInfo does this.
			super(app);
			SharedPreferences sharedPreferences = getApp().getDefaultSharedPreferences();
			keepLoggedIn = sharedPreferences.contains(KEEP_LOGGED_IN) ? sharedPreferences.getBoolean(KEEP_LOGGED_IN, false) : null;
			if (!isKeepLoggedIn()) {
				removeAccount();
			}
			lastLoginDemo = sharedPreferences.getBoolean(LAST_ACCOUNT_TYPE, false);
		}

		/**
		 * Joins language and country with an underscore, only when both are present. Examples:
		 * en/US gives "en_US", en alone gives "en", US alone gives "US", and both empty give "".
		 */
		private String getLocaleString(Locale locale) {
			StringBuilder builder = new StringBuilder();
			builder.append(locale.getLanguage());
			if (!locale.getCountry().isEmpty()) {
				if (!locale.getLanguage().isEmpty())
					builder.append("_");
				builder.append(locale.getCountry());
			}
			return builder.toString();
		}

		public void clearTradingAccountId() {
			// Only the cache is cleared, not the secure preference, so the next
			// getTradingAccountId reloads the stored id. The keep-logged-in flag is also set to
			// false and persisted.
			tradingAccountId = null;
			setKeepLoggedIn(false);
		}

		@Override
		public void fillHandshakeRequest(HandshakeRequestTO hr) {
			super.fillHandshakeRequest(hr);
			Locale locale = Locale.getDefault();
			hr.setEnv(HandshakeRequestTO.prepareEnvEntry("clientLocale", getLocaleString(locale))
					+ HandshakeRequestTO.prepareEnvEntry("clientCountryCode", locale.getCountry().toLowerCase()));

			try {
				hr.setAppVersion(
						getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				hr.setAppVersion("UNKNOWN");
			}

			String appsFlyerUserId = AppsFlyerProperties.getInstance().getString("AppUserId");
			String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(getApp());
			((CosmosApplication) getApp()).sendAppsFlyerEvent(appsFlyerUserId, appsFlyerUID, "Handshake");

			hr.setAppsFlyerUserId(appsFlyerUserId);
			hr.setAppsFlyerUID(appsFlyerUID);
			hr.setFirebaseInstanceId(getApp().getInstallationID());
			hr.setDeviceId(getApp().getDeviceUUID());
			hr.setMarketsLanguage(getApp().getLocalizationManager().getLanguageForServer(null));
			hr.setAppCloneType(((CosmosApplication)getApp()).config.getApi().getAppTypeConfig().getValue());
		}

		public String getTradingAccountId() {
			// Loads the id from secure preferences on first use. It is an empty string when
			// nothing is stored, so it is null only before that first load.
			if (tradingAccountId == null) {
				tradingAccountId = getApp().getSecureSharedPreferences().getString(LAST_TRADING_ACCOUNT_ID, "");
			}
			return tradingAccountId;
		}

		public boolean isKeepLoggedIn() {
			// Treats an unset (null) flag as false.
			return keepLoggedIn != null && keepLoggedIn;
		}

		public boolean isLastLoginDemo() {
			return lastLoginDemo;
		}

		public boolean keepLoggedInDefault() {
			// Treats an unset (null) flag as true, for example as the initial state of a login
			// screen option.
			return keepLoggedIn == null || keepLoggedIn;
		}

		@Override
		protected String resolveTokenPermissionIfNeeded(CredentialsTO credentialsTO, AuthResultTO authResultTO) {
			boolean lastLoginDemo = ((CosmosCredentialsTO) credentialsTO).getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
			setLastLoginDemo(lastLoginDemo);
			isKeepLoggedIn();
			return authResultTO.getData().getPermissions().lookup("auth_token");
		}

		/**
		 * Updates the in-memory flag, which leaves the null state, and persists it asynchronously
		 * with apply.
		 */
		public void setKeepLoggedIn(boolean keepLoggedIn) {
			LogUtilsKt.logAtLevel("fifi", "setKeepLoggedIn=" + keepLoggedIn, android.util.Log.DEBUG);
			this.keepLoggedIn = keepLoggedIn;
			getApp().getDefaultSharedPreferences().edit().putBoolean(KEEP_LOGGED_IN, this.keepLoggedIn).apply();
		}

		public void setLastLoginDemo(boolean lastLoginDemo) {
			// The assignment inside the call updates the field and writes the same value in a
			// single expression.
			getApp().getDefaultSharedPreferences().edit().putBoolean(LAST_ACCOUNT_TYPE, this.lastLoginDemo = lastLoginDemo).apply();
		}

		public void setTradingAccountId(String tradingAccountId) {
			// Updates the cache and the secure preference together. Passing null removes the key,
			// so a later reload yields an empty string.
			this.tradingAccountId = tradingAccountId;
			getApp().getSecureSharedPreferences().edit().putString(LAST_TRADING_ACCOUNT_ID,
					this.tradingAccountId).apply();
		}
	}

	/**
	 * Supplies the app-specific implementations that the base framework asks the vendor factory
	 * for.
	 */
	public static class CosmosVendorFactory extends MarketsVendorFactory {
		@Override
		@Deprecated
		public CosmosAnalyticsManager getAnalyticsManager() {
			// The cast relies on createAnalyticsManager returning a CosmosAnalyticsManager.
			return (CosmosAnalyticsManager)super.getAnalyticsManager();
		}

		public CosmosVendorFactory(CosmosApplication app) {
			super(app);
		}

		@Override
		public AnalyticsManager createAnalyticsManager() {
			return new CosmosAnalyticsManager(application);
		}

		@Override
		public Map<String, ServerDescriptor> getAvailableServers(boolean addExtra) {
			Map<String, ServerDescriptor> result = new LinkedHashMap<>();

			if (application.isDebugBuild()) {
				LogUtilsKt.logDebug("", "fifi QAServer");
				Pair<String, ServerDescriptor> liveServerPair = ServerConfigKt.getLiveServerPair(application);
				result.put(liveServerPair.getFirst(), liveServerPair.getSecond());
				Pair<String, ServerDescriptor> qaServerPair = ServerConfigKt.getQaServerPair(application);
				if (qaServerPair != null) {
					result.put(qaServerPair.getFirst(), qaServerPair.getSecond());
				}
			} else {
				LogUtilsKt.logDebug("", "fifi ProdServer");
				Pair<String, ServerDescriptor> demoServerPair = ServerConfigKt.getDemoServerPair(application);
				result.put(demoServerPair.getFirst(), demoServerPair.getSecond());
				Pair<String, ServerDescriptor> mainServeraPair = ServerConfigKt.getMainServerPair(application);
				if (mainServeraPair != null) {
					result.put(mainServeraPair.getFirst(), mainServeraPair.getSecond());
				}
			}

			if (addExtra) {
				final Map<String, ServerDescriptor> serverMap = ServerConfigKt.getServerMap(application);
				result.putAll(serverMap);
			}

			result.putAll(super.getAvailableServers(addExtra));

			return result;
		}

		@Override
		public float getChartTextSize(Context context) {
			// 10 dp converted to pixels for the given context's display density.
			return UIUtils.dipToPixels(context, 10);
		}

		@Override
		public String getDefaultApiVersion() {
			// API version string the factory reports as its default.
			return "263";
		}

		@Override
		public Collection<? extends ChartParamsPair> getDefaultFavorites(Context context) {
			// One default favorite: 15-minute candles over a 5-day range.
			return Collections.singletonList(new ChartParamsPair(ChartAggregationPeriodEnum.MIN15, ChartRangeEnum.DAY5, newChartParamsStringProvider(context)));
		}

		@Override
		public float getListDividerHeight() {
			return 2;
		}

		@Override
		public int getNavigationHeaderViewId() {
			return R.id.Zb;
		}

		@Override
		public Class<? extends AppCompatActivity> getSmartphoneActivity() {
			// Resolved from the UI config manager on each call; tablet layouts reuse the same
			// activity.
			return application.getUIConfigManager().getMainActivityClass();
		}

		@Override
		public Class<? extends AppCompatActivity> getTabletActivity() {
			return getSmartphoneActivity();
		}

		@Override
		public boolean needLastLineOnChart() {
			return false;
		}

		@Override
		public boolean needVerticalsOnChart() {
			return true;
		}

		@Override
		public ChartParams newChartParams(Context context, ChartParamsListener listener) {
			return new CosmosChartParams(listener, newChartParamsStringProvider(context));
		}

		@Override
		public CredentialsTO newCredentialsTO(boolean social) {
			if (social) {
				SocialCredentialsTO cr = new SocialCredentialsTO();
				cr.setAccountType(AccountTypeEnum.REAL_ACCOUNT);

				return cr;
			}
			CosmosCredentialsTO cr = new CosmosCredentialsTO();
			cr.setAccountType(AccountTypeEnum.REAL_ACCOUNT);

			return cr;
		}

		@Override
		public MessageDisplayer newDefaultMessageDisplayer(Context context) {
			if (context instanceof AbstractActionBarActivity) {
				return new CosmosMessageDisplayer(application, (AbstractActionBarActivity) context);
			} else if (context instanceof AppCompatActivity) {
				return new DefaultMessageDisplayer(application, (AppCompatActivity) context);
			}
			throw new IllegalArgumentException("context should be an Activity for showing AlertDialog");
		}

		@Override
		public IndicationModel.IndicationViewProvider newIndicationProvider(Context context, IndicationManager.IndicationDataProvider indicationDataProvider, IndicationManager.HideVisibilityProvider hideVisibilityProvider) {
			return new CosmosProgressProviderImpl(context, indicationDataProvider, hideVisibilityProvider);
		}

		@Override
		public LoginInfo newLoginInfo() {
			return new CosmosLoginInfo(application);
		}

		@Override
		public ModalProgressViewHolder newModalProgressViewHolder(Context context, ModalProgressViewHolder.OnModalProgressCanceledListener listener, boolean isIndeterminate) {
			return new CosmosModalProgressViewHolder(context, listener, isIndeterminate);
		}

		@Override
		public GenericListAdapter<NavigationItem> newNavigationAdapter(Context context, int index, UIEventListener listener) {
			return new CosmosNavigationAdapter(context, index, listener);
		}

		@Override
		public GenericViewHolder<? extends NavigationItem> newNavigationItemViewHolder(Context context, View view, UIEventListener listener) {
			return new CosmosNavigationItemViewHolder(context, view, listener);
		}

		@Override
		public OrderErrorStringProvider newOrderErrorStringProvider(DXMarketApplication application) {
			return new CosmosOrderErrorProvider(application);
		}

		@Override
		public OrderDataFactory newOrderFactory() {
			return new CosmosOrderFactory();
		}

		@Override
		public PriceChartDrawer newPriceChartDrawer() {
			return new CosmosPriceChartDrawer();
		}

	}

}
