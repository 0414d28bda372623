/*
 * Returns a server-based connector only for SERVER_BASED. Any other id, including null, gives a
 * rule-based one, since equals is called on the constant.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;

public class OrderEditBackendConnectorCreator {

    public static OrderEditBackendConnector create(String connectorId, AbstractOrder order,
            OrderValidationDetailsTO details) {
        if(OrderEditBackendConnector.SERVER_BASED.equals(connectorId)) {
            return new ServerBasedOrderEditBackendConnector(details, order);
        }
        else {
            return new RuleBasedOrderEditBackendConnector(details, order);
        }
    }
}
