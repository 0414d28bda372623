/*
 * event carrying a Uri fixed at construction. Only a CosmosUIEventProcessor handles it, and
 * processBy returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import android.net.Uri;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ExternalUriEvent extends AbstractUIEvent {

    private final Uri uri;

    public ExternalUriEvent(Object source, Uri uri) {
        super(source);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor) processor).process(this);
    }

}
