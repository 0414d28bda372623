/*
 * Android application base class that holds the client's process-wide state: login state, the
 * order editor model, the live-object registry and its UI synchronizer, data-holder maps, listener
 * lists and preference accessors. onCreate builds the vendor factory and the state holder, so
 * getState, getLoginInfo, getUserSharedPreferences and destroy need onCreate to have run first.
 * Activity, keyboard and event listeners are kept as weak references and pruned of cleared entries
 * while they are notified. A static one-permit semaphore and a bit mask let heavy UI work make
 * acuireUIPermit callers wait. Subclasses supply the vendor factory, links provider, server
 * descriptor manager, Firebase token, shared-holder id and debug flag.
 */
package com.fenvetro.dxmarket.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.BaseLoginInfo;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.customization.VendorFactory;
import com.fenvetro.dxmarket.client.link.LinksProvider;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.event.EventManager;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptorManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.EmptyActivityLifecycleCallbacks;
import com.fenvetro.dxmarket.client.ui.order.editor.AtomicRequestListener;
import com.fenvetro.dxmarket.client.ui.quote.details.Gyroscope;
import com.fenvetro.dxmarket.client.ui.quote.details.chartsettings.TimescalesManager;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.CacheStorerFactory;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.MemoryCacheStorer;
import com.fenvetro.mobtr.model.NullCacheStorer;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fullstory.FS;
import com.google.firebase.installations.FirebaseInstallations;
import com.ralmetro.android.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.securepreferences.SecurePreferences;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.manager.ui.UIConfigManager;
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface;
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastManager;
import ua.gartevan.cosmos.request.logger.RequestLogger;
import ua.gartevan.cosmos.utils.LogUtilsKt;

public abstract class DXMarketApplication extends Application {
    /**
     * Key of the marker that setFirstLaunchFlag writes, so the default preferences are never empty
     * again after the first run.
     */
    private static final String APPLICATION_FIRST_LAUNCH = ".first_launch";
    /**
     * OR of the masks of heavy UI operations still running, shared by startHeavyUI and
     * stopHeavyUI.
     */
    private static long uiOperationsMask = 0L;

    /**
     * Each constant below is a separate bit, so masks combine; for example HORIZONTAL_SCROLL |
     * CHART_SCROLL is 0x005.
     */
    public static final long HORIZONTAL_SCROLL = 0x001;
    public static final long EDIT_MODE = 0x002;
    public static final long CHART_SCROLL = 0x004;
    public static final long DETAILS_ANIMATION = 0x010;

    /**
     * getUserSharedPreferences builds per-login files from this name plus "." and the login.
     */
    public static final String PREFERENCES_BUNDLE_NAME = "DXprefs";
    public static final String SECURE_PREFERENCES_BUNDLE_NAME = "SecureCosmosPrefs";

    public static final String DEBUG_PREFERENCES = "debug_prefs";

    public static final String LAST_LOGIN = "last_login";
    public static final String PASSWORD = "password";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String LAST_PAYMENT_METHOD_NAME = "Last_payment_method_name";
    public static final String LAST_PAYMENT_METHOD_NAME_V3 = "last_payment_method_name_v3";
    public static final String init_payment_method = "init_payment_method";
    public static final String HASHED_PASSWORD = "hashed_password";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String API_VERSION = "api_version";
    public static final String CURRENT_LOGIN = "current_login";
    public static final String Login_Info = "LoginInfo";
    public static final String LAST_PASSWORD_MODE = "LastPasswordMode";
    public static final String FIRST_OPEN_EMAIL_LOGIN = "first_open_email_login";
    public static final String LOGIN_AFTER_REGISTRATION = ".login_after_registration";
    public static final String LAST_SocialNetworkType = "LAST_SocialNetworkType";
    public static final String LAST_LOGIN_SELECT_TAB = "LAST_LOGIN_SELECT_TAB";

    public static final String NEED_OPEN_SUCCESS = "NEED_OPEN_SUCCESS";

