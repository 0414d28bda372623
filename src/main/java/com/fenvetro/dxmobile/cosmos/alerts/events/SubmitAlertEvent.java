/*
 * Carries an alert submission: an action type, the alert TO and a symbol, each set by a chaining
 * add method. Until set, alertTO is AlertTO.EMPTY while actionType and symbol stay null, so a
 * handler sees null if either was never given. processBy hands the event to
 * CosmosUIEventProcessor.process and returns false for any other processor.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SubmitAlertEvent extends AbstractUIEvent {

    private ActionTypeEnum actionType;
    private AlertTO alertTO = AlertTO.EMPTY;
    private String symbol;

    public SubmitAlertEvent(Object source) {
        super(source);
    }

    public SubmitAlertEvent addActionType(ActionTypeEnum actionType) {
        this.actionType = actionType;
        return this;
    }

    public SubmitAlertEvent addAlertTO(AlertTO alertTO) {
        this.alertTO = alertTO;
        return this;
    }

    public SubmitAlertEvent addSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public ActionTypeEnum getActionType() {
        return actionType;
    }

    public AlertTO getAlertTO() {
        return alertTO;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return (processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor) processor).process(this));
    }
}
