/*
 * Base controller for detail screens: it inflates a subclass layout, builds view holders from it,
 * and subscribes to one or more LiveObjects while started. Each data change is pushed as the
 * object's current value to every view holder. The default indication is shown while a subscribed
 * object is not yet up to date and hidden once it becomes up to date or inactive. It also listens
 * to application state between onStart and onStop and calls onNetworkConnected whenever the net
 * state is connected.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import java.util.Collections;
import java.util.List;

public abstract class DetailsViewController extends IndicationViewController implements LiveObjectListener,
        ApplicationStateListener {

    private GenericViewHolder[] viewHolders;

    public DetailsViewController(Context context) {
        this(context, (Lifecycle) null);
    }

    public DetailsViewController(Context context, Lifecycle fragmentLifecycle) {
        super(context, fragmentLifecycle);
    }

    protected abstract GenericViewHolder[] newViewHolders(View v);

    protected abstract int getLayoutId();

    protected LiveObject getLiveObject() {
        return null;
    }

    protected List<? extends LiveObject> getLiveObjects() {
        // With the default getLiveObject this is a one-element list holding null, and subscribeLO
        // and unsubscribeLO skip that null entry.
        return Collections.singletonList(getLiveObject());
    }

    protected boolean isIndicationRequiredForLO(int index) {
        return true;
    }

    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        View content = inflater.inflate(getLayoutId(), null);
        // onViewCreated runs on the inflated root before the view holders are built, so subclass
        // setup there is done before newViewHolders sees the view.
        onViewCreated(content);
        initViewHolders(content);
        return content;
    }

    protected void onViewCreated(View root) {
    }

    protected void initViewHolders(View root) {
        viewHolders = newViewHolders(root);
    }

    @Override
    protected void onStart() {
        List<? extends LiveObject> los = getLiveObjects();
        for (int i = 0; i < los.size(); i++) {
            subscribeLO(los.get(i), isIndicationRequiredForLO(i));
        }
        // Subscriptions come before the state check. If the state is already NET_CONNECTED, onNetworkConnected
        // runs now; otherwise it waits for stateChanged. The listener stays registered until
        // onStop, so it can fire on every later change to 2.
        if (getApp().getState().getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED) {
            onNetworkConnected();
        }
        getApp().getState().addStateListener(this);
    }

    @Override
    protected void onStop() {
        // The indication is hidden before unsubscribing, so a pending spinner is not left visible
        // after the screen stops.
        hideDefaultIndication();
        for (LiveObject lo : getLiveObjects()) {
            unsubscribeLO(lo);
        }
        getApp().getState().removeStateListener(this);
    }

    /**
     * Registers this controller as listener on the object. If its data is already current, the
     * holders are filled at once through dataChanged; otherwise the indication is shown and the
     * fill waits for the listener callbacks. Null objects are ignored.
     */
    protected final void subscribeLO(LiveObject lo, boolean showIndication) {
        if (lo == null) {
            return;
        }
        lo.addLiveObjectListener(this);

        if (lo.isUpToDate()) {
            if (showIndication) {
                hideDefaultIndication();
            }
            dataChanged(lo);
        } else {
            if (showIndication) {
                showDefaultIndication();
            }
        }
    }

    protected void unsubscribeLO(LiveObject lo) {
        if (lo == null) {
            return;
        }
        lo.removeLiveObjectListener(this);
    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
        hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {

    }

    @Override
    public void dataChanged(LiveObject lo) {
        dataChangedImpl(lo.getCurrent());
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        hideDefaultIndication();
    }

    protected void dataChangedImpl(Object data) {
        // Needs createViewImpl to have run so viewHolders is set, since data can arrive as soon as
        // onStart subscribes.
        for (GenericViewHolder holder : viewHolders) {
            holder.setDataFromUpdate(data);
        }
    }

    @Override
    public void stateChanged(int oldState, int state) {
        // The combined state is reduced to its network part before the comparison, so changes in
        // other parts of the state while connected also call onNetworkConnected.
        if (ApplicationStateHolder.getNetState(state) == ApplicationStateHolder.NET_CONNECTED) {
            onNetworkConnected();
        }
    }

    protected void onNetworkConnected() {
    }

    @Override
    protected int getBackgroundResource() {
        return R.drawable.S0;
    }

    public GenericViewHolder[] getViewHolders() {
        return viewHolders;
    }

    protected int[] getContentIdsFromViewHolders() {
        // Starts empty and appends each holder's ids in holder order, skipping null holders;
        // holders with ids {a} and {b, c} give {a, b, c}.
        int[] ids = new int[0];
        for (GenericViewHolder h : viewHolders) {
            if (h != null) {
                ids = Utils.concat(ids, h.getContentIds());
            }
        }
        return ids;
    }
}
