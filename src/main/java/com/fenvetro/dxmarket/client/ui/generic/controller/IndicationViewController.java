/*
 * Controller base that wraps subclass content in a shared frame layout holding a content area,
 * progress views and a message view. An optional IndicationManager, which is null by default,
 * switches between those views. The provider getters feed it view lists looked up by id in the
 * created view. UI events pass first through an internal processor that sends show and hide
 * indication events to the manager. Events it does not handle fall through to ViewController
 * forwarding.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.IndicationType;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public abstract class IndicationViewController extends ViewController implements IndicationManager.IndicationDataProvider {

    /**
     * Holds the same id as the container that createView fills with the subclass content, so the
     * whole subclass view counts as the content view.
     */
    private final int[] contentIds = {
            R.id.Db
    };

    private final int[] progressIds = {
            R.id.Fb
    };

    /**
     * Each override returns false when no manager is set or the manager declines, which lets
     * onEvent hand the event on to the superclass.
     */
    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(final HideIndicationEvent event) {
            return getIndicationManager() != null && getIndicationManager().onEvent(event);
        }

        @Override
        public boolean process(final ShowIndicationEvent event) {
            return getIndicationManager() != null && getIndicationManager().onEvent(event);
        }
    };

    public IndicationViewController(Context context) {
        this(context, (Lifecycle) null);
    }

    public IndicationViewController(Context context, Lifecycle fragmentLifecycle) {
        super(context, fragmentLifecycle);
    }

    @Override
    protected View createView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.R7, null);
        root.setBackgroundResource(getBackgroundResource());
        ViewGroup content = root.findViewById(R.id.Db);
        // The subclass view goes inside the frame's content container, so subclasses must override
        // createViewImpl to supply it.
        content.addView(createViewImpl(inflater));
        return root;
    }

    protected View createViewImpl(LayoutInflater inflater) {
        return null;
    }

    protected int getBackgroundResource() {
        return R.drawable.T0;
    }

    /**
     * With the default null, showDefaultIndication, hideDefaultIndication and the indication event
     * handlers do nothing.
     */
    protected IndicationManager getIndicationManager() {
        return null;
    }

    @Override
    public IndicationType getDefaultIndicationType() {
        return DefaultIndicationTypes.DEFAULT;
    }

    protected int[] getProgressViewIds() {
        return progressIds;
    }

    protected int getMessageViewId() {
        return R.id.Eb;
    }

    protected int[] getContentViewIds() {
        return contentIds;
    }

    @Override
    public final TextView getMessageView() {
        // getView creates the view on first use, so calling this before the view exists builds it.
        return getView().findViewById(getMessageViewId());
    }

    @Override
    public final View[] getProgressViews() {
        int[] ids = getProgressViewIds();
        // One slot per id in the same order; a slot is null when the id is not found in the
        // created view.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = getView().findViewById(ids[i]);
        }
        return views;
    }

    @Override
    public final View[] getContentViews() {
        int[] ids = getContentViewIds();
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = getView().findViewById(ids[i]);
        }
        return views;
    }

    /**
     * Inner class bound to this controller, so its callbacks switch the outer controller's
     * indication: shown when an object goes out of date, hidden when it becomes inactive.
     */
    public abstract class SimpleIndicationActionListener extends SimpleLiveObjectListener {

        protected SimpleIndicationActionListener() {
        }

        @Override
        public void becomeInactive(LiveObject lo) {
            hideDefaultIndication();
        }

        @Override
        public void becomeNotUpToDate(LiveObject lo) {
            showDefaultIndication();
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuits: when the processor handles the event, the superclass does not forward
        // it.
        return event.processBy(processor) || super.onEvent(event);
    }

    protected void showDefaultIndication() {
        IndicationManager indicationManager = getIndicationManager();
        if (indicationManager != null) {
            indicationManager.showDefaultIndication();
        }
    }

    protected void hideDefaultIndication() {
        IndicationManager indicationManager = getIndicationManager();
        if (indicationManager != null) {
            indicationManager.hideDefaultIndication();
        }
    }

}
