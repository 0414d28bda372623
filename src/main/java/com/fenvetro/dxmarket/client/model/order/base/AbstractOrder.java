/*
 * Base for order editor data that owns the quantity entry value, the instrument's lot and amount
 * parameters, and a backend connector. The connector builds validation requests, applies
 * validation details and validates. The constructor creates the quantity value with a listener
 * bound to the model, registers it as the first primary value, and installs a rule-based
 * connector; updateWith later swaps in a connector built from server details. Quantity input goes
 * through setQuantity, which rescales it by the lot size, calls onQuantityChanged and asks the
 * model to revalidate. isBuy returns true here, so side() is 0 unless a subclass overrides it.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.ServerErrorResolver;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.ErrorBuilder;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueParamsResolver;
import com.fenvetro.dxmarket.client.util.ErrorProcessor;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.util.ArrayList;

public abstract class AbstractOrder implements OrderData, ErrorBuilder {
	/**
	 * Kept so updateWith can rebuild the connector with the same strategy.
	 */
	private String integrationStrategy = "RULE_BASED";

	/**
	 * Replaced on every assignIntegrationStrategy and updateWith call; validate and
	 * makeValidationRequest always use the current one.
	 */
	private OrderEditBackendConnector backendConnector;

	/**
	 * Values refreshed together by refreshPrimaryValues; quantity is added first.
	 */
	private final ArrayList primaryValuesList = new ArrayList();
	protected final ParameterRuleChecker qtyRuleChecker = new BinaryParameterRuleChecker();

	private final OrderEditorModel model;
	/**
	 * Read once from the factory; mode 1 makes getDecimalQuantity scale by amountIncrement.
	 */
	private final int minIncrementMode;
	private final OrderEntryValueParamsResolver paramsResolver;
	private final int orderType;

	/**
	 * By default the server's message text is shown as is, and validation messages pass through
	 * unchanged.
	 */
	private ServerErrorResolver serverErrorResolver = ErrorTO::getMessage;
	private ErrorProcessor validationErrorTransformer = (message, priceTO) -> message;
	
	protected final OrderEntryValue quantity;

	private double amountIncrement;
	private int amountPrecision;

	private long lotSize;
	private double minOrderIncrement;
	private double minOrderSize;

	public AbstractOrder(OrderEditorModel model, int orderType) {
		this.orderType = orderType;
		this.model = model;
		this.minIncrementMode = model.getOrderFactory().getMinIncrementMode();
		this.paramsResolver = new DefaultOrderEntryParameterResolver(this);
		// The same quantity precision is passed for both precision arguments.
		quantity = new OrderEntryValue(qtyRuleChecker, model.getOrderFactory().getQuantityPrecision(),
				model.getOrderFactory().getQuantityPrecision(), new QuantityValueListener(this, model), paramsResolver);
		primaryValuesList.add(quantity);
		// The connector is created and initialized here, before any subclass constructor body
		// runs, so its init must not depend on subclass fields.
		assignIntegrationStrategy("RULE_BASED");
	}

	private static String formatLotSize(long size) {
		double v = LongDecimal.toDouble(size);
		// Whole thousands get a K suffix, so 5000 gives "5K" and 0 gives "0K", while 1500 falls
		// through to the plain decimal string.
		if (v % 1000 == 0)
			return String.valueOf((long) Math.rint(v / 1000)) + "K";
		return LongDecimal.toString(size);
	}

	public void assignIntegrationStrategy(String strategy) {
		integrationStrategy = strategy;
		backendConnector = OrderEditBackendConnectorCreator.create(strategy, this, null);
		backendConnector.init();
	}

	@Override
	public String buildErrorWithBounds(OrderEntryValue entryValue, String stringBound) {
		// Identity comparison: only this order's own quantity value gets a message, and any other
		// value gets "".
		if (entryValue == quantity) {
			OrderErrorStringProvider stringProvider = model.getStringProvider();
			// The message is the quantity error text, a space, then the bound parsed with the
			// current lot size.
			return stringProvider.quantityError() + " " + model.getOrderFactory().getValueParser()
					.parseQuantityBound(stringBound, stringProvider, lotSize);
		}

		return "";
	}

	@Override
	public String buildErrorWithMinIncrement(OrderEntryValue entryValue, String stringBound) {
		if (entryValue == quantity) {
			OrderErrorStringProvider stringProvider = model.getStringProvider();
			return stringProvider.quantityIncrementError() + " " + model.getOrderFactory().getValueParser()
					.parseIncrement(stringBound, lotSize);
		}

		return "";
	}

	protected abstract SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO validationParams);

	public int getAmountPrecision() {
		return amountPrecision;
	}

	long getDecimalLotSize() {
		return lotSize;
	}

	public long getDecimalQuantity() {
		long result = quantity.getDecimalValue();
		// mode 1: quantity is a multiplier of the amount increment
		if (minIncrementMode == 1) {
			// For example, a stored 3 with an increment of 0.5 gives 1.5, composed at
			// amountPrecision.
			double value = LongDecimal.toDouble(result) * amountIncrement;
			result = LongDecimal.compose(value, amountPrecision, amountPrecision);
		}
		return result;
	}

	public String getIntegrationStrategy() {
		return integrationStrategy;
	}

	public String getLotSize() {
		return formatLotSize(lotSize);
	}

	public double getMinOrderIncrement() {
		return minOrderIncrement;
	}

	public double getMinOrderSize() {
		return minOrderSize;
	}

	public OrderEditorModel getModel() {
		return model;
	}

	public String getMultipliedLotSize() {
		double lotToAmountMultiplier = amountIncrement;
		double amount = LongDecimal.toDouble(lotSize);
		// Lot size times amountIncrement, composed with no decimals and then formatted; a lot of
		// 1000 with increment 10 gives "10K".
		return formatLotSize(LongDecimal.compose(lotToAmountMultiplier * amount, 0, 0));
	}

	public double getNextQuantityValue(boolean decrement) {
		return quantity.getNextQuantityValue(side(), decrement);
	}

	@Override
	public int getOrderType() {
		return orderType;
	}

	protected OrderEntryValueParamsResolver getParamsResolver() {
		return paramsResolver;
	}

	protected ArrayList getPrimaryValuesList() {
		return primaryValuesList;
	}

	public String getQuantityError() {
		return quantity.getError();
	}

	public String getQuantityString() {
		// Reverses setQuantity's division by multiplying the stored value by the lot size; a lot
		// of 1000 and a stored 2.5 give 2500 at amountPrecision.
		double quantityDouble = LongDecimal.toDouble(lotSize) * LongDecimal.toDouble(quantity.getDecimalValue());
		return LongDecimal.toString(LongDecimal.compose(quantityDouble, amountPrecision, amountPrecision));
	}

	protected OrderEntryValue getQuantityValue() {
		return quantity;
	}

	public ServerErrorResolver getServerErrorResolver() {
		return serverErrorResolver;
	}

	public ErrorProcessor getValidationErrorTransformer() {
		return validationErrorTransformer;
	}

	@Override
	public boolean isBuy() {
		return true;
	}

	public boolean isQuantityEditable() {
		return quantity.isEditable();
	}

	@Override
	public void makeValidationRequest(OrderEditorRequest request) {
		backendConnector.prepareRequest(request);
	}

	protected void onQuantityChanged() {

	}

	public void quantityModified(boolean manual) {
		getQuantityValue().setManuallyChanged(manual);
	}
	
	protected void refreshPrimaryValues() {
		for (int i = 0; i < primaryValuesList.size(); i++)
			((OrderEntryValue) primaryValuesList.get(i)).refresh(side());
	}

	@Override
	public void retainPreviousOrderState(OrderData previousOrder) {
		// Previous data of any other kind is ignored, and the current state stays as it is.
		if (!(previousOrder instanceof AbstractOrder))
			return;

		AbstractOrder orderOld = (AbstractOrder) previousOrder;
		// Instrument data is copied first, so the old quantity string is rescaled with the lot
		// size it was produced with.
		updateInstrumentData(orderOld.lotSize, orderOld.amountIncrement, orderOld.amountPrecision,
				orderOld.getMinOrderIncrement(), orderOld.getMinOrderSize());
		setQuantity(orderOld.getQuantityString());
	}

	protected void setAmountPrecision(int amountPrecision) {
		this.amountPrecision = amountPrecision;
	}

	protected void setLotSize(long lotSize) {
		this.lotSize = lotSize;
	}

	public void setMinOrderIncrement(double minOrderIncrement) {
		this.minOrderIncrement = minOrderIncrement;
	}

	public void setMinOrderSize(double minOrderSize) {
		this.minOrderSize = minOrderSize;
	}

	public boolean setQuantity(String quantityString) {
		// The first parse stores the raw input in units; if it is rejected or unchanged, nothing
		// else happens and false is returned.
		boolean isQuantityChanged = quantity.setNewValueFromInput(side(), quantityString,
				model.getOrderFactory().getQuantityRegex());

		if (isQuantityChanged) {
			double value = LongDecimal.toDouble(quantity.getDecimalValue());
			double multiplier = LongDecimal.toDouble(lotSize);
			int qPrec = model.getOrderFactory().getQuantityPrecision();
			// Converts units to lots by dividing by the lot size; input "2000" with a lot of 1000
			// is stored as 2.
			long qty = LongDecimal.compose(value / multiplier, qPrec, qPrec);
			isQuantityChanged = quantity.setNewValueFromInput(side(), LongDecimal.toString(qty),
					model.getOrderFactory().getQuantityRegex());

			if (isQuantityChanged) {
				onQuantityChanged();

				// The manual flag and revalidation follow only when the rescaled value was also
				// accepted.
				quantity.setManuallyChanged(true);

				model.validate();
			}
		}

		return isQuantityChanged;
	}

	public void setServerErrorResolver(ServerErrorResolver serverErrorResolver) {
		this.serverErrorResolver = serverErrorResolver;
	}

	public void setValidationErrorTransformer(ErrorProcessor validationErrorTransformer) {
		this.validationErrorTransformer = validationErrorTransformer;
	}

	protected int side() {
		// 0 for buy and 1 for sell, as passed to the entry value methods.
		return !isBuy() ? 1 : 0;
	}

	public void stepQuantity(boolean decrement) {
		// When quantity is not editable, the step is ignored and no validation runs.
		if (isQuantityEditable()) {
			quantity.step(side(), decrement, model.getOrderFactory().getQuantityRegex());

			quantity.setManuallyChanged(true);

			model.validate();
		}
	}

	@Override
	public OrderTemplateTO toTemplate(boolean notUsed) {
		return RBOrderBridge.INSTANCE.toTemplate(this, notUsed);
	}

	protected abstract void updateImpl(OrderValidationParamsTO params);

	protected void updateInstrumentData(long lotSize, double lotToAmountMultiplier, int amountPrecision,
			double minOrderIncrement_, double minOrderSize_) {
		// All five values are compared, so the quantity limits are reapplied and the listener
		// notified only on a real change.
		boolean dataHasBeenUpdated = this.lotSize != lotSize || this.amountIncrement != lotToAmountMultiplier
				|| this.amountPrecision != amountPrecision || this.minOrderIncrement != minOrderIncrement_
				|| this.minOrderSize != minOrderSize_;
		if (dataHasBeenUpdated) {
			this.lotSize = lotSize;
			this.amountIncrement = lotToAmountMultiplier;
			this.amountPrecision = amountPrecision;
			setMinOrderIncrement(minOrderIncrement_);
			setMinOrderSize(minOrderSize_);
			// The quantity value gets the new minimum increment and size for checking later input.
			quantity.setMinOrderIncrement(this.getMinOrderIncrement());
			quantity.setMinOrderSize(minOrderSize_);

			model.getOrderEditorListener().quantityParamsChanged(this);
		}
	}

	@Override
	public void updateWith(OrderValidationDetailsTO details) {
		// Each details update builds a fresh connector bound to these details, then applies them
		// through update.
		backendConnector = OrderEditBackendConnectorCreator.create(integrationStrategy, this, details);
		backendConnector.update();
	}

	@Override
	public final boolean validate() {
		return backendConnector.validate();
	}
}
