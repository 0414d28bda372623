/*
 * Base fragment that shows one LiveObject's current value through a set of view holders and keeps
 * them in step with its changes. onCreateViewImpl inflates the subclass layout and asks the
 * subclass for holders. onResume registers this fragment as listener on the subclass's LiveObject
 * and onPause unregisters it, so listening is tied to the resumed period. Each data change pushes
 * the object's current value into every non-null holder and then forwards a menu invalidation
 * event. A default indication is shown while the object is not up to date and is hidden once it
 * becomes up to date or inactive, or when the fragment pauses.
 */
package com.fenvetro.dxmarket.client.ui.generic.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public abstract class GenericDetailsFragment extends GenericFragment implements LiveObjectListener {

    /**
     * Filled by onCreateViewImpl; null entries are allowed and are skipped by both loops below.
     */
    private GenericViewHolder[] viewHolders;

    @Override
    public void becomeInactive(final LiveObject lo) {
        getIndicationManager().hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(final LiveObject lo) {
    }

    @Override
    public void becomeUpToDate(final LiveObject lo) {
        getIndicationManager().hideDefaultIndication();
    }

    @Override
    public void dataChanged(final LiveObject lo) {
        // Holders get the new value first; the menu invalidation event, carrying
        // hideAppWideButton(), is forwarded afterwards.
        dataChangedImpl(lo.getCurrent());
        getPerformer().forwardEvent(this, new InvalidateOptionsMenuEvent(this, hideAppWideButton()));
    }

    protected void dataChangedImpl(final Object aObject) {
        for (int i = 0; i < viewHolders.length; i++) {
            final GenericViewHolder vh = viewHolders[i];
            if (vh != null) {
                vh.setDataFromUpdate(aObject);
            }
        }
    }

    protected int[] getContentIdsFromViewHolders() {
        // Starting from an empty array means that with no non-null holders the result is empty
        // rather than null.
        int[] contentIds = new int[0];

        for (final GenericViewHolder vh : viewHolders) {
            if (vh != null) {
                contentIds = Utils.concat(contentIds, vh.getContentIds());
            }
        }

        return contentIds;
    }

    protected abstract int getLayoutId();

    protected abstract LiveObject getLiveObject();

    protected GenericViewHolder[] getViewHolders() {
        return viewHolders;
    }

    protected abstract GenericViewHolder[] newViewHolders(final View aFragmentView);

    @Override
    public View onCreateView(final LayoutInflater aInflater, final ViewGroup aContainer, final Bundle aSavedInstanceState) {
        View fragmentView = super.onCreateView(aInflater, aContainer, aSavedInstanceState);

        // The wrapper is looked up in the view returned by the superclass, so that layout must
        // contain this id or setBackgroundResource is called on null.
        View contentWrap = fragmentView.findViewById(R.id.Cb);
        contentWrap.setBackgroundResource(R.drawable.S0);
        return fragmentView;
    }

    @Override
    public View onCreateViewImpl(final LayoutInflater aInflater, final ViewGroup aContainer, final Bundle aSavedInstanceState) {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        final View fragmentView = aInflater.inflate(getLayoutId(), null);

        viewHolders = newViewHolders(fragmentView);

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();

        getIndicationManager().hideDefaultIndication();

        // Mirrors the registration in onResume; a null LiveObject means nothing was registered.
        LiveObject lo = getLiveObject();

        if (lo != null) {
            lo.removeLiveObjectListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LiveObject lo = getLiveObject();

        if (lo == null) {
            return;
        }

        lo.addLiveObjectListener(this);

        // Not yet up to date: show the indication and wait for becomeUpToDate. Otherwise call
        // dataChanged directly to render the value already held.
        if (!lo.isUpToDate()) {
            getIndicationManager().showDefaultIndication();
        } else {
            dataChanged(lo);
        }
    }
}
