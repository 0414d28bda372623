/*
 * Asks for document status as an atomic action: the DocumentsLO found by id supplies a
 * document-status request, and no extra parameters are added.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.DocumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DocumentStatusAction extends AbstractAtomicRequestPerformer {

    public DocumentStatusAction(final AtomicRequestContext context, final LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // Requires lo to be the DocumentsLO from constructLiveObject; any other LiveObject type
        // fails the cast.
        return ((DocumentsLO) lo).newDocumentStatusRequest();
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return DocumentsLO.getInstance(registry, id);
    }
}
