/*
 * Maps a protected order in the editor to and from the server-side validation objects.
 * buildRequest packs the user's amount, side, entry, stop-loss, take-profit and expiry into a
 * validation request. applyResponse writes the server's computed quantity, margin, commission,
 * securities value and protection prices back, filling only values the user has not changed by
 * hand and notifying the editor listener after each group. validate turns the server's errors and
 * warnings into messages on the matching entry values. initOrder and initPosition seed the editor
 * from an existing order or position and mark those values as manually changed, so later responses
 * do not replace them.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO;
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationTO;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.order.base.converters.OrderTypeConverter;
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue;
import com.fenvetro.dxmarket.client.util.OrderTickSizeAdjustmentsCalculator;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * This class does transform {@link ProtectedOrder} to/from
 * Server side objects
 *
 * @see OrderEditValidationTO
 * @see OrderEditValidationResultTO
 */
public class SBOrderBridge {

	/**
	 * Shared instance. The class holds no other fields, and the private constructor below keeps
	 * callers on this one object.
	 */
	public static SBOrderBridge INSTANCE = new SBOrderBridge();

	private SBOrderBridge() {
	}

	/**
	 * Passes the value through a double and recomposes it at the given precision. Callers pass 2
	 * to bring server money amounts to two decimal places.
	 */
	private long round(long value, int precision) {
		return LongDecimal.compose(
				LongDecimal.toDouble(value),
				precision,
				precision
		);
	}


