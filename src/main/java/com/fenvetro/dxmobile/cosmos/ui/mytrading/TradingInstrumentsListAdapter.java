/*
 * Supplies the My Trading list. It picks the live trading object for the type held in the shared
 * MyTradingDataHolder, filters its instruments by that holder's filter, and binds each item with
 * TradingInstrumentViewHolder. The holder is fetched on the first data load, and the adapter
 * subscribes to it so that any change reloads the list.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.model.util.TradingFilter;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class TradingInstrumentsListAdapter extends LiveGenericListAdapter<TradingInstrumentItemTO> implements UIEventListener {

    /**
     * Shared by all adapter instances.
     */
    private static final TradingFilter FILTER = new TradingFilter();
    private MyTradingDataHolder holder;

    @Override
    protected TradingLO getLiveObject() {
        LiveObjectRegistry registry = getApp().getRegistry();
        return MyTradingUtils
                .getTradingLO(registry, holder != null ? holder.getType() :
                        TradingInstrumentsTypeEnum.POPULAR);
    }

    public TradingInstrumentsListAdapter(Context context, int itemViewLayoutId, UIEventListener performer) {
        super(context, itemViewLayoutId, performer);
    }

    @Override
    protected ListDataContainer<TradingInstrumentItemTO> getNewData(LiveObject liveObject) {
        // The holder is fetched and this adapter registered as its listener only once, on the
        // first data request; without a holder, filter 0 is passed.
        if (holder == null) {
            holder = DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp());
            if (holder != null) {
                holder.addListener(this);
            }
        }
        return SimpleListDataContainer.newContainerForTO(FILTER.getFilteredInstruments(
                getLiveObject(),
                holder == null ? 0 : holder.getFilter()), TradingInstrumentItemTO.class);
    }

    @Override
    protected GenericViewHolder<? extends TradingInstrumentItemTO> newViewHolder(Context context, View v,
                                                                                 UIEventListener performer) {
        return new TradingInstrumentViewHolder(context, v, performer);
    }

    protected void notifyDataSetChangedInternal() {
        super.notifyDataSetChangedInternal(getLiveObject());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor);
    }

    /**
     * Any DataHolderChangedEvent, such as a change of type or filter, reloads the data from the
     * live object selected by the current type.
     */
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {

        @Override
        public boolean process(DataHolderChangedEvent event) {
            notifyDataSetChangedInternal(getLiveObject());
            return true;
        }
    };
}
