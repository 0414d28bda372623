package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

/**
 * Quotes page showing mini-chart rows under a bid/ask header. The page itself is passed to the
 * adapter as its event listener, and row taps become QuotesListClickedEvent objects. The context
 * menu from the base class finds each row's instrument through the adapter's MiniChartTO.
 */
public class QuotesPage extends AbstractQuotesPage<MiniChartTO> {

	public static class QuotesListClickedEvent extends GenericListView.UIListClickedEvent<MiniChartTO> {
		public QuotesListClickedEvent(Object source, MiniChartTO selectedItem) {
			super(source, selectedItem);
		}

		/**
		 * This override makes processors receive the QuotesListClickedEvent overload of process,
		 * not the generic list click overload.
		 */
		@Override
		public boolean processBy(UIEventProcessor p) {
			return p.process(this);
		}
	}

	public QuotesPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected String getDefaultSectionHeaderLayoutName() {
		return "bid_ask_header";
	}

	@Override
	protected String getDefaultListItemLayoutName() {
		return "quote_list_item";
	}

	@Override
	public GenericListAdapter<MiniChartTO> newAdapter(int itemId) {
		return new QuotesListAdapter(getContext(), itemId, this);
	}

	@Override
	protected InstrumentTO getInstrumentTOFromAdapter(int position) {
		// The item is expected to be non-null and to carry a quote; otherwise the context menu
		// throws a NullPointerException.
		MiniChartTO quote = getAdapter().getItem(position);
		return quote.getQuote().getInstrument();
	}

	@Override
	protected GenericListView.UIListClickedEvent<MiniChartTO> newUIListClickedEvent(MiniChartTO selectedItem, int index) {
		return new QuotesListClickedEvent(this, selectedItem);
	}

}
