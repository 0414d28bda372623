/*
 * Carries what is needed to open the alert editor: the alert, a flag saying whether it is new, and
 * a symbol. The add methods set a field and return the event so the calls can be chained. Until
 * set, the alert is AlertTO.EMPTY, the symbol is "" and isNew is false. Only a
 * CosmosUIEventProcessor can handle the event; for any other processor, processBy returns false
 * without processing it.
 */
package com.fenvetro.dxmobile.cosmos.alerts.events;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenAlertEditorEvent extends AbstractUIEvent {

    private AlertTO alert = AlertTO.EMPTY;
    private boolean isNew;
    private String symbol = "";

    public OpenAlertEditorEvent(Object source) {
        super(source);
    }

    public OpenAlertEditorEvent addAlert(AlertTO alert) {
        this.alert = alert;
        return this;
    }

    public OpenAlertEditorEvent addIsNew(boolean isSettedNew) {
        this.isNew = isSettedNew;
        return this;
    }

    public OpenAlertEditorEvent addSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public AlertTO getAlert() {
        return alert;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return (processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this));
    }

}