	public void applyResponse(OrderEditValidationResultTO to, ProtectedOrder order) {
		// Prices take their precision from the instrument and their step precision from the pip
		// size. This is set for the entry, stop-loss and take-profit prices before any of them is
		// written below.
		order.getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		order.getPrice().setStepPrecision(order.getModel().getPipSize());

		order.getStopLossOrder().getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		order.getStopLossOrder().getPrice().setStepPrecision(order.getModel().getPipSize());

		order.getTakeProfitOrder().getPrice().setPrecision(order.getModel().getInstrumentPrecision());
		order.getTakeProfitOrder().getPrice().setStepPrecision(order.getModel().getPipSize());

		// Tick size used to snap every server price written further down.
		final long tickSize = order.getModel().getInstrument().getTickSize();

		final boolean isStopOrder = order instanceof StopOrder;
		if(isStopOrder) {
			final StopOrder stopOrder = (StopOrder) order;
			stopOrder.getTrailValue().setPrecision(order.getModel().getInstrumentPrecision());
			// The trail distance uses instrument precision for both precision and step, unlike the
			// prices above, which step by pip size.
			stopOrder.getTrailValue().setStepPrecision(order.getModel().getInstrumentPrecision());
		}

		// Whether the user may switch each protection on or off is taken from the server on every
		// response.
		order.setStopLossToggleChangeable(to.isStopLossToggleEnabled());
		order.setTakeProfitToggleChangeable(to.isTakeProfitToggleEnabled());

		// A quantity the user typed is left alone. Otherwise the server amount is divided by the
		// lot size: a server quantity of 5000 with a lot size of 1000 gives 5.
		if (!order.getQuantityValue().isManuallyChanged()) {
			order.getQuantityValue().doSetValue(LongDecimal.compose(
					LongDecimal.toDouble(to.getQuantity()) / LongDecimal.toDouble(order.getDecimalLotSize())
			));
			order.getModel().getOrderEditorListener().quantityChanged(order);
		}

		// The order-currency margin is rounded to two places. The account-currency figure
		// multiplies that rounded amount by the conversion rate and recomposes it at two places:
		// 12.34 at rate 1.5 gives 18.51.
		order.getMarginOrderCcy().doSetValue(round(to.getRequiredMargin(), 2));
		order.getMarginAccCcy().doSetValue(LongDecimal.compose(
				LongDecimal.toDouble(round(to.getRequiredMargin(), 2)) * LongDecimal.toDouble(to.getConvertRate()),
				2, 2
		));
		order.setTieredMarginEnabled(to.isTieredMarginEnabled());
		order.getModel().getOrderEditorListener().marginChanged(order);

		order.getOpenCommission().doSetValue(to.getOpenCommission());
		order.getModel().getOrderEditorListener().openCommissionChanged(order);

		// Same two-step conversion as the margin, applied to the value of purchased securities.
		order.getPurchasedSecuritiesOrderCcy().doSetValue(round(to.getValueOfPurchasedSecurities(), 2));
		order.getPurchasedSecuritiesAccCcy().doSetValue(LongDecimal.compose(
				LongDecimal.toDouble(round(to.getValueOfPurchasedSecurities(), 2)) * LongDecimal.toDouble(to.getConvertRate()),
				2, 2
		));
		order.getModel().getOrderEditorListener().purchasedSecuritiesChanged(order);

		// Only stop and limit orders take the server entry price, and only while the user has not
		// set one. The price is snapped to the tick size for the order's side.
		if ((isStopOrder || order instanceof LimitOrder) && !order.getPrice().isManuallyChanged()) {
			final long adjustedRate = OrderTickSizeAdjustmentsCalculator.adjustedRate(
					to.getEntryPrice(),
					tickSize,
					order.isBuy(),
					false,
					false,
					null
			);
			order.getPrice().doSetValue(adjustedRate);
			// Marking the price as manual makes the check above fail on later responses, so the
			// first server entry price stays in place.
			order.getPrice().setManuallyChanged(true);
			order.getModel().getOrderEditorListener().priceChanged(order);
		}

		if (order.isStopLossEnabled()) {
			// Each enabled protection order carries the parent's current quantity, including a
			// quantity just taken from the server.
			order.getStopLossOrder().getQuantityValue().doSetValue(order.getQuantityValue().getDecimalValue());

			// An untouched stop-loss price follows the server, snapped with the stop-loss flag set
			// and the entry price as reference. Unlike the entry price, it is not marked manual,
			// so every response can move it again.
			if (!order.getStopLossOrder().getPrice().isManuallyChanged()) {
				final long adjustedRate = OrderTickSizeAdjustmentsCalculator.adjustedRate(
						to.getStopLossPrice(),
						tickSize,
						order.isBuy(),
						true,
						false,
						order.getPrice().getDecimalValue()
				);
				order.getStopLossOrder().getPrice().doSetValue(adjustedRate);
			}
			// The listener fires even when the user's price was kept, so the view refreshes along
			// with the new quantity and P/L.
			order.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(order.getStopLossOrder());

			// The server's stop-loss P/L is rounded to two places.
			order.getStopLossOrder().getPl().doSetValue(round(to.getStopLossPL(), 2));
			order.getStopLossOrder().getModel().getOrderEditorListener().plChanged(order.getStopLossOrder());
		}
		if (order.isTakeProfitEnabled()) {
			order.getTakeProfitOrder().getQuantityValue().doSetValue(order.getQuantityValue().getDecimalValue());

			// Same steps as the stop-loss branch, with the take-profit flag passed to the tick
			// adjustment instead.
			if (!order.getTakeProfitOrder().getPrice().isManuallyChanged()) {
				final long adjustedRate = OrderTickSizeAdjustmentsCalculator.adjustedRate(
						to.getTakeProfitPrice(),
						tickSize,
						order.isBuy(),
						false,
						true,
						order.getPrice().getDecimalValue()
				);
				order.getTakeProfitOrder().getPrice().doSetValue(adjustedRate);
			}
			order.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(order.getTakeProfitOrder());

			order.getTakeProfitOrder().getPl().doSetValue(round(to.getTakeProfitPL(), 2));
			order.getTakeProfitOrder().getModel().getOrderEditorListener().plChanged(order.getTakeProfitOrder());
		}

	}

