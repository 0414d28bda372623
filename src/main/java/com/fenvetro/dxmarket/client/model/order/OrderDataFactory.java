package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;

/**
 * Object of this interface must produce various order data for various situations.
 * Generally, there are three cases where this functionality is needed:
 * <p/>
 * <ul>
 * <li>When the user is changing order type
 * <li>When the model receives the first order validation response from server
 * <li>When the model retrieves existing order data to propagate to the model
 * </ul>
 * <p/>
 * The aforementioned operations are done by this interface, and the respective
 * classes are organized into hierarchy. The OrderEditorModel has only an
 * interface inside and is unaware of particular order type.
 *
 * @see OrderEditorModel
 */
public interface OrderDataFactory {
    /**
     * Used in orderDataTypes: means return all order data types
     */
    int ALL_TYPES_KIND = 0;
    /**
     * Used in orderDataTypes: means return order data types used for editing with "change" button
     */
    int EDIT_TYPES_KIND = 1;
    /**
     * Used in orderDataTypes: means return order data types used for protecting new or existing positions
     */
    int PROTECT_TYPES_KIND = 2;
    /**
     * Used in orderDataTypes: means return order data types used for placement of parent PNC orders
     */
    int PNC_PARENT_TYPES_KIND = 3;
    /**
     * Used in orderDataTypes: means return order data types used for placement of child PNC orders
     */
    int PNC_CHILD_TYPES_KIND = 4;

    /**
     * Ignore minimal increment parameter when processing value inputs.
     */
    int MIN_INCREMENT_IGNORE = 0;

    /**
     * Multiply user inputs by minimal increment parameter.
     */
    int MIN_INCREMENT_MULTIPLY = 1;

    /**
     * Validate inputs against minimal increment parameter.
     */
    int MIN_INCREMENT_VALIDATE = 2;

    /**
     * @return a new created order editor parameters object
     */
    OrderEditorParametersTO newOrderEditorParameters();

    /**
     * Create new order object from the given model
     *
     * @param model             order editor model to create from
     * @param orderType         order type to create, it is one of the constants defined in this package
     * @param previousOrderData order code (model) to propagate to the created order
     * @return created order data
     */
    OrderData newOrderFromType(OrderEditorModel model, int orderType, OrderData previousOrderData);

    /**
     * Get order type from order's TO object
     *
     * @param model order editor model whose instrument is required for this method call
     * @param order order object
     * @return returns order type
     */
    int getOrderTypeFromTO(OrderEditorModel model, OrderTO order);

    /**
     * Update parameters using the details data
     *
     * @param parameters parameters to update
     * @param details    details to take data from
     */
    void updateOrderEditorParams(OrderEditorParametersTO parameters, OrderValidationDetailsTO details);

    /**
     * Returns an array of order types that can be created via newOrderFromType method.
     * May return different types on various conditions.
     *
     * @param kind one of the *_KIND constants declared above.
     */
    int[] orderDataTypes(int kind);

    /**
     * Returns whether the offsets should be shown as pips.
     *
     * @return whether the offsets should be shown as pips.
     */
    boolean isShowOffsetAsPips();

    /**
     * Returns one of MIN_INCREMENT_IGNORE, MIN_INCREMENT_MULTIPLY or MIN_INCREMENT_VALIDATE, which
     * decides how value inputs are treated against the minimal increment.
     */
    int getMinIncrementMode();

    /**
     * Get the validation mode in case of a simple order.
     *
     * @return one of the constants defined in ProtectPositionData
     */
    int getSimpleOrderPriceViolatedBoundsMode();

    /**
     * Get the validation mode.
     *
     * @return one of the constants defined in ProtectPositionData
     */
    int getViolatedBoundsMode();

    /**
     * Get the value parser that is used to parse values.
     *
     * @return the value parser
     */
    ValueParser getValueParser();

    /**
     * Get special regex that allows to limit enterable quantity of an order.
     *
     * @return special regular expression that allows to limit enterable quantity of an order.
     */
    String getQuantityRegex();

    /**
     * Get precision of quantity.
     *
     * @return precision of quantity.
     */
    int getQuantityPrecision();
}
