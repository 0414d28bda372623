/*
 * Base for screen controllers that own a lazily created view, a FIFO event performer and a data
 * holder cache. A host either attaches the view to a container once, or lets start add it and stop
 * remove it each time. start always calls onStart and stop calls onStop only when started. Events
 * the controller receives are forwarded through its own performer. Data holders come first from
 * the application's saved holders and only then from the local cache.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;

public abstract class ViewController implements UIEventPerformerHolder, UIEventListener {

    private final Context mContext;
    private final Lifecycle fragmentLifecycle;
    private final UIEventPerformer mPerformer = new FifoUIEventPerformer();
    /**
     * This initializer runs before the constructor body, so mContext is still null when an
     * overridden newDataHoldersCache runs; mPerformer is already set, being declared earlier.
     */
    private final DataHoldersCache mDataHolders = newDataHoldersCache();

    private boolean mAttached;
    private boolean mStarted;
    private View mView;

    public ViewController(Context context) {
        this(context, (Lifecycle) null);
    }

    public ViewController(Context context, Lifecycle fragmentLifecycle) {
        mContext = context;
        this.fragmentLifecycle = fragmentLifecycle;
    }

    protected abstract View createView();

    protected abstract void onStart();

    protected abstract void onStop();

    public void onCreate() {
    }

    protected Lifecycle getFragmentLifecycle() {
        return fragmentLifecycle;
    }

    public void onDestroy() {
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mContext.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    protected DataHoldersCache newDataHoldersCache() {
        return new DefaultDataHoldersCache(this, mPerformer);
    }

    public <T extends DataHolder> T getDataHolder(Class<T> clazz) {
        // A holder saved at application level wins over this controller's own cache for the same
        // class.
        DataHolder holder = getApp().getSavedDataHolders().get(clazz);
        if (holder != null) {
            return (T) holder;
        }
        return mDataHolders.getHolder(clazz);
    }

    public final View getView() {
        if (mView != null) {
            return mView;
        }
        // The created view is kept and returned on every later call until detach clears it.
        return mView = createView();
    }

    @Override
    public UIEventPerformer getPerformer() {
        return mPerformer;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Always returns true, so callers see every event as handled whether or not a listener
        // downstream acts on it.
        mPerformer.forwardEvent(this, event);
        return true;
    }

    public final void attach(ViewGroup container) {
        // Once attached, start and stop leave the container alone and the view stays in place
        // across restarts.
        mAttached = true;
        container.addView(getView());
    }

    public final void start(ViewGroup container) {
        if (!mAttached) {
            container.addView(getView());
        }
        onStart();
        // The flag is set after onStart, so onStart sees isStarted as false.
        mStarted = true;
    }

    public final void stop(ViewGroup container) {
        // Stop without a prior start is a no-op, so onStop never runs twice in a row.
        if (!mStarted) {
            return;
        }
        onStop();
        if (!mAttached) {
            container.removeView(getView());
        }
        mStarted = false;
    }

    public final void detach() {
        mAttached = false;
        // Clearing the view makes the next getView call create a fresh one.
        mView = null;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

}
