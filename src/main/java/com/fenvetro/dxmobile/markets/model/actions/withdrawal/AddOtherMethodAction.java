/*
 * Builds an AddOtherMethodRequest that carries only a comment and a document id.
 * constructLiveObject looks up the AddOtherMethodLO for an id in the registry, and
 * constructActionRequest fills a new request from it. Both values must be set before the request
 * is built, or they are sent as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddOtherMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddOtherMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddOtherMethodAction extends AbstractAtomicRequestPerformer {

    private String comment;
    private String documentId;

    public AddOtherMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast succeeds only for an AddOtherMethodLO, the type returned by
        // constructLiveObject.
        AddOtherMethodRequest request = ((AddOtherMethodLO) liveObject).newRequest();
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddOtherMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Setters return this, so setComment("c").setDocumentId("d") prepares both values in a single
     * chain.
     */
    public AddOtherMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddOtherMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }
}
