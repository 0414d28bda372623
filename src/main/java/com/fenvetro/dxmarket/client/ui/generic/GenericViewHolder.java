package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.conf.data.DataHoldersCache;
import com.fenvetro.dxmarket.client.conf.data.DefaultDataHoldersCache;
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformerHolder;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;

/**
 * Binds data of type T to a view. Events fired through the holder's performer, and events the
 * holder receives, go on to the listener given to the constructor.
 *
 * @param <T> type of the bound data
 */
public abstract class GenericViewHolder<T> implements UIEventListener, UIEventPerformerHolder {

    private final Context context;
    private final View view;
    private final UIEventPerformer performer = new FifoUIEventPerformer();
    private final DataHoldersCache dataHolders;

    public GenericViewHolder(Context context, View view, UIEventListener listener) {
        this.context = context;
        this.view = view;
        if (listener != null) {
            performer.addListener(listener);
        }
        dataHolders = new DefaultDataHoldersCache(this, performer);
    }

    public abstract void setDataFromObject(T obj);

    /**
     * Picks the holder's data out of an update; null when the update carries none. Subclasses
     * override this for the updates they bind.
     */
    protected T getObjectFromUpdate(Object update) {
        return null;
    }

    public void setDataFromUpdate(Object update) {
        setDataFromObject(getObjectFromUpdate(update));
    }

    public int[] getContentIds() {
        return new int[]{view.getId()};
    }

    public Context getContext() {
        return context;
    }

    protected MarketsApplication getApp() {
        return (MarketsApplication) context.getApplicationContext();
    }

    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> holderClass) {
        return dataHolders.getHolder(holderClass);
    }

    @Override
    public UIEventPerformer getPerformer() {
        return performer;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return performer.forwardEvent(this, event);
    }
}
