/*
 * Event that can carry an optional Android Bundle to whichever MarketsUIEventProcessor handles it;
 * the one-argument constructor leaves that Bundle null.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class MarketsCloseScreenEvent extends AbstractUIEvent {

	/**
	 * May be null, and getExtra returns it as stored, so handlers must check it before reading
	 * keys.
	 */
	private final Bundle extra;

	public MarketsCloseScreenEvent(Object source) {
		this(source, null);
	}

	public MarketsCloseScreenEvent(Object source, Bundle extra) {
		super(source);
		this.extra = extra;
	}

	public Bundle getExtra() {
		return extra;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}
}
