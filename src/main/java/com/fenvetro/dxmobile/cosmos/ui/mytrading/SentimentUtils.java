/*
 * Helpers that render an instrument's sell/buy sentiment bar. Rates come from LongDecimal values;
 * each side's width is weighted by its rate and labelled as a one-decimal percentage. The bar is
 * hidden when both raw rates are zero.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class SentimentUtils {
	public static final String FORMATTER_PATTERN = "%.1f";

	public static String formatSentimentValue(double value) {
		// The default locale may use a comma separator, so it is swapped for a dot: 62.5 gives
		// "62,5" in such a locale and ends as "62.5%".
		return String.format(FORMATTER_PATTERN, value).replace(",", ".") + "%";
	}

	public static double getBuyRate(InstrumentTO instrument) {
		return LongDecimal.toDouble(instrument.getBuyRate());
	}

	public static double getSellRate(InstrumentTO instrument) {
		return LongDecimal.toDouble(instrument.getSellRate());
	}

	/**
	 * Does nothing for a null view; the instrument must not be null, since the visibility check
	 * dereferences it.
	 */
	public static void initSentimentLayout(View itemView, InstrumentTO instrument, final DXMarketApplication app) {
		if (itemView != null) {
			final Context ctx = itemView.getContext();
			View sellBg = itemView.findViewById(R.id.eu);
			View sellLayout = itemView.findViewById(R.id.fu);
			View buyLayout = itemView.findViewById(R.id.cu);
			TextView sellTv = (TextView) itemView.findViewById(R.id.bu);
			TextView buyTv = (TextView) itemView.findViewById(R.id.V3);
			TextView brandName = (TextView) itemView.findViewById(R.id.gu);
			if (SentimentUtils.isVisibleForInstrument(instrument)) {
				brandName.setText(ctx.getString(R.string.N30, app.getLinksProvider().getBrandName()));
				itemView.setVisibility(View.VISIBLE);
				// Tapping the sell background shows a message that includes the brand name.
				sellBg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						app.getVendorFactory().newDefaultMessageDisplayer(ctx).showMessage(
								ctx.getString(R.string.M30, app.getLinksProvider().getBrandName()));
					}
				});
				int height = ctx.getResources().getDimensionPixelSize(R.dimen.c0);
				float sellRate = (float) SentimentUtils.getSellRate(instrument);
				float buyRate = (float) SentimentUtils.getBuyRate(instrument);
				// Width 0 with a weight makes the two sides share the free width by rate: sell 40
				// and buy 60 split it 2:3.
				LinearLayout.LayoutParams sellLayoutParams =
						new LinearLayout.LayoutParams(0, height, sellRate);
				LinearLayout.LayoutParams buyLayoutParams =
						new LinearLayout.LayoutParams(0, height, buyRate);
				sellLayout.setLayoutParams(sellLayoutParams);
				buyLayout.setLayoutParams(buyLayoutParams);
				// The labels use the float rates widened back to double, so they match the weights
				// just set.
				sellTv.setText(SentimentUtils.formatSentimentValue(sellRate));
				buyTv.setText(SentimentUtils.formatSentimentValue(buyRate));
			} else {
				itemView.setVisibility(View.GONE);
			}
		}
	}

	public static boolean isVisibleForInstrument(InstrumentTO instrument) {
		// Tests the raw rate values before conversion, so the bar shows when either side is
		// nonzero.
		return instrument.getBuyRate() != 0 || instrument.getSellRate() != 0;
	}
}
