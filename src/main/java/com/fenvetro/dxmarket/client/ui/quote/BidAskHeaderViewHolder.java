/*
 * Holds the pinned bid/ask/last column header and fades it by applying one alpha value to its
 * background and its three labels.
 */
package com.fenvetro.dxmarket.client.ui.quote;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.ralmetro.android.R;

public class BidAskHeaderViewHolder implements PinnedHeaderViewHolder {

	private TextView bidText;
	private TextView askText;
	private TextView lastText;
	private View header;

	@Override
	public void init(Context context, View rootView) {

		// init must run before setOpaque, because the four views stay null until these lookups are
		// done.
		header = rootView.findViewById(R.id.T2);
		bidText = (TextView) rootView.findViewById(R.id.MB);
		askText = (TextView) rootView.findViewById(R.id.NB);
		lastText = (TextView) rootView.findViewById(R.id.OB);

	}

	/**
	 * The header text is fixed, so section data is ignored.
	 */
	@Override
	public void setSectionItem(Object o) {
		// nothing to do here
	}

	@Override
	public void setOpaque(int alpha) {
		UIUtils.setBackgroundAlpha(alpha, header);
		UIUtils.setTextViewOpaque(bidText, alpha);
		UIUtils.setTextViewOpaque(askText, alpha);
		UIUtils.setTextViewOpaque(lastText, alpha);
	}

}
