/*
 * Cancels one order for an account. The overrides supply an OrderIssueLO fetched from the registry
 * under a given key, and a request built from it that carries the account, the order id and the
 * CANCEL action.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderEditorAction;
import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.lo.OrderIssueLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CancelOrderAction extends AbstractAtomicRequestPerformer {
	
	private final AccountTO account;
	private final OrderTO order;
	
	public CancelOrderAction(AtomicRequestContext context, LiveObjectListener listener, AccountTO account, OrderTO order) {
		super(context, listener);
		this.account = account;
		this.order = order;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lo) {
		// The cast relies on lo being the OrderIssueLO returned by constructLiveObject; any other
		// live object type throws ClassCastException here.
		OrderIssueRequestTO request = ((OrderIssueLO) lo).newOrderIssueRequest();
		request.setAccount(account);
		// Only the id is taken from the OrderTO; none of its other fields go into the request.
		request.setOrderId(order.getOrderId());
		request.setAction(OrderEditorAction.CANCEL);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return OrderIssueLO.getInstance(registry, key);
	}
}
