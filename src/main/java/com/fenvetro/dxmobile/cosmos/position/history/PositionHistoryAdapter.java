/*
 * Lists history positions and, while fewer rows are loaded than the server total given through
 * setMaxCount, appends one extra row represented by the shared REQUEST_MORE_POSITIONS placeholder.
 * getCount and getItem must agree on that extra slot, and every row, placeholder included, is
 * bound by PositionHistoryItemViewHolder.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;

public class PositionHistoryAdapter extends GenericListAdapter<PositionTO> {

	private int maxCount = 0;

	public static final PositionTO REQUEST_MORE_POSITIONS;

	static {
		REQUEST_MORE_POSITIONS = new PositionTO();
		REQUEST_MORE_POSITIONS.setCode("request_more_positions");
		REQUEST_MORE_POSITIONS.setReadOnly();
	}

	@Override
	public PositionTO getItem(int position) {
		final int count = super.getCount();
		// Example: 15 rows loaded with maxCount 40 gives getCount 16, and position 15 returns the
		// placeholder; with 40 of 40 loaded no extra row exists.
		if (count < maxCount && position == count) {
			return REQUEST_MORE_POSITIONS;
		}
		return super.getItem(position);
	}

	@Override
	public int getCount() {
		int count = super.getCount();
		// An empty list shows no placeholder row even when maxCount is positive.
		if (count == 0) {
			return 0;
		}
		if (count < maxCount) {
			++count;
		}
		return count;
	}

	public PositionHistoryAdapter(Context context, int rowLayoutId, UIEventListener listener) {
		super(context, rowLayoutId, listener);
	}

	@Override
	protected GenericViewHolder<? extends PositionTO> newViewHolder(Context context, View rowView,
			UIEventListener listener) {
		return new PositionHistoryItemViewHolder(context, rowView, listener);
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
}
