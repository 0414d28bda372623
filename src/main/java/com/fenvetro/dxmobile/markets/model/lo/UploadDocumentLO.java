/*
 * Supplies the document-upload live object for a registry and creates upload action requests from
 * it. getInstance looks the name up, "marketsUploadDocumentLO" by default, and only when nothing
 * is registered builds an object around an empty UploadDocumentActionResponseTO and registers it,
 * so all callers using that name share one object. newUploadDocumentRequest casts the base
 * request.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionRequestTO;
import com.fenvetro.dxmobile.markets.api.UploadDocumentActionResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UploadDocumentLO extends AbstractLO {
    protected UploadDocumentLO(String name, UpdateResponse current) {
        super(name, current);
    }

    public static UploadDocumentLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "marketsUploadDocumentLO");
    }

    private UploadDocumentLO(String name) {
        super(name, new UploadDocumentActionResponseTO());
    }

    public static UploadDocumentLO getInstance(LiveObjectRegistry registry, String name) {
        UploadDocumentLO lo = (UploadDocumentLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new UploadDocumentLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public UploadDocumentActionRequestTO newUploadDocumentRequest() {
        return (UploadDocumentActionRequestTO)newChangeRequest();
    }
}
