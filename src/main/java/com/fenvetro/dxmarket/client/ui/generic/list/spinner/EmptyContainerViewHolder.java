/*
 * Switches a tabbed screen between its pager with tabs and an empty-content view, depending on the
 * subclass's isEmpty. Each call tags all three views under R.id.km with whether they should show.
 * Actual visibility changes only while the IndicationManager reports no indication shown.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.spinner;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.ralmetro.android.R;

public abstract class EmptyContainerViewHolder extends GenericViewHolder<IndicationManager> {
	private final View pagerTabs;
	private final View pager;
	private final View emptyContent;

	public EmptyContainerViewHolder(Context context, View itemView, UIEventListener eventListener) {
		super(context, itemView, eventListener);
		// itemView must contain these three IDs; otherwise findViewById returns null and
		// setDataFromObject throws NullPointerException.
		pagerTabs = itemView.findViewById(R.id.Un);
		pager = itemView.findViewById(R.id.Sn);
		emptyContent = itemView.findViewById(R.id.n9);
	}

	@Override
	public final void setDataFromObject(IndicationManager obj) {
		boolean empty = isEmpty();
		// Tags are written on every call, even when an indication is shown and visibility is left
		// untouched.
		pagerTabs.setTag(R.id.km, Boolean.valueOf(!empty));
		pager.setTag(R.id.km, Boolean.valueOf(!empty));
		emptyContent.setTag(R.id.km, Boolean.valueOf(empty));
		if (!obj.isIndicationShown()) {
			pagerTabs.setVisibility(empty ? View.GONE : View.VISIBLE);
			pager.setVisibility(empty ? View.GONE : View.VISIBLE);
			emptyContent.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
	}

	public abstract boolean isEmpty();

}
