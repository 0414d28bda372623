/*
 * Specializes the attached order for type code 5, giving it a protection price entry value, an
 * empty limit attach template, and take-profit error texts. The same code 5 goes both to the
 * superclass constructor and to the price entry value, so the two must be kept in step.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.value.PriceOrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue;

public class AttachedLimitOrder extends AttachedOrder {

	public AttachedLimitOrder(OrderEditorModel model) {
		super(model, 5);
	}

	@Override
	protected PriceOrderEntryValue getPriceOrderEntryValue() {
		return new ProtectionOrderEntryValue(buyPriceRule, sellPriceRule, new PriceValueListener(this), getParamsResolver(), getModel(),
				5);
	}

	@Override
	protected AttachOrderTemplateTO constructEmptyTemplate() {
		return new LimitAttachOrderTemplateTO();
	}

	@Override
	protected String offsetError(OrderErrorStringProvider i18nProvider) {
		// Both error builders branch on the model context's protection flag, so protection editing
		// and attach editing show different message families for the same bound violation.
		if (getModel().getContext().isProtection()) {
			return i18nProvider.protectTakeProfitOffsetError();
		} else {
			return i18nProvider.attachTakeProfitOffsetError();
		}
	}

	@Override
	protected String priceError(boolean buy, OrderErrorStringProvider i18nProvider) {
		if (getModel().getContext().isProtection()) {
			return i18nProvider.protectTakeProfitPriceError(buy);
		} else {
			return i18nProvider.attachTakeProfitPriceError(buy);
		}
	}

}
