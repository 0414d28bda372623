/*
 * Defines the event raised when the order editor finishes with a close action, carrying an id and
 * whether a position was closed or an order was cancelled; processors receive it through
 * processBy's double dispatch.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class OrderEditorFinishEvent extends AbstractUIEvent {
	public enum OrderEditorCloseActionType {
		CLOSE_POSITION,
		CANCEL_ORDER
	}

	private final String id;
	private final OrderEditorCloseActionType type;

	/**
	 * The id is stored without checking, so a null id or type reaches processors unchanged.
	 */
	public OrderEditorFinishEvent(Object source, String id, OrderEditorCloseActionType type){
		super(source);
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public OrderEditorCloseActionType getType() {
		return type;
	}

	/**
	 * Calling p.process(this) lets overload resolution pick the processor method for this exact
	 * event class.
	 */
	public boolean processBy(UIEventProcessor p) {
		return p.process(this);
	}

}