	/**
	 * Builds a new request on each call from the order's current state. Each value is paired with
	 * a flag saying whether the user set it by hand.
	 */
	public OrderEditValidationTO buildRequest(ProtectedOrder order, OrderEditorContextTO to, PositionTO position) {
		final OrderEditValidationTO request = new OrderEditValidationTO();

		request.setUserSpecifiedAmount(order.getQuantityValue().isManuallyChanged());
		request.setAmount(order.getDecimalQuantity());
		request.setOrderType(OrderTypeConverter.toDto(order.getOrderType()));
		// OrderTypeConverter maps the editor's order type, and the order as a whole, to the
		// server's type and action.
		request.setAction(OrderTypeConverter.toAction(order));

		// Position and reference order ids come from the editor context, not from the order.
		request.setPositionId(to.getProtectPositionId());
		request.setOrderId(to.getRefOrderId());
		request.setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
		request.setUserSpecifiedEntryPrice(order.getPriceValue().isManuallyChanged());
		request.setEntryUserSpecifiedPrice(order.getPriceValue().getDecimalValue());
		request.setStopLossOn(order.isStopLossEnabled());
		request.setTakeProfitOn(order.isTakeProfitEnabled());

		// Protection prices are sent only when that protection is enabled. The price value must be
		// a ProtectionOrderEntryValue, or the cast throws.
		if(order.isStopLossEnabled()) {
			final ProtectionOrderEntryValue value = (ProtectionOrderEntryValue) order.getStopLossOrder().getPriceValue();
			request.setUserSpecifiedStopLossPrice(value.isManuallyChanged());
			request.setStopLossUserSpecifiedPrice(value.getDecimalRateValue());
		}
		if(order.isTakeProfitEnabled()) {
			final ProtectionOrderEntryValue value = (ProtectionOrderEntryValue) order.getTakeProfitOrder().getPriceValue();
			request.setUserSpecifiedTakeProfitPrice(value.isManuallyChanged());
			request.setTakeProfitUserSpecifiedPrice(value.getDecimalRateValue());
		}

		// A fill price is sent only when a position is supplied.
		if (position != null) {
			request.setFillPrice(position.getPrice());
		}

		// Special price omitted fields
		if (order instanceof StopOrder || order instanceof LimitOrder) {
			request.setEntryUserSpecifiedPrice(order.getPriceValue().getDecimalValue());
			request.setUserSpecifiedEntryPrice(order.getPriceValue().isManuallyChanged());
		}

		// Expiry fields stay unset on the request when the wrappers hold null.
		OrderExpirationEnum orderExpirationEnum = order.getTifTypeWrapper().getValue();
		if (orderExpirationEnum != null) {
			request.setTimeInForce(orderExpirationEnum);
		}

		Long expiredAt = order.getGttMillisWrapper().getValue();
		if (expiredAt != null) {
			request.setExpireAt(expiredAt);
		}

		return request;
	}

	/**
	 * Leaves the order untouched when no server order is given.
	 */
	public void initOrder(OrderTO to, ProtectedOrder order) {
		if(to == null) {
			return;
		}

		order.setLotSize(to.getInstrument().getLotSize());
		order.setAmountPrecision(to.getSizePrecision());

		// Quantity is size times lot size with the sign dropped. Size -2 with lot size 1000 gives
		// "2000.0", the form String.valueOf uses for a double.
		order.setQuantity(
				String.valueOf(
						Math.abs(
								LongDecimal.toDouble(to.getSize()) *
										LongDecimal.toDouble(to.getInstrument().getLotSize())
						)
				)
		);
		// Seeded values are marked manual so applyResponse will not overwrite them with server
		// values.
		order.getQuantityValue().setManuallyChanged(true);
		order.getModel().getOrderEditorListener().quantityChanged(order);

		order.getQuantityValue().setEditable(true);
		// The sign of the size picks the side: positive is buy, zero or negative is sell.
		order.setBuy(to.getSize() > 0);

		// A protection counts as present when it differs from the OrderTO.EMPTY marker.
		order.setStopLossEnabled(!to.getStopLoss().equals(OrderTO.EMPTY));
		order.setTakeProfitEnabled(!to.getTakeProfit().equals(OrderTO.EMPTY));

		order.getPrice().doSetValue(to.getPrice());
		order.getPrice().setManuallyChanged(true);
		order.getModel().getOrderEditorListener().priceChanged(order);

		if(order.isStopLossEnabled()) {
			order.getStopLossOrder().getPriceValue().setManuallyChanged(true);
			order.getStopLossOrder().getPriceValue().doSetValue(to.getStopLoss().getPrice());
			order.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(order.getStopLossOrder());
		}
		if(order.isTakeProfitEnabled()) {
			order.getTakeProfitOrder().getPriceValue().setManuallyChanged(true);
			order.getTakeProfitOrder().getPriceValue().doSetValue(to.getTakeProfit().getPrice());
			order.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(order.getTakeProfitOrder());
		}

		// The existing expiry settings become the wrappers' defaults rather than server changes.
		order.getTifTypeWrapper().setDefault(to.getExpirationEnum());
		order.getGttMillisWrapper().setDefault(to.getExpiredAt());

	}

