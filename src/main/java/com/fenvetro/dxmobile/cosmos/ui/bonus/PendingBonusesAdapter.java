/*
 * A list adapter for PendingBonusTO rows. Its only job is to create a PendingBonusesItemViewHolder
 * for each row view, using the context and listener it was built with.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;

public class PendingBonusesAdapter extends GenericListAdapter<PendingBonusTO> {

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public PendingBonusesAdapter(Context context, int rowLayoutId, UIEventListener listener) {
        super(context, rowLayoutId, listener);
    }

    @Override
    protected GenericViewHolder<? extends PendingBonusTO> newViewHolder(Context context, View rowView,
                                                                        UIEventListener listener)
    {
        // The listener comes from the constructor, and PendingBonusesListView passes itself there,
        // so every row holder gets the list view as its listener.
        return new PendingBonusesItemViewHolder(context, rowView, listener);
    }
}