    public static final String AUTH_START_TIME = ".authStartTime";
    public static final String AUTH_METHOD = ".authMethod";

    /**
     * Written by fillDeviceUUID once the installation id arrives, and read by getDeviceUUID.
     */
    public static final String DEVICE_UUID = "device_uuid";

    static {
        // Runs once when the class loads, before any instance exists, and sets process-wide
        // defaults: the memory cache storer and the pull-to-refresh header and footer for every
        // SmartRefreshLayout.
        CacheStorerFactory.setCacheStorerImpl(new MemoryCacheStorer());

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> new MaterialHeader(context));

        // The chained title-size setter's result is cast to RefreshFooter for the creator's
        // return.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> (RefreshFooter) new ClassicsFooter(context).setTextSizeTitle(20f));
    }

    /**
     * One permit, held by the semaphore while no heavy UI work runs; startHeavyUI drains it and
     * stopHeavyUI gives it back once the mask is clear.
     */
    private static final Semaphore uiIntensive = new Semaphore(1);

    /**
     * Waits up to 5 seconds for the permit and returns it at once, so it only delays the caller
     * while heavy UI work runs; after the timeout it returns with nothing held and no sign of the
     * timeout, and an interrupt while waiting throws InterruptedException.
     */
    public static void acuireUIPermit() throws InterruptedException {
        if (uiIntensive.tryAcquire(5, TimeUnit.SECONDS))
            uiIntensive.release();
    }
    /**
     * Filled on first use by getMarketDeviceId; protected, so a subclass may set it first.
     */
    protected String deviceId;
    /**
     * Created in onCreate and null before it.
     */
    private ApplicationStateHolder mCurrentState;

    private OrderEditorModel mOrderEditorModel;

    private TimescalesManager mTimescalesManager;

    protected VendorFactory mVendorFactory;

    private Gyroscope gyroscope;

    private boolean isFirstLaunch;

    /**
     * Stays empty until the Firebase installation id task succeeds.
     */
    private String installationID = "";

    /**
     * Koin lazy injection; the manager is resolved on first access.
     */
    protected final Lazy<UIConfigManager> uiConfigManagerLazy = KoinJavaComponent.inject(UIConfigManager.class);

    private final LocalizationManager localizationManager = new LocalizationManager(this);
    /**
     * One holder per class key; a later put under the same key replaces the earlier holder.
     */
    private final Map<Class<? extends DataHolder>, DataHolder> savedDataHolders = new HashMap<>();

    private final RequestLogger requestLogger = new RequestLogger();

    private final ShowToastInterface toastManager = new ShowToastManager(this);

    /* Live Objects support */
    private Vector<?> liveObjects;
    /**
     * Volatile so the double-checked locking in getRegistry and getUISync sees a fully built
     * object.
     */
    private volatile LiveObjectRegistry registry;
    private volatile Synchronizer synchronizer;

    /* Shared Data Holders */
    private final Map<Class<? extends DataHolder>, DataHolder> sharedHolders = new HashMap<>();

    /* Shared Data Holders */
    private final Map<String, DataHoldersCache> sharedDataHolders = new HashMap<>();

    /* Atomic Requests Support */
    private AtomicRequestListener atomicRequestListener;

    /* Ignore Maintenance */
    private boolean ignoreMaintenance = false;

    //region Activity State Listener support
    private final List<WeakReference<ActivityStateListener>> activityStateListeners = new ArrayList<>();

    /**
     * Nothing is deduplicated: a listener added twice is called twice per event.
     */
    public void addActivityOnStopListener(ActivityStateListener activityStateListener) {
        activityStateListeners.add(new WeakReference<>(activityStateListener));
    }

    //endregion

    private int createdActivities = 0;
    /**
     * Both counters are changed only by the lifecycle callbacks registered in onCreate.
     */
    private int resumedActivities = 0;

    public boolean hasCreatedActivities() {
        return createdActivities > 0;
    }

    public boolean hasResumedActivities() {
        // Resumes minus pauses, so zero means no activity is in the resumed state.
        return resumedActivities != 0;
    }

    private final List<WeakReference<KeyboardListener>> keyboardListeners = new ArrayList<>();

    /**
     * WeakReference keeps Object identity equality, so the set does not merge two references to
     * one listener; adding it twice gives two entries.
     */
    private final Set<WeakReference<EventListener>> mEventListeners = new HashSet<>();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the application;
     * getUISync posts through it.
     */
    private final Handler handler = new Handler();

    public interface ActivityStateListener {
        void onActivityStart(Activity activity);
        void onActivityStop(Activity activity);
        void onActivityPause(Activity activity);
    }

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isOpen, int bottomDelta);
    }

    public interface EventListener {
        void onNewEvents(EventManager eventManager, ListTO listTO, int index, ListTO orders, int size, long positionChangedCounter);
    }

    /**
     * The key is the runtime class, so an instance of a subclass is stored under the subclass, not
     * under a parent class.
     */
    public  void addDataHolder(DataHolder dataHolder) {
        addDataHolder(dataHolder.getClass(), dataHolder);
    }

    public  void addDataHolder(Class<? extends DataHolder> holderClass, DataHolder dataHolder) {
        savedDataHolders.put(holderClass, dataHolder);
    }

    public  void addEventListener(EventListener listener) {
        mEventListeners.add(new WeakReference<>(listener));
    }

    public  void addKeyboardListener(KeyboardListener listener) {
        keyboardListeners.add(new WeakReference<>(listener));
    }

    /**
     * Keyed by runtime class; a second holder of the same class replaces the first.
     */
    public  void addSharedHolder(DataHolder dataHolder){
        sharedHolders.put(dataHolder.getClass(), dataHolder);
    }

    @Override
    public  void attachBaseContext(Context base) {
        FS.init(this, base);
        super.attachBaseContext(base);
    }

    /**
     * Shares the lock with getRegistry's creation block. It keeps the live objects, detaches the
     * change listener and storer, unregisters each object and drops the registry; the next
     * getRegistry call builds a new one and re-registers those objects. For example, three live
     * objects unregistered here come back in the new registry.
     */
    public synchronized void clear() {
        if (registry != null) {
            // Kept in liveObjects so getRegistry can register them again later.
            liveObjects = registry.getLiveObjects();
            registry.setChangeRequestListener(null);
            registry.setState(new NullCacheStorer());
            for (Object liveObject : liveObjects) {
                LiveObject lo = (LiveObject) liveObject;
                registry.unregister(lo.getId());
            }
            registry = null;
        }
        atomicRequestListener = null;
    }

    public  void clearEventListeners() {
        mEventListeners.clear();
    }

    /**
     * Keeps only the entry whose key equals the argument and removes every other one; with keys A,
     * B and C and argument B, only B stays. A null argument removes all entries.
     */
    public  void clearSavedDataHolders(Class<? extends DataHolder> dataHolder) {
        Iterator<Map.Entry<Class<? extends DataHolder>, DataHolder>> iterator = savedDataHolders.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            if (!iterator.next()
                    .getKey()
                    .equals(dataHolder)) {
                iterator.remove();
            }
        }
    }

    public  void clearSharedHolders() {
        sharedHolders.clear();
    }

    protected abstract VendorFactory createVendorFactory();

    /**
     * Needs onCreate to have run, since mCurrentState is created there; the order editor model is
     * destroyed only if one was set.
     */
    public  synchronized void destroy() {
        if (mOrderEditorModel != null) {
            mOrderEditorModel.destroy();
            mOrderEditorModel = null;
        }
        mCurrentState.clear();
    }

    /**
     * Asynchronous: the result comes later in the completion listener, and a failed task leaves
     * installationID and the stored UUID unchanged. nameUUIDFromBytes is deterministic, so one
     * installation id always yields the same UUID.
     */
    public  void fillDeviceUUID() {
        FirebaseInstallations fid = FirebaseInstallations.getInstance();
        SharedPreferences preferences = getDefaultSharedPreferences();
        fid.getId()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        installationID = task.getResult();
                        UUID uuid = UUID.nameUUIDFromBytes(task.getResult()
                                .getBytes(StandardCharsets.UTF_8));
                        preferences.edit()
                                .putString(DEVICE_UUID, uuid.toString())
                                .apply();
                    }
                });
    }

    public AtomicRequestListener getAtomicRequestListener() {
        return atomicRequestListener;
    }

    /**
     * For debug application flags storing
     */
    public  SharedPreferences getDebugSharedPreferences() {
        return getSharedPreferences(DEBUG_PREFERENCES, Context.MODE_PRIVATE);
    }

    public  SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(PREFERENCES_BUNDLE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs the current credentials to be set; for login "user1" the file is "DXprefs.user1", so
     * each login has its own preferences.
     */
    public  SharedPreferences getUserSharedPreferences() {
        String currentUserLogin = getLoginInfo().getCurrentCredentials()
                .getLogin();
        return getSharedPreferences(PREFERENCES_BUNDLE_NAME + "." + currentUserLogin, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new SecurePreferences wrapper on each call, passing the same constant for both
     * string arguments.
     */
    public  SharedPreferences getSecureSharedPreferences() {
        return new SecurePreferences(getApplicationContext(), SECURE_PREFERENCES_BUNDLE_NAME,
                SECURE_PREFERENCES_BUNDLE_NAME);
    }

    /**
     * Until fillDeviceUUID has stored a value, each call returns a new random UUID that is never
     * saved, so two calls may differ.
     */
    public String getDeviceUUID() {
        SharedPreferences preferences = getDefaultSharedPreferences();
        return preferences.getString(DEVICE_UUID, UUID.randomUUID()
                .toString());
    }

    // The first launch is detected by the default preferences being empty
    private void setFirstLaunchFlag() {
        SharedPreferences preferences = getDefaultSharedPreferences();
        // Checked before the marker is written, so it is true only when no key has ever been
        // stored in the default preferences.
        isFirstLaunch = preferences.getAll().keySet().size() == 0;
        preferences.edit().putBoolean(APPLICATION_FIRST_LAUNCH, false).apply();
    }

    /**
     * One-shot: true at most once; because it clears the same field, isFirstLaunch also returns
     * false afterwards.
     */
    public boolean getFirstLaunchAndSetFalse() {
        if (isFirstLaunch) {
            isFirstLaunch = false;
            return true;
        } else {
            return false;
        }
    }

    public Gyroscope getGyroscope() {
        return gyroscope;
    }

    public String getInstallationID() {
        return installationID;
    }

    public abstract LinksProvider getLinksProvider();

    public LocalizationManager getLocalizationManager() {
        return localizationManager;
    }

    public BaseLoginInfo getLoginInfo() {
        // The login info comes from the vendor factory's newLoginInfo in onCreate and is cast to
        // BaseLoginInfo here.
        return (BaseLoginInfo) mCurrentState.getLoginInfo();
    }

    /**
     * Computed once and cached without a lock.
     */
    public String getMarketDeviceId() {
        if (deviceId == null) {
            deviceId = getUniqueDeviceId();
        }
        return deviceId;
    }

    public PushAppTO getPushNotificationData() {
        PushAppTO pushAppTO = new PushAppTO();
        pushAppTO.setDeviceId(getMarketDeviceId());
        pushAppTO.setPushAppId(getFirebaseToken());
        return pushAppTO;
    }

    protected abstract String getFirebaseToken();

    /**
     * Double-checked locking: the first caller after start or after clear creates the registry,
     * registers the objects saved by clear and drops that snapshot, so each object is registered
     * once.
     */
    public  LiveObjectRegistry getRegistry() {
        if (registry == null) {
            synchronized (this) {
                if (registry == null) {
                    registry = new LiveObjectRegistry();
                    if (liveObjects != null) {
                        for (Object liveObject : liveObjects) {
                            registry.register((LiveObject) liveObject);
                        }
                        liveObjects = null;
                    }
                }
            }
        }
        return registry;
    }

    public RequestLogger getRequestLogger() {
        return requestLogger;
    }

    public Map<Class<? extends DataHolder>, DataHolder> getSavedDataHolders() {
        return Collections.unmodifiableMap(savedDataHolders);
    }

    public abstract ServerDescriptorManager getServerDescriptorManager();

    /**
     * One cache per id returned by getSharedHoldersId, created on first use of that id; the map
     * has no lock.
     */
    public <T extends DataHolder> T getSharedDataHolder(Class<T> dataHolder) {
        String id = getSharedHoldersId();
        DataHoldersCache cache = sharedDataHolders.get(id);
        if (cache == null) {
            cache = new ParentDataHoldersCache(this);
            sharedDataHolders.put(id, cache);
        }
        return cache.getHolder(dataHolder);
    }

    protected abstract String getSharedHoldersId();

    public ApplicationStateHolder getState() {
        return mCurrentState;
    }

    public TimescalesManager getTimescalesManager() {
        return mTimescalesManager;
    }

    public ShowToastInterface getToastManager() {
        return toastManager;
    }

    /**
     * Created lazily as a method reference to handler::post, so each runnable passed to the
     * synchronizer runs on the handler's looper thread.
     */
    public Synchronizer getUISync() {
        if (synchronizer == null) {
            synchronized (this) {
                if (synchronizer == null) {
                    synchronizer = handler::post;
                }
            }
        }
        return synchronizer;
    }

    public VendorFactory getVendorFactory() {
        return mVendorFactory;
    }

    public  void hideKeyboard(View focus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(), 0);
    }

    private String getUniqueDeviceId() {
        // ANDROID_ID, a dot, then the package name; for id "a1b2" and package "p.q" the result is
        // "a1b2.p.q".
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + '.' + getApplicationContext().getPackageName();
    }

    public abstract boolean isDebugBuild();

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public  boolean isIgnoreMaintenance() {
        return ignoreMaintenance;
    }

    /**
     * True only when the resolved server name equals the prod_server_name string resource;
     * resolveServerName must not return null.
     */
    public boolean isProdServer() {
        String prodServerName = getString(R.string.prod_server_name);
        String selectedServer = getServerDescriptorManager().resolveServerName();
        return selectedServer.equals(prodServerName);
    }

    /**
     * This and the other notify methods walk an ArrayList iterator and drop cleared references as
     * they go; a listener that adds or removes listeners during its callback makes the iterator
     * throw ConcurrentModificationException.
     */
    public  void notifyActivityOnPause(Activity activity) {
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        while (iterator.hasNext()) {
            ActivityStateListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onActivityPause(activity);
            }
        }
    }

    public  void notifyActivityOnStart(Activity activity) {
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        while (iterator.hasNext()) {
            ActivityStateListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onActivityStart(activity);
            }
        }
    }

    public  void notifyActivityOnStop(Activity activity) {
        Iterator<WeakReference<ActivityStateListener>> iterator = activityStateListeners.iterator();
        while (iterator.hasNext()) {
            ActivityStateListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onActivityStop(activity);
            }
        }
    }

    public  void notifyKeyboardStateChanged(boolean isOpen, int bottomDelta) {
        Iterator<WeakReference<KeyboardListener>> iterator = keyboardListeners.iterator();
        while (iterator.hasNext()) {
            KeyboardListener listener = iterator.next()
                    .get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onKeyboardStateChanged(isOpen, bottomDelta);
            }
        }
    }

    /**
     * With no listeners at call time, the whole dispatch is delayed by 3000 ms on a new Handler
     * for the calling thread's looper, so listeners registered in that window still receive the
     * captured arguments; that thread must have a Looper. With listeners present, dispatch is
     * immediate.
     */
    public  void notifyListeners(EventManager eventManager, ListTO positions, int positionCount,
                                ListTO orders, int orderCount, long positionChangedCounter) {
        if (mEventListeners.isEmpty()) {
            new Handler().postDelayed(() -> {
                Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
                while (iterator.hasNext()) {
                    EventListener listener = iterator.next()
                            .get();
                    if (listener == null) {
                        iterator.remove();
                    } else {
                        listener.onNewEvents(eventManager, positions, positionCount, orders, orderCount,
                                positionChangedCounter);
                    }
                }
            }, 3000);
        } else {
            Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
            while (iterator.hasNext()) {
                EventListener listener = iterator.next()
                        .get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    listener.onNewEvents(eventManager, positions, positionCount, orders, orderCount,
                            positionChangedCounter);
                }
            }
        }
    }

    /**
     * createVendorFactory must run before the state holder is built, since its login info comes
     * from the factory. The first-launch check reads the preferences before fillDeviceUUID can
     * write to them.
     */
    @Override
    public  void onCreate() {
        super.onCreate();
        setFirstLaunchFlag();
        fillDeviceUUID();
        mVendorFactory = createVendorFactory();
        mCurrentState = new ApplicationStateHolder(mVendorFactory.newLoginInfo());
        mEventListeners.clear();

        mTimescalesManager = new TimescalesManager(this);

        this.gyroscope = new Gyroscope(super.getApplicationContext());

        registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {

            @Override
            public  void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                // Created and destroyed counts feed hasCreatedActivities.
                createdActivities = createdActivities + 1;
            }

            @Override
            public  void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                createdActivities = createdActivities - 1;
            }

            @Override
            public  void onActivityPaused(Activity activity) {
                // The count drops before the pause listeners are called.
                resumedActivities = resumedActivities - 1;
                notifyActivityOnPause(activity);
            }

            @Override
            public  void onActivityResumed(Activity activity) {
                resumedActivities = resumedActivities + 1;

                LogUtilsKt.logDebug("", "fifi" + activity.getClass().getSimpleName());
            }

            @Override
            public  void onActivityStarted(Activity activity) {
                notifyActivityOnStart(activity);
            }

            @Override
            public  void onActivityStopped(Activity activity) {
                notifyActivityOnStop(activity);
            }
        });
    }

    /**
     * Removes by identity and also drops any cleared references found on the way.
     */
    public  void removeEventListener(EventListener eventListener) {
        Iterator<WeakReference<EventListener>> iterator = mEventListeners.iterator();
        while (iterator.hasNext()) {
            EventListener listener = iterator.next()
                    .get();
            if (listener == null || listener == eventListener) {
                iterator.remove();
            }
        }
    }

    /**
     * Matches with equals on the listener, so oldListener must not be null; cleared references are
     * skipped but left in the list here.
     */
    public  void removeKeyboardListener(KeyboardListener oldListener) {
        Iterator<WeakReference<KeyboardListener>> iterator = keyboardListeners.iterator();
        while (iterator.hasNext()) {
            if (oldListener.equals(iterator.next()
                    .get())) {
                iterator.remove();
            }
        }
    }

    public  void setAtomicRequestListener(AtomicRequestListener atomicRequestListener) {
        this.atomicRequestListener = atomicRequestListener;
    }

    public  void setIgnoreMaintenance(boolean ignore) {
        ignoreMaintenance = ignore;
    }

    public  void setOrderEditorModel(OrderEditorModel editorModel) {
        mOrderEditorModel = editorModel;
    }

    public  void showKeyboard(View focus) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Drains the permit so acuireUIPermit callers wait, and ORs in the bits; start(0x001) then
     * start(0x004) gives mask 0x005.
     */
    public static void startHeavyUI(long mask) {
        uiIntensive.drainPermits();
        uiOperationsMask |= mask;
    }

    /**
     * Clears the bits and gives back the permit only when no bit is left and none is available, so
     * there is never more than one permit. From 0x005, stop(0x001) leaves 0x004 with the permit
     * still held, and stop(0x004) reaches 0 and releases it.
     */
    public static void stopHeavyUI(long mask) {
        uiOperationsMask &= ~ mask;
        if (uiOperationsMask == 0 && uiIntensive.availablePermits() == 0)
            uiIntensive.release();
    }
}
