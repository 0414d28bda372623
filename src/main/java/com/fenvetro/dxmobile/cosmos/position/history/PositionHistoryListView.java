/*
 * Gives the position history list its default item layout name and creates a
 * PositionHistoryAdapter for it, passing this view as the adapter's third argument.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class PositionHistoryListView extends GenericListView<PositionTO> {

    public PositionHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "position_history_list_item";
    }

    @Override
    public GenericListAdapter<PositionTO> newAdapter(int layoutResourceId) {
        return new PositionHistoryAdapter(getContext(), layoutResourceId, this);
    }
}
