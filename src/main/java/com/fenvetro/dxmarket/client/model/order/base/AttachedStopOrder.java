/*
 * Extends the attached order with type code 6, adding a trailing flag and a stop type. updateImpl
 * sets the defaults for both from stop attach validation params. Each default is applied only
 * while its await flag is still set; a user choice or a carried-over previous order clears that
 * flag. Turning trailing on forces the offset to be master and locks the price.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.api.order.attached.AttachedPreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.StopLossPreferencesTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.PriceOrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue;

public class AttachedStopOrder extends AttachedOrder {

	/**
	 * Trailing flag; while it is true, isPriceChangeable returns false.
	 */
	private boolean trail;
	private boolean trailModeEditable;
	private boolean awaitDefaultTrail = true;
	private StopTypeEnum stopType = StopTypeEnum.BID;
	private boolean awaitDefaultStopType = true;
	private boolean stopTypeEditable;

	public AttachedStopOrder(OrderEditorModel model) {
		super(model, 6);
	}

	@Override
	protected PriceOrderEntryValue getPriceOrderEntryValue() {
		return new ProtectionOrderEntryValue(buyPriceRule, sellPriceRule, new PriceValueListener(this), getParamsResolver(), getModel(),
				6);
	}

	protected AttachedPreferencesTO constructEmptyPrefs() {
		return new StopLossPreferencesTO();
	}

	@Override
	protected AttachOrderTemplateTO constructEmptyTemplate() {
		return new StopAttachOrderTemplateTO();
	}

	public boolean isTrail() {
		return trail;
	}

	public boolean isTrailModeEditable() {
		return trailModeEditable;
	}

	/**
	 * Notifies the listener only when the value actually changes.
	 */
	private void updateTrail(boolean trail) {
		if (this.trail != trail) {
			this.trail = trail;
			getModel().getOrderEditorListener().attachTrailModeChanged(this);
		}
	}

	public StopTypeEnum getStopType() {
		return stopType;
	}

	/**
	 * Clears awaitDefaultStopType so later params no longer replace the chosen type.
	 */
	public void setStopType(StopTypeEnum stopType) {
		this.stopType = stopType;
		awaitDefaultStopType = false;
	}

	/**
	 * Sets the flag without notifying the listener and always makes the offset the master.
	 */
	public void setTrail(boolean trail) {
		this.trail = trail;
		updateMasterOffset(true);
	}

	@Override
	protected void updateImpl(OrderValidationParamsTO params) {
		super.updateImpl(params);
		StopAttachOrderValidationParamsTO stopAttachParams = (StopAttachOrderValidationParamsTO) params;
		stopTypeEditable = stopAttachParams.isStopTypeEditable();
		if (awaitDefaultStopType)
			stopType = stopAttachParams.getDefaultStopType();
		trailModeEditable = stopAttachParams.isTrailingFlagEditable();
		if (awaitDefaultTrail) {
			updateTrail(stopAttachParams.isTrailingByDefault());
			awaitDefaultTrail = false;
		}
	}

	@Override
	protected String offsetError(OrderErrorStringProvider i18nProvider) {
		if (getModel().getContext().isProtection()) {
			return i18nProvider.protectStopLossOffsetError();
		} else {
			return i18nProvider.attachStopLossOffsetError();
		}
	}

	@Override
	protected String priceError(boolean buy, OrderErrorStringProvider i18nProvider) {
		if (getModel().getContext().isProtection()) {
			return i18nProvider.protectStopLossPriceError(buy);
		} else {
			return i18nProvider.attachStopLossPriceError(buy);
		}
	}

	@Override
	public boolean isPriceChangeable() {
		return !isTrail() && super.isPriceChangeable();
	}

	@Override
	public void retainPreviousOrderState(OrderData previousOrderData) {
		super.retainPreviousOrderState(previousOrderData);
		if (previousOrderData instanceof AttachedStopOrder) {
			AttachedStopOrder orderData = (AttachedStopOrder) previousOrderData;
			setStopType(orderData.getStopType());
			if (orderData.isTrail()) {
				awaitDefaultTrail = false;
				setTrail(true);
			}
		}
	}

	public boolean isStopTypeEditable() {
		return stopTypeEditable;
	}
}
