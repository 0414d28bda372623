/*
 * Event asking for a PDF document to be opened, carrying a title id and a URL, both stored as
 * passed with no checks.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenPdfDocumentEvent extends AbstractUIEvent {
	
	/**
	 * Title id and URL are final and set once in the constructor.
	 */
	private final int titleId;
	private final String url;	
	
	public OpenPdfDocumentEvent(Object source, int titleId, String url) {
		
		super(source);
		this.titleId = titleId;
		this.url = url;
	}

	public int getTitleId() {
		return titleId;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {

        // Any non-Cosmos processor gets false without a cast; a Cosmos processor handles the event
        // through its overload for this class.
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
	}	
}
