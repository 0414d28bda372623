/*
 * Turns order models into server templates and combines their field error flags. toTemplate
 * dispatches on type. A ProtectedOrder becomes a ProtectedOrderTemplateTO that wraps the
 * subclass's parent template plus the template of each enabled leg. An AttachedOrder becomes an
 * attach template from its constructEmptyTemplate. Setting expand leaves out operation, quantity,
 * price and the enabled flags. Legs and stop-specific fields are still set. validate starts true
 * and ANDs in each check that applies to the order's types.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.AttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.ProtectionOrderEntryValue;

/**
 * Bridge class between rule based components and existing order editor interface.
 */
public class RBOrderBridge {

    /**
     * Shared instance. The constructor is private.
     */
    public static RBOrderBridge INSTANCE = new RBOrderBridge();

    private RBOrderBridge() {
    }

    /**
     * Trailing flag and stop type are set on stop legs whether or not expand is set.
     */
    private OrderTemplateTO toAttachedTemplate(AttachedOrder order, boolean expand) {
        AttachOrderTemplateTO attachOrderTemplateTO = order.constructEmptyTemplate();
        if (!expand) {
            attachOrderTemplateTO.setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
            attachOrderTemplateTO.setQuantity(order.getDecimalQuantity());
            // Master-offset legs send the offset with price 0. Other legs send a price with offset
            // 0, so only one of the two is non-zero.
            if (order.isMasterOffset()) {
                attachOrderTemplateTO.setPriceOffset(order.getOffset().getDecimalValue());
                attachOrderTemplateTO.setPrice(0);
            } else {
                OrderEntryValue priceValue = order.getPriceValue();
                // A protection entry value contributes its rate value. Any other entry value
                // contributes its plain decimal value.
                attachOrderTemplateTO.setPrice(
                    priceValue instanceof ProtectionOrderEntryValue ?
                            ((ProtectionOrderEntryValue) priceValue).getDecimalRateValue() :
                            order.getPriceValue().getDecimalValue());
                attachOrderTemplateTO.setPriceOffset(0);
            }
        }
        if (order instanceof AttachedStopOrder) {
            AttachedStopOrder stopOrder = (AttachedStopOrder) order;
            // The cast relies on a stop leg's empty template being a StopAttachOrderTemplateTO.
            StopAttachOrderTemplateTO stopAttachedTemplate = (StopAttachOrderTemplateTO) attachOrderTemplateTO;
            stopAttachedTemplate.setTrailing(stopOrder.isTrail());
            stopAttachedTemplate.setStopType(stopOrder.getStopType());
        }
        return attachOrderTemplateTO;
    }

    private OrderTemplateTO toProtectedTemplate(ProtectedOrder order, boolean expand) {
        ProtectedOrderTemplateTO protectedOrderTemplate = new ProtectedOrderTemplateTO();
        protectedOrderTemplate.setOrderTemplate(order.constructTemplateImpl());

        if (!expand) {
            protectedOrderTemplate.getOrderTemplate().setQuantity(order.getDecimalQuantity());
            protectedOrderTemplate.getOrderTemplate().setOperation(order.isBuy() ? OrderOperationEnum.BUY : OrderOperationEnum.SELL);
            protectedOrderTemplate.getOrderTemplate().setPrice(order.getPriceValue().getDecimalValue());

            protectedOrderTemplate.setStopLossEnabled(order.isStopLossEnabled());
            protectedOrderTemplate.setTakeProfitEnabled(order.isTakeProfitEnabled());
            protectedOrderTemplate.setInsuranceEnabled(order.isInsuranceEnabled());
        }


        // Legs are included even when expand is set, provided they are enabled.
        if (order.isStopLossEnabled()) {
            protectedOrderTemplate.setStopLossTemplate(
                    (StopAttachOrderTemplateTO) order.getStopLossOrder().toTemplate(expand));
        }
        if (order.isTakeProfitEnabled()) {
            protectedOrderTemplate.setTakeProfitTemplate(
                    (LimitAttachOrderTemplateTO) order.getTakeProfitOrder().toTemplate(expand));
        }

        // The trailing offset is sent only when expand is off, and it is 0 when trailing is off.
        if (order instanceof StopOrder) {
            StopOrder stopOrder = (StopOrder) order;
            if (!expand) {
                ((StopOrderTemplateTO) protectedOrderTemplate.getOrderTemplate())
                        .setTrailingOffset(stopOrder.isTrail() ? stopOrder.getTrailValue().getDecimalValue() : 0);
            }
        }

        return protectedOrderTemplate;
    }

    // when expand is set, operation, quantity and prices are left out of the template
    public OrderTemplateTO toTemplate(AbstractOrder order, boolean expand) {
        if (order instanceof ProtectedOrder) {
            return toProtectedTemplate((ProtectedOrder) order, expand);
        } else if (order instanceof AttachedOrder) {
            return toAttachedTemplate((AttachedOrder) order, expand);
        } else {
            // Any order type other than protected or attached throws.
            throw new UnsupportedOperationException();
        }
    }

    public boolean validate(AbstractOrder order) {
        boolean result = true;
        if (order instanceof PriceOrder) {
            // Plain assignment is harmless here because this is the first check on the starting
            // true value.
            result = !((PriceOrder) order).getPrice().hasError();
        }
        if (order instanceof AttachedOrder) {
            result &= !((AttachedOrder) order).getOffset().hasError();
        }
        if (order instanceof StopOrder) {
            StopOrder stopOrder = (StopOrder) order;
            // A trail error counts only while trailing is on.
            result &= !(stopOrder.isTrail() && stopOrder.getTrailValue().hasError());
        }
        if (order instanceof ProtectedOrder) {
            ProtectedOrder protectedOrder = (ProtectedOrder) order;
            // Disabled legs are not checked, so their errors do not affect the result.
            if (protectedOrder.isTakeProfitEnabled()) {
                result &= validate(protectedOrder.getTakeProfitOrder());
            }
            if (protectedOrder.isStopLossEnabled()) {
                result &= validate(protectedOrder.getStopLossOrder());
            }
        }

        if (order instanceof OcoOrder) {
            OcoOrder ocoOrder = (OcoOrder) order;
            // For an OcoOrder the result comes only from its two inner orders. The
            // non-short-circuit & validates both of them.
            result = validate(ocoOrder.firstOrder) & validate(ocoOrder.secondOrder);
        }

        return result;
    }
}
