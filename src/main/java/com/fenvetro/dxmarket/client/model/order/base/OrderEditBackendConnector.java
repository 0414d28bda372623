/*
 * Contract for the backend that prepares and validates order-editor requests; the two string ids
 * select an implementation in OrderEditBackendConnectorCreator.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;

public interface OrderEditBackendConnector {

    public static final String RULE_BASED = "RULE_BASED";
    public static final String SERVER_BASED = "SERVER_BASED";

    void init();

    OrderEditorRequest prepareRequest(OrderEditorRequest request);

    void update();

    boolean validate();
}
