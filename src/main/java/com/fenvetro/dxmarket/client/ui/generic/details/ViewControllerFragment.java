/*
 * Hosts a ViewController inside the fragment in place of view holders and a LiveObject, passing
 * the fragment lifecycle on to it. The controller is created once in onCreate and listened to
 * through its performer. It is attached to a full-size FrameLayout in onCreateView, started and
 * stopped with the fragment, and detached in onDestroyView. Unless destroyController returns
 * false, it is destroyed and dropped in onDestroy. The base hooks for layout, holders and
 * LiveObject return 0 or null, so the inherited listener registration in onResume and onPause is
 * skipped. UI events other than DataHolderRequest are forwarded through the performer instead of
 * being handled by the base class.
 */
package com.fenvetro.dxmarket.client.ui.generic.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderRequest;
import com.fenvetro.mobtr.model.LiveObject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;

public abstract class ViewControllerFragment extends GenericDetailsFragment {

    /**
     * Set in onCreate and cleared in onDestroy; the view and start/stop callbacks use it without a
     * null check, so they assume onCreate has run.
     */
    private @Nullable ViewController mViewController;
    private ViewGroup mContainer;
    /**
     * Koin's inject returns a Lazy, so the manager is resolved on first access rather than at
     * construction.
     */
    public final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);


    protected abstract ViewController newViewController();

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(final View view) {
        return null;
    }

    @Override
    protected LiveObject getLiveObject() {
        return null;
    }

    protected ViewGroup getControllerContainer() {
        return mContainer;
    }

    /**
     * Returning false makes onDestroy neither destroy nor clear the controller.
     */
    protected boolean destroyController() {
        return true;
    }

    protected ViewController getViewController(){
        return mViewController;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps an existing controller, so a repeated onCreate neither builds a new
        // one nor adds the listener twice.
        if(mViewController == null){
            mViewController = newViewController();
            mViewController.getPerformer().addListener(this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A fresh container is built on each call and super is not invoked, so the base class's
        // view setup does not run here. Children added without explicit params fill the container
        // in both directions.
        mContainer = new FrameLayout(getActivity()) {
            @Override
            protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
                return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        mViewController.attach(mContainer);
        return mContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(destroyController()) {
            if (mViewController != null) {
                mViewController.onDestroy();
                mViewController = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attach in onCreateView; the controller object itself lives on until
        // onDestroy.
        mViewController.detach();
    }

    @Override
    public boolean onEvent(final UIEvent aEvent) {
        // Only DataHolderRequest reaches the base handling. Every other event is forwarded, and
        // forwardEvent's result is returned as it is.
        if(aEvent instanceof DataHolderRequest)
        {
            return super.onEvent(aEvent);
        }
        return getPerformer().forwardEvent(this, aEvent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The controller sees the item first; the superclass is asked only when there is no
        // controller or the controller returns false.
        return (mViewController != null && mViewController.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(mViewController!=null) {
            mViewController.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started with the same container it was attached to.
        mViewController.start(mContainer);
    }

    @Override
    public void onStop() {

        super.onStop();
        // Controllers that implement the listener learn, before stop, whether this stop comes from
        // removal; isRemoving is false when the fragment is only covered or recreated.
        if (mViewController instanceof FragmentRemovingStateListener) {
            ((FragmentRemovingStateListener) mViewController).onSetRemoving(isRemoving());
        }
        mViewController.stop(mContainer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
