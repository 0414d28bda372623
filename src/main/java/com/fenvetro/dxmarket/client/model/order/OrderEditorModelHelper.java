/*
 * Builds OrderEditorModel instances for four flows: issuing a new order, editing (replacing) an
 * existing order, attaching a take-profit or stop-loss order to a parent order, and protecting a
 * position. It also resolves the account, order or position a model's context points at from
 * server responses. Each factory method fills a context request and parameters and passes them to
 * newModelWithData. It then calls changeOrderType before updateValidationRequest and, except for
 * new orders, seeds the model with the order or position last. The static lookups return EMPTY
 * sentinels instead of null when nothing matches.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;

public class OrderEditorModelHelper {
	private final OrderDataFactory factory;
	private final OrderErrorStringProvider provider;

	public OrderEditorModelHelper(OrderDataFactory factory, OrderErrorStringProvider provider) {
		this.factory = factory;
		this.provider = provider;
	}

	// only take profit (5) and stop loss (6) orders can be attached
	private void checkAttach(int orderType) {
		// Throws before any context or model is built, so a rejected type leaves nothing
		// half-created.
		if (orderType != 5 && orderType != 6)
			throw new IllegalStateException("Can't protect with " + orderType + " order type id");
	}

	/**
	 * Linear scan that returns the first account whose id matches, or AccountTO.EMPTY for an empty
	 * list or no match; every element must be an AccountTO or the cast fails.
	 */
	private static AccountTO getAccountImpl(ListTO accounts, int accountId) {
		for (int i = 0; i < accounts.size(); i++) {
			AccountTO accountTO = (AccountTO) accounts.get(i);
			if (accountTO.getId() == accountId)
				return accountTO;
		}

		return AccountTO.EMPTY;
	}

	/**
	 * Only positions and orders responses are searched; any other response type, and null
	 * (instanceof is false for it), yields AccountTO.EMPTY.
	 */
	public static AccountTO getContextAccount(UpdateResponse response, OrderEditorModel model) {
		if (response instanceof PositionsResponseTO)
			return getAccountImpl(((PositionsResponseTO)response).getAccounts(), model.getParameters().getAccountId());
		if (response instanceof OrdersResponseTO)
			return getAccountImpl(((OrdersResponseTO)response).getAccounts(), model.getParameters().getAccountId());
		return AccountTO.EMPTY;
	}

	/**
	 * Attach is tested before replace, so a context that reports both is treated as attach.
	 */
	public static OrderTO getContextOrder(OrdersResponseTO response, OrderEditorModel model) {
		if (model.getContext().isAttach())
			return getOrder(response, model.getContext().getTriggerOrderId());
		if (model.getContext().isReplace())
			return getOrder(response, getOrder(response, model.getContext().getRefOrderId()).getParentOrderId());
		return OrderTO.EMPTY;
	}

	/**
	 * Finds the model's account first and searches positions only once that account exists in the
	 * response.
	 */
	public static PositionTO getContextPosition(PositionsResponseTO response, OrderEditorModel model) {
		int accountId = model.getParameters().getAccountId();
		ListTO accounts = response.getAccounts();

		for (int i = 0; i < accounts.size(); i++) {
			AccountTO accountTO = (AccountTO) accounts.get(i);
			if (accountTO.getId() != accountId)
				continue;

			// The positions list is flat, as the app's other readers of this response take it.
			ListTO positionsChunk = response.getPositions();
			String symbol = model.getParameters().getSymbol();

			for (int j = 0; j < positionsChunk.size(); j++) {
				PositionTO positionTO = (PositionTO) positionsChunk.get(j);
				// A match needs the instrument symbol equal to the model's symbol ignoring case,
				// and the position code either equal to that symbol ignoring case or exactly equal
				// to the protect position id; with symbol "EURUSD", code "eurusd" matches, while
				// code "P1" matches only when the protect id is "P1".
				if (positionTO.getInstrument().getSymbol().equalsIgnoreCase(symbol) && (positionTO.getCode()
					.equalsIgnoreCase(symbol) || positionTO.getCode().equals(model.getContext().getProtectPositionId())))
					return positionTO;
			}

			// Returns after the first matching account without checking later accounts; the
			// fallback after the loop covers an account id that is absent.
			return PositionTO.EMPTY;
		}

		return PositionTO.EMPTY;
	}

	/**
	 * Orders arrive as a list of per-account lists, so both levels are scanned; the first
	 * case-sensitive id match across all accounts wins.
	 */
	private static OrderTO getOrder(OrdersResponseTO response, String orderId) {
		ListTO orders = response.getOrders();

		for (int i = 0; i < orders.size(); i++) {
			ListTO accountOrders = (ListTO) orders.get(i);

			for (int j = 0; j < accountOrders.size(); j++) {
				OrderTO orderTO = (OrderTO) accountOrders.get(j);
				if (orderTO.getOrderId().equals(orderId))
					return orderTO;
			}
		}

		return OrderTO.EMPTY;
	}

	private OrderEditorModel newModelWithData(OrderEditorParametersTO parameters, OrderEditorContextTO context) {
		// The context goes into the constructor, but parameters are set afterwards, so they must
		// be in place before any type change or validation call.
		OrderEditorModel model = new OrderEditorModel(factory, context, provider);
		model.setParameters(parameters);
		return model;
	}

	public OrderEditorModel newModelForAttachOrder(OrderTO parent, int orderType) {
		checkAttach(orderType);

		// An existing take profit on the parent turns the request into an edit of that order, so
		// attaching twice never creates a second one.
		if (orderType == 5 && !OrderTO.EMPTY.equals(parent.getTakeProfit()))
			return newModelForOrderEdit(parent.getTakeProfit());

		if (orderType == 6 && !OrderTO.EMPTY.equals(parent.getStopLoss()))
			return newModelForOrderEdit(parent.getStopLoss());

		// The attach request is keyed by the parent's order id, and the parent's symbol and
		// account are copied into the parameters.
		OrderEditorContextTO context = new OrderEditorContextTO();
		context.makeAttachRequest(parent.getOrderId());
		OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
		parameters.setSymbol(parent.getInstrument().getSymbol());
		parameters.setAccountId(parent.getAccountId());
		OrderEditorModel model = newModelWithData(parameters, context);
		// The type is changed before the validation request is rebuilt, and the parent order is
		// set only after both.
		model.changeOrderType(orderType);
		model.updateValidationRequest();
		model.setOrder(parent);
		return model;
	}

	public OrderEditorModel newModelForOrderIssue(String symbol, boolean buy) {
		// Defaults the order type to 0.
		return newModelForOrderIssue(symbol, buy, 0);
	}

	public OrderEditorModel newModelForOrderIssue(String symbol, boolean buy, int orderType) {
		OrderEditorContextTO context = new OrderEditorContextTO();
		context.makeNewOrderRequest();
		OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
		// Unlike the other flows, no account id is set here.
		parameters.setSymbol(symbol);
		OrderEditorModel model = newModelWithData(parameters, context);
		model.changeOrderType(orderType);
		model.updateValidationRequest();
		((PriceOrder) model.getOrderData()).setBuy(buy);
		return model;
	}

	public OrderEditorModel newModelForOrderEdit(OrderTO order) {
		OrderEditorContextTO context = new OrderEditorContextTO();
		context.makeReplaceRequest(order.getOrderId());
		OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
		parameters.setSymbol(order.getInstrument().getSymbol());
		parameters.setAccountId(order.getAccountId());
		OrderEditorModel model = newModelWithData(parameters, context);
		// The type is derived from the order through the new model's own order factory, so the
		// model has to exist before its type can be set.
		model.changeOrderType(model.getOrderFactory().getOrderTypeFromTO(model, order));
		model.updateValidationRequest();
		model.setOrder(order);
		return model;
	}

	public OrderEditorModel newModelForProtection(PositionTO position, int orderType) {
		// Type 7 skips the attach check; any other type except 5 and 6 throws.
		if (orderType != 7)
			checkAttach(orderType);

		// As with attach, an existing take profit or stop loss on the position redirects to
		// editing that order.
		if (orderType == 5 && !OrderTO.EMPTY.equals(position.getTakeProfit()))
			return newModelForOrderEdit(position.getTakeProfit());

		if (orderType == 6 && !OrderTO.EMPTY.equals(position.getStopLoss()))
			return newModelForOrderEdit(position.getStopLoss());

		OrderEditorContextTO context = new OrderEditorContextTO();
		context.makeProtectRequest(position.getCode());
		OrderEditorParametersTO parameters = factory.newOrderEditorParameters();
		parameters.setSymbol(position.getInstrument().getSymbol());
		parameters.setAccountId(position.getAccountId());
		OrderEditorModel model = newModelWithData(parameters, context);
		model.changeOrderType(orderType);
		model.updateValidationRequest();
		// Protection seeds the model with the position rather than an order.
		model.setPosition(position);
		return model;
	}
}
