/*
 * Runs a server-validated order edit through the OrderEditBackendConnector steps, using
 * SBOrderBridge. init seeds the order or position from the model. prepareRequest wraps a
 * validation request with the order template and a copy of the editor parameters. update pushes
 * the server's validation details into the order and then revalidates the model, while validate
 * combines the local quantity check with the server's errors. The order and the details are fixed
 * at construction and shared by every call.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.mobtr.api.LongDecimal;

public class ServerBasedOrderEditBackendConnector implements OrderEditBackendConnector {

	private final OrderValidationDetailsTO details;
	private final AbstractOrder order;

	public ServerBasedOrderEditBackendConnector(OrderValidationDetailsTO details, AbstractOrder order) {
		this.details = details;
		this.order = order;
	}

	@Override
	public void init() {
		if (order instanceof ProtectedOrder) {
			/*
				1. Init by TO
			 */
			SBOrderBridge.INSTANCE.initOrder(order.getModel().getOrder(), (ProtectedOrder) order);
		}
		// Checked separately from the branch above, so an order of both kinds gets both
		// initializations.
		if (order instanceof PositionOrderData) {
			SBOrderBridge.INSTANCE.initPosition(order.getModel().getPosition(), (PositionOrderData) order);
		}
	}

	@Override
	public OrderEditorRequest prepareRequest(OrderEditorRequest request) {
		final OrderEditValidationTO validation;

		if (order instanceof ProtectedOrder) {
			validation = SBOrderBridge.INSTANCE.buildRequest((ProtectedOrder) order,
					order.getModel().getContext(),
					order.getModel().getPosition()
			);
		} else {
			throw new UnsupportedOperationException();
		}

		// A clone of the parameters is sent rather than the model's own parameters object.
		request.makeValidationRequest(
				this.order.getModel().getContext(),
				this.order.toTemplate(true),
				(OrderEditorParametersTO) this.order.getModel().getParameters().clone(),
				validation
		);

		return request;
	}

	@Override
	public void update() {
		if (order instanceof ProtectedOrder) {
			final ProtectedOrder protectedOrder = (ProtectedOrder) order;

			protectedOrder.setMinOrderIncrement(LongDecimal.toDouble(details.getMinIncrement()));
			protectedOrder.setMinOrderSize(LongDecimal.toDouble(details.getMinOrderSize()));

			// Instrument limits and lot data are applied before applyResponse writes quantities
			// and prices.
			protectedOrder.updateInstrumentData(
					details.getLotSize(),
					LongDecimal.toDouble(details.getAmountIncrement()),
					details.getAmountPrecision(),
					LongDecimal.toDouble(details.getMinIncrement()),
					LongDecimal.toDouble(details.getMinOrderSize())
			);

			protectedOrder.setIsGslEnabled(details.getValidationResult().isGslEnabled());
			protectedOrder.setGsl(details.getValidationResult().getGsl());
			protectedOrder.setPositionExpiration(details.getValidationResult().getPositionExpiration());

			// Quantity is editable for every order type except 7.
			protectedOrder.quantity.setEditable(7 != protectedOrder.getOrderType());
			SBOrderBridge.INSTANCE.applyResponse(details.getValidationResult(), protectedOrder);
			protectedOrder.updateInsuranceOfferData(details.getInsuranceOffer(), details.getPosition().getInsurance());
			protectedOrder.setSpreadAndFee(details.getValidationResult().getSpreadAndFee());
			protectedOrder.getTifTypeWrapper().changeByServer(details.getValidationResult().getTimeInForce());
			protectedOrder.getGttMillisWrapper().changeByServer(details.getValidationResult().getExpireAt());

			// Model validation runs last, once all server values are in place.
			protectedOrder.getModel().validate();
		} else {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public boolean validate() {
		if (order instanceof ProtectedOrder) {
			// The non-short-circuit & makes the bridge validation run even when the quantity
			// already has an error, so server messages are still reset and attached. Without
			// details, the rule-based bridge checks the order instead.
			return !order.quantity.hasError()
					& (this.details != null
						? SBOrderBridge.INSTANCE.validate(details.getValidationResult(), (ProtectedOrder) order)
						: RBOrderBridge.INSTANCE.validate(this.order)
					);
		} else {
			throw new UnsupportedOperationException();
		}
	}

}
