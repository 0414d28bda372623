package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.model.lo.MiniChartLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

/**
 * Feeds the quotes list from the registry's MiniChartLO. It rebuilds a list of MiniChartTO items
 * from the live object's response, uses one BidAskHeaderViewHolder as the pinned header and one
 * QuoteItemViewHolderForex per row.
 */
public class QuotesListAdapter extends LiveGenericListAdapter<MiniChartTO> {

	public QuotesListAdapter(Context context, int layoutId, UIEventListener listener) {
		super(context, layoutId, listener);
	}

	@Override
	protected int getHeaderViewId() {
		// This is the same view id that BidAskHeaderViewHolder looks up as the header whose
		// background it fades.
		return R.id.T2;
	}

	@Override
	protected LiveObject getLiveObject() {
		return MiniChartLO.getInstance(getApp().getRegistry());
	}

	@Override
	protected ListDataContainer<MiniChartTO> getNewData(LiveObject liveObject) {
		// The cast expects the MiniChartLO supplied by getLiveObject; any other live object throws
		// ClassCastException.
		MiniChartLO lo = (MiniChartLO) liveObject;
		return SimpleListDataContainer.newContainerForTO(lo.getMiniChartResponse().getMiniCharts(), MiniChartTO.class);
	}

	@Override
	protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View headerView, UIEventListener listener) {
		// The holder is initialized here because BidAskHeaderViewHolder has no constructor that
		// takes views.
		BidAskHeaderViewHolder viewHolder = new BidAskHeaderViewHolder();
		viewHolder.init(context, headerView);
		return viewHolder;
	}

	@Override
	protected GenericViewHolder<? extends MiniChartTO> newViewHolder(Context context, View itemView, UIEventListener listener) {
		return new QuoteItemViewHolderForex(context, itemView, listener);
	}

}