	/**
	 * Seeds a position edit the same way initOrder does, but the quantity is made non-editable and
	 * no entry price is set.
	 */
	public void initPosition(PositionTO to, PositionOrderData data) {
		if(to == null) {
			return;
		}

		data.setLotSize(to.getInstrument().getLotSize());
		data.setAmountPrecision(to.getQuantityPrecision());

		data.setQuantity(
				String.valueOf(
						Math.abs(
								LongDecimal.toDouble(to.getQuantity()) *
								LongDecimal.toDouble(to.getInstrument().getLotSize())
						)
				)
		);
		// The listener is notified of the quantity before it is flagged manual, the reverse of the
		// order in initOrder.
		data.getModel().getOrderEditorListener().quantityChanged(data);
		data.getQuantityValue().setManuallyChanged(true);
		data.getQuantityValue().setEditable(false);
		// A positive position quantity means buy.
		data.setBuy(to.getQuantity() > 0);

		data.setStopLossEnabled(!to.getStopLoss().equals(OrderTO.EMPTY));
		data.setTakeProfitEnabled(!to.getTakeProfit().equals(OrderTO.EMPTY));

		if(data.isStopLossEnabled()) {
			data.getStopLossOrder().getPriceValue().doSetValue(to.getStopLoss().getPrice());
			data.getStopLossOrder().getModel().getOrderEditorListener().priceChanged(data.getStopLossOrder());
			data.getStopLossOrder().getPriceValue().setManuallyChanged(true);
		}
		if(data.isTakeProfitEnabled()) {
			data.getTakeProfitOrder().getPriceValue().doSetValue(to.getTakeProfit().getPrice());
			data.getTakeProfitOrder().getModel().getOrderEditorListener().priceChanged(data.getTakeProfitOrder());
			data.getTakeProfitOrder().getPriceValue().setManuallyChanged(true);
		}
	}

	/**
	 * Returns false if any of the four server errors is present. Warnings are attached to fields
	 * but never change the result.
	 */
	public boolean validate(OrderEditValidationResultTO to, ProtectedOrder order) {

		/**
		 * Reset before validation
		 */

		order.getPriceValue().reset();
		// Clearing all four values first drops messages left from the previous response, so only
		// current problems are shown.
		order.getQuantityValue().reset();
		order.getStopLossOrder().getPriceValue().reset();
		order.getTakeProfitOrder().getPriceValue().reset();

		/**
		 * End of reset commands
		 */

		boolean result = true;

		if (!to.getEntryError().equals(ErrorTO.EMPTY)) {

			order.getPriceValue().appendError(
					order.getServerErrorResolver().resolve(to.getEntryError())
			);
			result = false;
		}

		// Market errors are rewritten using the conversion rate before they are resolved, and are
		// shown on the quantity field.
		if (!to.getMarketError().equals(ErrorTO.EMPTY)) {
			final ErrorTO transformedError = order.getValidationErrorTransformer().transformMarketError(
					to.getMarketError(),
					to.getConvertRate()
			);
			order.getQuantityValue().appendError(
					order.getServerErrorResolver().resolve(transformedError)
			);
			result = false;
		}

		if (!to.getStopLossError().equals(ErrorTO.EMPTY)) {
			order.getStopLossOrder().getPriceValue().appendError(
					order.getServerErrorResolver().resolve(to.getStopLossError())
			);
			result = false;
		}

		if (!to.getTakeProfitError().equals(ErrorTO.EMPTY)) {
			order.getTakeProfitOrder().getPriceValue().appendError(
					order.getServerErrorResolver().resolve(to.getTakeProfitError())
			);
			result = false;
		}

		// Warnings go on the protection price fields without failing validation.
		if (!to.getStopLossWarning().equals(ErrorTO.EMPTY)) {
			order.getStopLossOrder().getPriceValue().appendWarning(
					order.getServerErrorResolver().resolve(to.getStopLossWarning())
			);
		}

		if (!to.getTakeProfitWarning().equals(ErrorTO.EMPTY)) {
			order.getTakeProfitOrder().getPriceValue().appendWarning(
					order.getServerErrorResolver().resolve(to.getTakeProfitWarning())
			);
		}

		return result;
	}
}
