/*
 * Maintains the document status live object per contract id, defaulting to "marketsDocumentsLO",
 * and requests status updates from it. requestDocumentStatusUpdate builds a request via
 * newDocumentStatusRequest and passes it to requestChange. getInstance registers a new object,
 * starting from an empty DocumentStatusResponseTO, only when none exists under the id.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusRequestTO;
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Live object that processes notifications about markets document status.
 */
public class DocumentsLO extends AbstractLO {

    /**
     * Lets subclasses start from another response; getInstance does not call it.
     */
    protected DocumentsLO(final String contractId, UpdateResponse initResponse) {
        super(contractId, initResponse);
    }

    public static DocumentsLO getInstance(LiveObjectRegistry loRegistry) {
        return getInstance(loRegistry, "marketsDocumentsLO");
    }

    private DocumentsLO(final String contractId) {
        super(contractId, new DocumentStatusResponseTO());
    }

    public static DocumentsLO getInstance(LiveObjectRegistry loRegistry, String contractId) {
        DocumentsLO marketsDocumentsLO = (DocumentsLO)loRegistry.getLiveObject(contractId);
        if (marketsDocumentsLO == null) {
            marketsDocumentsLO = new DocumentsLO(contractId);
            loRegistry.register(marketsDocumentsLO);
        }
        return marketsDocumentsLO;
    }

    public DocumentStatusRequestTO newDocumentStatusRequest() {
        DocumentStatusRequestTO request = (DocumentStatusRequestTO)newChangeRequest();
        // Toggles the dummy on the freshly built request: a dummy of "a" becomes "b", and anything
        // else becomes "a".
        request.setDummy(request.getDummy().equals("a") ? "b" : "a");
        return request;
    }

    public void requestDocumentStatusUpdate() {
        requestChange(newDocumentStatusRequest());
    }
}
