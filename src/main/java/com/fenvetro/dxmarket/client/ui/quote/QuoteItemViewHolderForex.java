/*
 * Binds one forex quote row: symbol, bid and ask with styled prices, and an optional delay marker.
 * Updates from the order editor are turned into MiniChartTO objects so they go through the same
 * binding.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.order.AbstractOrderEditorResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.ralmetro.android.R;

public class QuoteItemViewHolderForex  extends GenericViewHolder<MiniChartTO> {

	private final TextView quoteSymbolText;
	private final TextView quoteAskPrice;
	private final TextView quoteBidPrice;
	private final ImageView quoteDelayImage;
	private final PriceTextHelper colorHelper;

	@Override
	protected MiniChartTO getObjectFromUpdate(Object updateObject) {
		// Only order editor responses are handled: their quote is wrapped in a new MiniChartTO.
		// Any other update gives null.
		if (updateObject instanceof AbstractOrderEditorResponseTO){
			QuoteTO quote = ((AbstractOrderEditorResponseTO) updateObject).getQuote();
			MiniChartTO miniChartTO = new MiniChartTO();
			miniChartTO.setQuote(quote);
			return miniChartTO;
		}
		return null;
	}

	public QuoteItemViewHolderForex(Context context, View rootView, UIEventListener listener) {
		super(context, rootView, listener);
		// The price views are looked up inside the R.id.fr sub-view, not directly in rootView.
		View quoteView = rootView.findViewById(R.id.fr);

		quoteSymbolText = (TextView) quoteView.findViewById(R.id.gr);

		quoteBidPrice = (TextView) quoteView.findViewById(R.id.er);
		quoteAskPrice = (TextView) quoteView.findViewById(R.id.dr);

		quoteDelayImage = (ImageView) quoteView.findViewById(R.id.kr);

		// The helper comes from the vendor factory, so the price styles can differ from
		// PriceTextHelper's defaults.
		colorHelper = getApp().getVendorFactory().newPriceTextHelper(context);
	}

	@Override
	public void setDataFromObject(MiniChartTO realData) {

		QuoteTO quote = realData.getQuote();

		quoteSymbolText.setText(quote.getInstrument().getSymbol());
		colorHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quote);
		colorHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quote);

		// The delay image may be missing from the layout. INVISIBLE is used rather than GONE, so
		// the image keeps its space and the row does not shift.
		if(quoteDelayImage != null) {
			int visibility = quote.getInstrument().isDelayed() ? View.VISIBLE : View.INVISIBLE;
			quoteDelayImage.setVisibility(visibility);
		}
	}
}
