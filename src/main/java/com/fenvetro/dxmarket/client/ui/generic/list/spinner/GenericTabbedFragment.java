/*
 * Builds a ViewPager with tabs from an adapter the subclass supplies. If the subclass names an
 * empty-data layout, an empty-content view is also built to stand in for the pager. The fragment
 * registers with the adapter's performer and, only while resumed, with application state. Live
 * object events hide the default indication. Resume, pause and state changes that keep the auth
 * state refresh the empty view through the holder.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.spinner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.viewpagertabs.AbstractViewPagerAdapter;
import com.astuetz.viewpagertabs.ViewPagerTabs;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

public abstract class GenericTabbedFragment extends GenericFragment implements LiveObjectListener,
		ApplicationStateListener {

	private ViewPager pager;
	private ViewPagerTabs tabs;
	private AbstractViewPagerAdapter adapter;
	private EmptyContainerViewHolder emptyHolder;
	/**
	 * Exposed to GenericFragment through getContentViewIds as the pager and tab views.
	 */
	private final int[] contentIds = {R.id.Sn, R.id.Un};

	@Override
	protected int[] getContentViewIds() {
		return contentIds;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout parameters from the root of the inflated layout
		// are not applied.
		View v = inflater.inflate(R.layout.ph, null);
		String name = getEmptyDataLayoutName();
		// The empty holder is created only when a layout name is given; the name is resolved as a
		// layout resource at runtime and added into the n9 container, and without it
		// updateEmptyState does nothing.
		if (name != null) {
			((ViewGroup) v.findViewById(R.id.n9)).addView(inflater.inflate(UIUtils.getResourceId(getActivity(), name, "layout"), null));
			emptyHolder = newEmptyContainerHolder(getActivity(), v, this);
		}

		pager = (ViewPager) v.findViewById(R.id.Sn);
		pager.setBackgroundResource(R.drawable.T0);
		tabs = (ViewPagerTabs) v.findViewById(R.id.Un);
		adapter = newViewPagerAdapter(getActivity());
		// Registers this fragment as a listener on the adapter's performer before the adapter is
		// attached to the pager.
		adapter.getPerformer().addListener(this);
		pager.setAdapter(adapter);
		// Tabs are bound to the pager and then handed to the adapter, and the start page is
		// selected only after both links exist.
		tabs.setViewPager(pager);
		adapter.setTabs(tabs);
		pager.setCurrentItem(adapter.getStartPosition());
		return v;
	}

	protected String getEmptyDataLayoutName() {
		return null;
	}

	protected abstract AbstractViewPagerAdapter newViewPagerAdapter(Context context);

	protected EmptyContainerViewHolder newEmptyContainerHolder(Context context, View itemViewGroup, UIEventListener uiEventListener) {
		return null;
	}

	protected ViewPager getPager() {
		return pager;
	}

	public AbstractViewPagerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the state listener here and adding it in onResume means state changes are heard
		// only while resumed.
		getApp().getState().removeStateListener(this);
		updateEmptyState();
	}

	@Override
	public void onResume() {
		super.onResume();
		getApp().getState().addStateListener(this);
		updateEmptyState();
	}

	@Override
	public void stateChanged(int oldState, int newState) {
		// Refreshes only when the auth part of the state is the same before and after; a change of
		// auth state skips the refresh.
		if (ApplicationStateHolder.getAuthState(newState) == ApplicationStateHolder
				.getAuthState(oldState)) {
			updateEmptyState();
		}
	}

	protected void updateEmptyState() {
		if (emptyHolder != null)
			emptyHolder.setDataFromObject(getIndicationManager());
	}

	@Override
	public void becomeInactive(LiveObject liveObject) {
		// Inactive, up-to-date and data-changed events all hide the default indication, while
		// becomeNotUpToDate leaves it as is.
		getIndicationManager().hideDefaultIndication();
	}

	@Override
	public void becomeNotUpToDate(LiveObject liveObject) {
	}

	@Override
	public void becomeUpToDate(LiveObject liveObject) {
		getIndicationManager().hideDefaultIndication();
	}

	@Override
	public void dataChanged(LiveObject liveObject) {
		getIndicationManager().hideDefaultIndication();
	}

}
