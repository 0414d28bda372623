/*
 * Describes a document browse request carrying a DocumentTypeEnum and a manual flag, and hands
 * itself to a CosmosUIEventProcessor. Its setters return the event, so both values can be set in
 * one chained expression after the constructor.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

public class BrowseWithdrawalDocumentEvent extends AbstractUIEvent {
    /**
     * Null until setDocumentType is called, since the constructor takes only the source; manual
     * likewise stays false unless set.
     */
    private DocumentTypeEnum documentType;
    private boolean manual = false;

    public BrowseWithdrawalDocumentEvent(Object source) {
        super(source);
    }

    public DocumentTypeEnum getDocumentType() {
        return documentType;
    }

    public boolean isManual() {
        return manual;
    }

    /**
     * Returns false for processors that are not a CosmosUIEventProcessor; for a
     * CosmosUIEventProcessor the guarded cast runs and its process result decides.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor)processor).process(this);
    }

    public BrowseWithdrawalDocumentEvent setDocumentType(DocumentTypeEnum documentType) {
        this.documentType = documentType;
        return this;
    }

    public BrowseWithdrawalDocumentEvent setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

}
