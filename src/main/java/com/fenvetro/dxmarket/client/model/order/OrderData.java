package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateTO;

public interface OrderData {
    /**
     * Type codes passed to OrderDataFactory.newOrderFromType and returned by getOrderType; they
     * must stay distinct because changeOrderType compares them to decide whether to rebuild.
     */
    int ORDER_TYPE_MARKET = 0;
    int ORDER_TYPE_LIMIT = 1;
    int ORDER_TYPE_STOP = 2;
    int ORDER_TYPE_OCO = 3;
    int ORDER_TYPE_PNC = 4;
    int ORDER_TYPE_TAKE_PROFIT = 5;
    int ORDER_TYPE_STOP_LOSS = 6;
    int ORDER_TYPE_POSITION = 7;

    /**
     * Disable all update dependencies between order fields.
     * This method is invoked when the users sets some of the fields himself.
     */
    void disableDependencies();

    /**
     * OrderEditorModel.changeOrderType rebuilds this data only when this value differs from the
     * requested type.
     */
    int getOrderType();

    /**
     * Buy takes the ask as the current price and sell the bid; it also sets the rounding side for
     * tick-size adjustments.
     */
    boolean isBuy();

    /**
     * Package this order into the given request object
     *
     * @param template to package in
     */
    void makeValidationRequest(OrderEditorRequest template);

    /**
     * Preserve the state of the given order by updating this order accordingly.
     * This methods is invoked when the user manually switches to other order type
     * and is required to transfer values from this to the other order.
     *
     * @param order order to take the former state from
     */
    void retainPreviousOrderState(OrderData order);

    /**
     * Convert this order to template.
     * <p/>
     * Template is an intermediate form of order that is easier working with.
     *
     * @param saveId save service id in template
     * @return order template
     */
    OrderTemplateTO toTemplate(boolean saveId);

    /**
     * Update this order with the given details.
     * <p/>
     * This method is called when any change is made to the order.
     * Any order fields depend on each other so some of them can depend on the
     * fields that are changed by the user. Thus, exactly this method is called
     * to save the user changes.
     * <p/>
     * Since this method is called after the order model is updated with the details,
     * any section of the latter can be read using appropriate method.
     *
     * @param details details to read the data from
     */
    void updateWith(OrderValidationDetailsTO details);

    /**
     * Perform on-the-spot validation of fields
     *
     * @return if the data in the fields is valid
     */
    boolean validate();
}
