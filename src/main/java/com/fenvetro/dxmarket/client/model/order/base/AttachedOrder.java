/*
 * Keeps an attached order's price, offset and P/L as three linked entry values, each one a
 * dependent of the other two through paired buy and sell rule checkers wired in the constructor.
 * updateImpl loads those rules from validation params. Exactly one of price or offset is placed in
 * the primary values list as the master, and the other is reset. masterOffset records which one it
 * is. Its default is taken once from the params; after that it changes through user edits, price
 * updates, side or quantity changes, or the previous order's state.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.AttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class AttachedOrder extends PriceOrder {

	/**
	 * Codes returned by getMasterValue; MASTER_OFFSET is defined relative to MASTER_PRICE.
	 */
	public static final int MASTER_PRICE = 1;
	public static final int MASTER_OFFSET = MASTER_PRICE + 1;

	/**
	 * Bound rule for the offset value itself, loaded from the params' price offset rule.
	 */
	private final ParameterRuleChecker offsetRule = new BinaryParameterRuleChecker();

	/**
	 * Each slaveXRuleOfY pair is passed to addDependentValue on the value named after "Of", with
	 * the value named before it as the dependent, one checker per side.
	 */
	private final ParameterRuleChecker slavePriceBuyRuleOfOffset = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slavePriceSellRuleOfOffset = new BinaryParameterRuleChecker();

	private final ParameterRuleChecker slaveBuyPriceRuleOfPl = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slaveSellPriceRuleOfPl = new BinaryParameterRuleChecker();

	private final ParameterRuleChecker slaveBuyPlRuleOfPrice = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slaveSellPlRuleOfPrice = new BinaryParameterRuleChecker();

	private final ParameterRuleChecker slavePlBuyRuleOfOffset = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slavePlSellRuleOfOffset = new BinaryParameterRuleChecker();

	private final ParameterRuleChecker slaveOffsetBuyRuleOfPl = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slaveOffsetSellRuleOfPl = new BinaryParameterRuleChecker();

	private final ParameterRuleChecker slaveOffsetBuyRuleOfPrice = new BinaryParameterRuleChecker();
	private final ParameterRuleChecker slaveOffsetSellRuleOfPrice = new BinaryParameterRuleChecker();

	/**
	 * Used as both the buy and the sell rule of the P/L value.
	 */
	private final ParameterRuleChecker defaultPlRule = new BinaryParameterRuleChecker();

	/**
	 * Stays true until the first updateImpl applies the params' default master, or until
	 * retainPreviousOrderState carries over an offset master, so later updates never override that
	 * choice.
	 */
	private boolean awaitDefaultMaster = true;

	/**
	 * Read once from the factory; it selects pip conversion in getOffsetString and setOffset and
	 * zero decimals for offset bounds.
	 */
	private final boolean offsetAsPips;

	private long parentPrice;

	private final OrderEntryValue offset;

	private final OrderEntryValue pl;

	/**
	 * True when the offset, not the price, is the primary value.
	 */
	private boolean masterOffset;

	public AttachedOrder(OrderEditorModel model, int orderType) {
		super(model, orderType);

		offsetAsPips = model.getOrderFactory().isShowOffsetAsPips();

		// Every checker shares the factory's violated-bounds mode.
		int violatedBoundsMode = model.getOrderFactory().getViolatedBoundsMode();
		offsetRule.setViolatedBoundsMode(violatedBoundsMode);
		slavePriceBuyRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
		slavePriceSellRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
		slaveOffsetBuyRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
		slaveOffsetSellRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
		slaveBuyPriceRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
		slaveSellPriceRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
		slaveOffsetBuyRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
		slaveOffsetSellRuleOfPl.setViolatedBoundsMode(violatedBoundsMode);
		slavePlBuyRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
		slavePlSellRuleOfOffset.setViolatedBoundsMode(violatedBoundsMode);
		slaveBuyPlRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
		slaveSellPlRuleOfPrice.setViolatedBoundsMode(violatedBoundsMode);
		defaultPlRule.setViolatedBoundsMode(violatedBoundsMode);

		// The offset's precision and step precision are set from the instrument later, in
		// updateImpl or retainPreviousOrderState.
		offset = new OrderEntryValue(offsetRule, 0, 0, new AttachOffsetValueListener(this), getParamsResolver());
		pl = new OrderEntryValue(defaultPlRule, defaultPlRule, 2, 2, new AttachPlValueListener(this), getParamsResolver());

		// Together these six links make each of price, offset and P/L list the other two as
		// dependents.
		pl.addDependentValue(offset, slaveOffsetBuyRuleOfPl, slaveOffsetSellRuleOfPl);
		pl.addDependentValue(getPriceValue(), slaveBuyPriceRuleOfPl, slaveSellPriceRuleOfPl);
		offset.addDependentValue(getPriceValue(), slavePriceBuyRuleOfOffset, slavePriceSellRuleOfOffset);
		offset.addDependentValue(pl, slavePlBuyRuleOfOffset, slavePlSellRuleOfOffset);
		getPriceValue().addDependentValue(offset, slaveOffsetBuyRuleOfPrice, slaveOffsetSellRuleOfPrice);
		getPriceValue().addDependentValue(pl, slaveBuyPlRuleOfPrice, slaveSellPlRuleOfPrice);
	}


	@Override
	protected void clearPrimaryList() {
		super.clearPrimaryList();
		getPrimaryValuesList().remove(offset);
		getPrimaryValuesList().remove(pl);
	}

	protected abstract AttachOrderTemplateTO constructEmptyTemplate();

	@Override
	public void disableDependencies() {
		super.disableDependencies();
		pl.getDependantRules().clear();
		pl.getDependantValues().clear();
		offset.getDependantRules().clear();
		offset.getDependantValues().clear();
	}

	/**
	 * In pips mode the decimal offset is scaled up by the pip size and shown with no decimals; for
	 * example 0.0015 with pip size 4 becomes 15. Otherwise it is shown at instrument precision.
	 */
	public String getOffsetString() {
		long offsetInDoubles = offset.getDecimalValue();
		String ret;
		if (offsetAsPips) {
			ret = guardPriceWithZero(LongDecimal.compose(LongDecimal.toDouble(offsetInDoubles) * Math.pow(10, getModel().getPipSize()), 0, 0), 0);
		} else {
			ret = guardPriceWithZero(offsetInDoubles, getModel().getInstrumentPrecision());
		}
		return ret;
	}

	@Override
	public String getPriceString() {
		return guardPriceWithZero(getPriceValue().getDecimalValue(), getModel().getInstrumentPrecision());
	}

	public long getParentPrice() {
		return parentPrice;
	}

	public String getOffsetErrorString() {
		return offset.getError();
	}

	public OrderEntryValue getOffset() {
		return offset;
	}

	public boolean isAwaitDefaultMaster() {
		return awaitDefaultMaster;
	}

	public boolean isMasterOffset() {
		return masterOffset;
	}

	public OrderEntryValue getPl() {
		return pl;
	}

	public String getPlError() {
		return pl.getError();
	}

	/**
	 * The sign is prefixed separately, so the formatter only ever receives the absolute value,
	 * formatted to 2 decimals.
	 */
	public String getPlString() {
		return (LongDecimal.sign(pl.getDecimalValue()) < 0 ? "-" : "") + guardPriceWithZero(LongDecimal.abs(pl.getDecimalValue()), 2);
	}

	public long getPlLong() {
		long plInDoubles = pl.getDecimalValue();
		return guardLongPriceWithZero(plInDoubles, 2);
	}

	/**
	 * These package-level accessors return raw decimal values with no formatting.
	 */
	long getDecimalParentPrice() {
		return parentPrice;
	}

	long getDecimalPl() {
		return pl.getDecimalValue();
	}

	long getDecimalOffset() {
		return offset.getDecimalValue();
	}

	/**
	 * In pips mode the input is scaled down by the pip size, so "15" with pip size 4 becomes
	 * 0.0015, and that is recomposed at instrument precision. Unparsable text is passed on
	 * unchanged for setNewValueFromInput to judge. Offset is made master before the value is set,
	 * and the model is revalidated only on valid input.
	 */
	public boolean setOffset(String offsetString) {

		int precision = getModel().getInstrumentPrecision();
		if (offsetAsPips) {
			try {
				double offsetInDouble = Double.parseDouble(offsetString);
				offsetInDouble *= Math.pow(0.1d, getModel().getPipSize());
				offsetString = LongDecimal.toString(LongDecimal.compose(offsetInDouble, precision, precision));
			} catch (NumberFormatException ignored) {}
		}
		updateMasterOffset(true);
		boolean valid = offset.setNewValueFromInput(side(), offsetString, composePriceRegex());
		if (valid)
			getModel().validate();
		return valid;
	}

	/**
	 * Makes P/L the only primary value without touching masterOffset. The regex allows an optional
	 * sign, up to 8 integer digits and up to 2 decimals.
	 */
	public boolean setPl(String plString) {
		clearPrimaryList();
		getPrimaryValuesList().add(pl);
		boolean valid = pl.setNewValueFromInput(side(), plString, "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$");
		if (valid)
			getModel().validate();
		return valid;
	}

	/**
	 * Re-enters the current formatted P/L before stepping so the step starts from the displayed
	 * value. Validation runs whether or not the step succeeded.
	 */
	public void stepPl(boolean inc) {
		clearPrimaryList();
		getPrimaryValuesList().add(pl);
		pl.setNewValueFromInput(side(), getPlString(), "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$");
		pl.step(side(), inc, "^[-+]?[0-9]{0,8}(\\.[0-9]{0,2})?$");
		getModel().validate();
	}

	public int getMasterValue() {
		return masterOffset? AttachedOrder.MASTER_OFFSET : AttachedOrder.MASTER_PRICE;
	}

	/**
	 * Offset bounds use 0 decimals in pips mode and instrument precision otherwise. P/L bounds use
	 * 2 decimals. Any other entry falls back to the superclass.
	 */
	@Override
	public String buildErrorWithBounds(OrderEntryValue entry, String bounds) {
		OrderEditorModel model = getModel();
		OrderErrorStringProvider i18nProvider = model.getStringProvider();
		if (entry == offset) {
			return offsetError(i18nProvider) + " " +
				model.getOrderFactory().getValueParser().parseOffsetBound(bounds, i18nProvider,
				offsetAsPips ? 0 : model.getInstrumentPrecision(), model.getPipSize());
		} else if (entry == pl) {
			return i18nProvider.plAmount() + " " +
				model.getOrderFactory().getValueParser().parsePriceBound(bounds, i18nProvider, 2, 0).getStrResult();
		} else {
			return super.buildErrorWithBounds(entry, bounds);
		}
	}

	protected abstract String offsetError(OrderErrorStringProvider provider);

	@Override
	protected void updateImpl(OrderValidationParamsTO params) {
		offset.setPrecision(getModel().getInstrumentPrecision());
		offset.setStepPrecision(getModel().getPipSize());
		AttachOrderValidationParamsTO attachParams = (AttachOrderValidationParamsTO) params;
		offsetRule.setRule(attachParams.getPriceOffsetRule());
		slaveOffsetBuyRuleOfPrice.setRule(attachParams.getSlaveBuyOffsetRuleOfPrice());
		slaveOffsetSellRuleOfPrice.setRule(attachParams.getSlaveSellOffsetRuleOfPrice());
		slavePriceBuyRuleOfOffset.setRule(attachParams.getSlaveBuyPriceRuleOfOffset());
		slavePriceSellRuleOfOffset.setRule(attachParams.getSlaveSellPriceRuleOfOffset());
		slaveOffsetBuyRuleOfPl.setRule(attachParams.getSlaveBuyOffsetRuleOfPl());
		slaveOffsetSellRuleOfPl.setRule(attachParams.getSlaveSellOffsetRuleOfPl());
		slavePlBuyRuleOfOffset.setRule(attachParams.getSlaveBuyPlRuleOfOffset());
		slavePlSellRuleOfOffset.setRule(attachParams.getSlaveSellPlRuleOfOffset());
		slaveBuyPriceRuleOfPl.setRule(attachParams.getSlaveBuyPriceRuleOfPl());
		slaveSellPriceRuleOfPl.setRule(attachParams.getSlaveSellPriceRuleOfPl());
		slaveBuyPlRuleOfPrice.setRule(attachParams.getSlaveBuyPlRuleOfPrice());
		slaveSellPlRuleOfPrice.setRule(attachParams.getSlaveSellPlRuleOfPrice());
		defaultPlRule.setRule(attachParams.getPlRule());
		super.updateImpl(params);
		if (awaitDefaultMaster) {
			updateMasterOffset(attachParams.isPriceOffsetMasterByDefault());
			awaitDefaultMaster = false;
		}
	}

	@Override
	protected void onPriceUpdated(boolean refreshDependent) {
		if (refreshDependent) {
			updateMasterOffset(false);
		}
	}

	/**
	 * Always rebuilds the primary list and resets the non-master value, even when the flag is
	 * unchanged. The listener fires only on an actual change. For example, going from false to
	 * true puts offset in the list, resets the price, and notifies the listener.
	 */
	protected void updateMasterOffset(boolean masterOffset) {
		boolean mod = this.masterOffset != masterOffset;
		this.masterOffset = masterOffset;
		clearPrimaryList();
		if (masterOffset) {
			getPrimaryValuesList().add(offset);
			getPriceValue().reset();
		} else {
			getPrimaryValuesList().add(getPriceValue());
			offset.reset();
		}
		if (mod)
			getModel().getOrderEditorListener().masterValueUpdated(this);
	}

	/**
	 * Stores the new parent price, then refreshes the primary values so derived values follow it.
	 */
	void updateParentPrice(long newParentPrice) {
		this.parentPrice = newParentPrice;
		refreshPrimaryValues();
	}

	@Override
	protected int getSimpleOrderViolatedBoundsMode() {
		return getModel().getOrderFactory().getViolatedBoundsMode();
	}

	@Override
	protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
		return extractPricedParams(params);
	}

	@Override
	protected PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO params) {
		return (PricedOrderValidationParamsTO) params;
	}

	/**
	 * The preferences must be AttachedPreferencesTO for this cast and the sell variant below.
	 */
	protected ParameterRuleTO extractBuyPriceRule(OrderIssuePreferencesTO prefs) {
		return ((AttachedPreferencesTO)prefs).getBuyPriceRule();
	}

	protected ParameterRuleTO extractSellPriceRule(OrderIssuePreferencesTO prefs) {
		return ((AttachedPreferencesTO)prefs).getSellPriceRule();
	}

	@Override
	protected void onBuyUpdated(boolean usedAsRule) {
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			updateMasterOffset(masterOffset);

			if (masterOffset) {
				offset.refresh(side());
			} else {
				getPriceValue().reset();
				getPriceValue().refresh(side());
			}
		}
	}

	@Override
	protected void onQuantityChanged() {
		if ("RULE_BASED".equals(getIntegrationStrategy())) {
			updateMasterOffset(masterOffset);

			if (masterOffset) {
				offset.refresh(side());
			} else {
				getPriceValue().refresh(side());
			}
		}
	}

	@Override
	public void retainPreviousOrderState(OrderData previousOrderData) {
		super.retainPreviousOrderState(previousOrderData);
		if (previousOrderData instanceof AttachedOrder) {
			AttachedOrder attachedOrderData = (AttachedOrder) previousOrderData;
			if (attachedOrderData.masterOffset) {
				awaitDefaultMaster = false;
				offset.setPrecision(getModel().getInstrumentPrecision());
				offset.setStepPrecision(getModel().getPipSize());
				offset.setNewValueFromInput(side(), LongDecimal.toString(attachedOrderData.offset.getDecimalValue()),
					composePriceRegex());
				updateMasterOffset(true);
			}
		}
	}
}
