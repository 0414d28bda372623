/*
 * Models a stop order that can run in trailing mode, where a trail distance replaces the stop
 * price as the value the user edits. The trail value and the price are linked as dependents of
 * each other, under rule checkers refreshed from server parameters in updateImpl. Switching to
 * trail mode swaps which value sits in the primary list, blocks the price and protection toggles,
 * and turns off stop-loss and take-profit. The server's default trailing mode applies only until
 * the mode has been set once.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public class StopOrder extends ProtectedOrder {

	/**
	 * Pieces of the trail input pattern. With precision 5 they form ^[0-9]{0,8}(\.[0-9]{0,5})?$,
	 * allowing up to eight whole digits and five decimals.
	 */
	public static final String TRAIL_REGEX_START = "^[0-9]{0,8}(\\.[0-9]{0,";
	public static final String TRAIL_REGEX_END = "})?$";

	private boolean trail;
	private boolean trailModeEditable;

	private final ParameterRuleChecker buyPriceSlaveRule;
	private final ParameterRuleChecker sellPriceSlaveRule;

	private final ParameterRuleChecker trailRule;
	private final OrderEntryValue trailValue;

	/**
	 * True until the trail mode is set once, whether by the server default or by the user. After
	 * that, updateImpl leaves the mode alone.
	 */
	private boolean awaitDefaultTrailEnabled = true;

	public StopOrder(OrderEditorModel model) {
		super(model, 2);

		/*
			1. Init Rules
		 */
		buyPriceSlaveRule = new BinaryParameterRuleChecker();
		sellPriceSlaveRule = new BinaryParameterRuleChecker();
		trailRule = new BinaryParameterRuleChecker();

		// Both price slave rules share the factory's violated-bounds mode; the trail rule is not
		// given one here.
		int mode = model.getOrderFactory().getViolatedBoundsMode();
		buyPriceSlaveRule.setViolatedBoundsMode(mode);
		sellPriceSlaveRule.setViolatedBoundsMode(mode);

		/*
			2. Init Entry Value
		 */
		trailValue = new OrderEntryValue(trailRule, 0, 0,
				new TrailValueListener(this), getParamsResolver());
		// The price depends on the trail under the buy and sell slave rules, and the trail depends
		// on the price under the trail rule.
		trailValue.addDependentValue(getPriceValue(), buyPriceSlaveRule, sellPriceSlaveRule);
		getPriceValue().addDependentValue(trailValue, trailRule, trailRule);
	}

	private String composeTrailRegex() {
		return TRAIL_REGEX_START + getModel().getInstrumentPrecision() + TRAIL_REGEX_END;
	}

	/**
	 * The primary list holds the trail value in trail mode and the price otherwise; the price is
	 * reset only when asked.
	 */
	private void doUpdatePrimaryValuesList(boolean doResetPrice) {
		clearPrimaryList();
		if (trail) {
			getPrimaryValuesList().add(trailValue);
		} else {
			getPrimaryValuesList().add(getPriceValue());
			if (doResetPrice) {
				getPriceValue().reset();
			}
		}
		refreshPrimaryValues();
	}

	private void doUpdateTrailState(boolean trailState) {
		trail = trailState;
		doUpdatePrimaryValuesList(false);

		// Any explicit change of state ends the wait for the server default.
		awaitDefaultTrailEnabled = false;
		if (trailState) {
			// Entering trail mode switches off both protection orders.
			updateTakeProfitEnabled(false);
			updateStopLossEnabled(false);
		}
	}

	@Override
	protected void clearPrimaryList() {
		super.clearPrimaryList();
		// The trail value is removed as well, so a mode switch does not leave it behind in the
		// list.
		getPrimaryValuesList().remove(trailValue);
	}

	@Override
	protected PricedOrderTemplateTO constructTemplateImpl() {
		return new StopOrderTemplateTO();
	}

	long getDecimalTrailValue() {
		return trailValue.getDecimalValue();		
	}

	@Override
	public boolean isPriceChangeable() {
		return !trail && super.isPriceChangeable();
	}

	@Override
	public boolean isStopLossToggleChangeable() {
		return !trail && super.isStopLossToggleChangeable();
	}

	@Override
	public boolean isTakeProfitToggleChangeable() {
		return !trail && super.isTakeProfitToggleChangeable();
	}

	@Override
	protected void onBuyUpdated(boolean newBuy) {
		// Only the rule-based strategy reacts here, resetting the price because the side changed.
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			doUpdatePrimaryValuesList(true);
			updateSideForProtectOrders(newBuy);
		}
	}

	@Override
	protected void onQuantityChanged() {
		if("RULE_BASED".equals(getIntegrationStrategy())) {
			doUpdatePrimaryValuesList(false);
			setQuantityToProtectOrders();
		}
	}

	@Override
	protected void updateImpl(OrderValidationParamsTO params) {
		// Params must be protected-order params wrapping stop-order params, or the casts throw.
		final StopOrderValidationParamsTO priceParamsTO = (StopOrderValidationParamsTO)
				((ProtectedOrderValidationParamsTO) params).getOrderParams();
		trailRule.setRule(priceParamsTO.getTrailingValueRule());

		buyPriceSlaveRule.setRule(priceParamsTO.getSlaveBuyPriceRuleOfTrailing());
		sellPriceSlaveRule.setRule(priceParamsTO.getSlaveSellPriceRuleOfTrailing());

		trailValue.setPrecision(getModel().getInstrumentPrecision());
		trailValue.setStepPrecision(getModel().getInstrumentPrecision());

		this.trailModeEditable = priceParamsTO.isTrailingModeSwitchable();
		if (this.awaitDefaultTrailEnabled) {
			doUpdateTrailState(priceParamsTO.isDefaultTrailingModeEnabled());
		}

		// The superclass update runs after the stop-specific rules and precisions are in place.
		super.updateImpl(params);
	}

	@Override
	public void updateStateWithPrice(long marketPrice) {

		if (!trail) {
			super.updateStateWithPrice(marketPrice);
			return;
		}

		// In trail mode the trail moves by the gap between stop price and market, negated for
		// buys. A sell with stop 1.1000, market 1.0990 and trail 0.0020 gets 0.0030; a buy with
		// the same numbers gets 0.0010.
		final int precision = getModel().getInstrumentPrecision();

		double delta = LongDecimal.toDouble(getPriceValue().getDecimalValue()) - LongDecimal.toDouble(marketPrice);
		delta = (isBuy() ? -delta : delta);

		final long newTrail = LongDecimal.compose(
				LongDecimal.toDouble(trailValue.getDecimalValue()) + delta,
				precision,
				precision
		);

		// The pattern accepts any string, since this value is computed rather than typed.
		trailValue.setNewValueFromInput(side(), LongDecimal.toString(newTrail), ".*");
	}

	public OrderEntryValue getTrailValue() {
		return trailValue;
	}

	public String getTrailValueError() {
		return trailValue.getError();
	}

	public String getTrailValueString() {
		return LongDecimal.toString(trailValue.getDecimalValue());
	}

	public boolean isTrail() {
		return trail;
	}

	public boolean isTrailModeEditable() {
		return trailModeEditable;
	}

	public void setTrail(final boolean trailFlag) {
		// Repeated calls with the same flag do nothing, so an unchanged mode does not trigger
		// revalidation.
		if (trail == trailFlag) return;

		doUpdateTrailState(trailFlag);
		getModel().validate();
	}

	/**
	 * Set new trail value from user input string.
	 * @param inputString with new trail value.
	 * @return true if new value was successfully set, false - otherwise.
	 */
	public boolean setTrailValue(final String inputString) {
		// Input must match the precision-based trail pattern, and the model is revalidated only
		// when the value was accepted.
		final boolean isValueSet = trailValue.setNewValueFromInput(side(), inputString, composeTrailRegex());
		if (isValueSet) {
			getModel().validate();
		}
		return isValueSet;
	}

}
