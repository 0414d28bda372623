/*
 * Composite order made of a parent market order and two child legs, a limit first and a stop
 * second. Three flags are linked: turning childrenOco on enables both children, and disabling
 * either child turns childrenOco off. The public setters apply these cascades and then revalidate
 * the model once. The package-private update methods only change a flag, so the setters can use
 * them without triggering further cascades or validations. Changing any leg's type rebuilds it
 * through the factory and carries over the old leg's values.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * PNC order
 */
public class PncOrder extends AbstractOrder {

    // default true
    private boolean childrenOco = true;
    private final OrderDataFactory factory;
    // default true
    private boolean firstEnabled = true;
    private ProtectedOrder firstOrder;

    private ProtectedOrder parentOrder;
    // default true
    private boolean secondEnabled = true;
    private ProtectedOrder secondOrder;

    public PncOrder(OrderEditorModel model, OrderDataFactory factory) {
        super(model, 4);
        this.factory = factory;
        firstOrder = new LimitOrder(model);
        // Both children get updateSide(false) right after creation, while the parent keeps its
        // default side.
        firstOrder.updateSide(false);
        secondOrder = new StopOrder(model);
        secondOrder.updateSide(false);
        parentOrder = new MarketOrder(model);
    }

    @Override
    public void disableDependencies() {
        // do nothing
    }

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return null;
    }

    public ProtectedOrder getFirstOrder() {
        return firstOrder;
    }

    public ProtectedOrder getParentOrder() {
        return parentOrder;
    }

    public ProtectedOrder getSecondOrder() {
        return secondOrder;
    }

    public boolean isChildrenOco() {
        return childrenOco;
    }

    public boolean isFirstEnabled() {
        return firstEnabled;
    }

    public boolean isSecondEnabled() {
        return secondEnabled;
    }

    public void setChildrenOco(boolean childrenOco) {
        // Returning early when nothing changes avoids a needless revalidation.
        if(this.childrenOco == childrenOco) return;
        this.childrenOco = childrenOco;
        if(childrenOco) {
            // Uses the update methods rather than the setters, so enabling OCO does not cascade
            // again and validate runs only once.
            updateFirstEnabled(true);
            updateSecondEnabled(true);
        }
        getModel().validate();
    }

    public void setFirstEnabled(boolean firstEnabled) {
        if(this.firstEnabled == firstEnabled) return;
        this.firstEnabled = firstEnabled;
        if(!firstEnabled) {
            // Example: with childrenOco on, disabling the first leg turns childrenOco off but
            // leaves secondEnabled on; enabling the first leg again does not restore OCO.
            updateChildrenOco(false);
        }
        getModel().validate();
    }

    public void setFirstOrderType(int orderType) {
        // The cast requires a code that builds a ProtectedOrder, e.g. 0, 1, 2 or 7.
        firstOrder = (ProtectedOrder) factory.newOrderFromType(getModel(), orderType, firstOrder);
        getModel().validate();
    }

    public void setParentOrderType(int orderType) {
        parentOrder = (ProtectedOrder) factory.newOrderFromType(getModel(), orderType, parentOrder);
        getModel().validate();
    }

    public void setSecondEnabled(boolean secondEnabled) {
        if(this.secondEnabled == secondEnabled) return;
        this.secondEnabled = secondEnabled;
        if(!secondEnabled) {
            updateChildrenOco(false);
        }
        getModel().validate();
    }

    public void setSecondOrderType(int orderType) {
        secondOrder = (ProtectedOrder) factory.newOrderFromType(getModel(), orderType, secondOrder);
        getModel().validate();
    }

    /**
     * Changes the flag without validating or touching the enabled flags; it is used by the child
     * setters to break the link.
     */
    void updateChildrenOco(boolean childrenOco) {
        if(this.childrenOco == childrenOco) return;
        this.childrenOco = childrenOco;
    }

    void updateFirstEnabled(boolean firstEnabled) {
        if(this.firstEnabled == firstEnabled) return;
        this.firstEnabled = firstEnabled;
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO to) {
    }

    void updateSecondEnabled(boolean secondEnabled) {
        if(this.secondEnabled == secondEnabled) return;
        this.secondEnabled = secondEnabled;
    }
}
