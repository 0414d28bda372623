package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.api.authentication.AuthResultTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.ParentDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the work of an activity of the generic UI: processes the events of its fragments, hands
 * out data holders, keeps back press listeners and connects the activity to the transport.
 *
 * @param <T> the activity served
 */
public abstract class AbstractActivityHelper<T extends FragmentActivity & AbstractActivityHelper.Container> {

    /**
     * What the helper needs from its activity.
     */
    public interface Container extends UIEventListener {
        void clearCurrentStack();

        void closeSingleScreen();
    }

    /**
     * Handles the events every helper answers the same way; helpers extend it with their own.
     */
    protected class AbstractHelperProcessor extends DefaultUIEventProcessor {

        @Override
        public boolean process(DataHolderRequest request) {
            request.setHolder(getDataHolder(request.getHolderClass(), request.getSource()));
            return true;
        }

        @Override
        public boolean process(RegisterBackPressListenerEvent event) {
            mOnBackPressListeners.add(event.getSource());
            return true;
        }

        @Override
        public boolean process(UnregisterBackPressListenerEvent event) {
            mOnBackPressListeners.remove(event.getSource());
            return true;
        }

        @Override
        public boolean process(CloseFragmentEvent event) {
            if (event.isClearStack()) {
                mActivity.clearCurrentStack();
            } else {
                mActivity.closeSingleScreen();
            }
            return true;
        }

        @Override
        public boolean process(InvalidateOptionsMenuEvent event) {
            invalidateOptionsLater();
            return true;
        }
    }

    protected final T mActivity;
    /**
     * Sources of RegisterBackPressListenerEvent, asked in reverse order of registration.
     */
    protected final List<Object> mOnBackPressListeners = new ArrayList<>();
    /**
     * Runs once the user has confirmed leaving the activity.
     */
    protected final Runnable onExitConfirmedAction = new Runnable() {
        @Override
        public void run() {
            onExit();
            mActivity.finish();
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Object, DataHoldersCache> contextHolders = new HashMap<>();
    private final Map<Object, Object> owners = new HashMap<>();

    public AbstractActivityHelper(T container) {
        mActivity = container;
    }

    public abstract UIEventProcessor getProcessor();

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mActivity.getApplicationContext();
    }

    /**
     * Events fired by the fragment reach the activity.
     */
    public GenericFragment listenTo(GenericFragment fragment) {
        fragment.getPerformer().addListener(mActivity);
        return fragment;
    }

    /**
     * Holders saved on the application come first. Context holders are kept per owner; all others
     * are shared by the application.
     */
    public <DH extends DataHolder> DH getDataHolder(Class<?> holderClass, Object owner) {
        Class<? extends DataHolder> clazz = holderClass.asSubclass(DataHolder.class);
        DataHolder saved = getApp().getSavedDataHolders().get(clazz);
        if (saved != null) {
            return (DH) saved;
        }
        if (isContextHolder(clazz)) {
            Object key = resolveOwner(owner);
            DataHoldersCache cache = contextHolders.get(key);
            if (cache == null) {
                cache = new ParentDataHoldersCache(getApp());
                contextHolders.put(key, cache);
            }
            return (DH) cache.getHolder(clazz);
        }
        return (DH) getApp().getSharedDataHolder(clazz);
    }

    /**
     * The new owner gets the context holders of the old one.
     */
    protected void replaceOwner(Object newOwner, Object oldOwner) {
        owners.put(newOwner, resolveOwner(oldOwner));
    }

    private Object resolveOwner(Object owner) {
        Object resolved = owners.get(owner);
        return resolved != null ? resolved : owner;
    }

    /**
     * True for holders kept per owner rather than shared.
     */
    protected boolean isContextHolder(Class<?> holderClass) {
        return false;
    }

    protected void invalidateOptionsLater() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mActivity.invalidateOptionsMenu();
            }
        });
    }

    public boolean onOptionsItemSelected(GenericFragment fragment, MenuItem item) {
        return fragment.onOptionsItemSelected(item);
    }

    public void onPrepareOptionsMenu(GenericFragment fragment, Menu menu) {
    }

    /**
     * Asks the registered back press listeners, newest first; true when one consumed the press.
     */
    public boolean dispatchBackPressed() {
        for (int i = mOnBackPressListeners.size() - 1; i >= 0; i--) {
            Object listener = mOnBackPressListeners.get(i);
            if (listener instanceof OnBackPressedListener && ((OnBackPressedListener) listener).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks whether to leave the activity; here it is left at once.
     */
    public void confirmExit() {
        onExitConfirmedAction.run();
    }

    protected void onExit() {
    }

    public boolean onSearchRequested() {
        return false;
    }

    /**
     * The listener told about login results and logout while the activity is started; none here.
     */
    protected AuthListener getAuthListener() {
        return null;
    }

    public void handleAuthResult(AuthResultTO result) {
    }

    public TransportServiceManager getTransportManager() {
        return KoinJavaComponent.get(TransportServiceManager.class);
    }

    public void onStart() {
        AuthListener authListener = getAuthListener();
        if (authListener != null) {
            getTransportManager().removeAuthListener(authListener);
            getTransportManager().addAuthListener(authListener);
        }
        getTransportManager().start();
    }

    public void onDestroy() {
        AuthListener authListener = getAuthListener();
        if (authListener != null) {
            getTransportManager().removeAuthListener(authListener);
        }
    }
}
