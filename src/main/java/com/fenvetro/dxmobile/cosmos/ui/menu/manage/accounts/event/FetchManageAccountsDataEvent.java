/*
 * UI event asking for manage-accounts data, carrying a MultiLiveObjectListener into which callers
 * register any number of listeners before dispatch. processBy hands the event only to a
 * CosmosUIEventProcessor and returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class FetchManageAccountsDataEvent extends AbstractUIEvent {

    /**
     * Created with the event and never replaced, so listeners added before processing land in the
     * same object that getListener hands out.
     */
    private final MultiLiveObjectListener listener = new MultiLiveObjectListener();

    public FetchManageAccountsDataEvent(Object source) {
        super(source);
    }

    /**
     * Returns this, so several listeners can be chained onto a freshly built event.
     */
    public FetchManageAccountsDataEvent addListener(LiveObjectListener liveObjectListener) {
        this.listener.addListener(liveObjectListener);
        return this;
    }

    public MultiLiveObjectListener getListener() {
        return listener;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }
}
