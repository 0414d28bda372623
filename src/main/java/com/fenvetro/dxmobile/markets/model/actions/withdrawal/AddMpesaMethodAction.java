/*
 * Gathers the details of an Mpesa withdrawal method and builds an AddMpesaMethodRequest from them.
 * constructLiveObject gets the AddMpesaMethodLO for an id from the registry.
 * constructActionRequest casts the live object back to that type and fills a new request with the
 * phone, beneficiary name, comment and document id. Values must be set beforehand, because they
 * are read only when the request is built. Any value left unset is sent as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMpesaMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddMpesaMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddMpesaMethodAction extends AbstractAtomicRequestPerformer {

    private String beneficiaryName;
    private String comment;
    private String documentId;
    private String phone;

    public AddMpesaMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast only succeeds for an AddMpesaMethodLO, which is the type constructLiveObject
        // returns; any other type throws ClassCastException.
        AddMpesaMethodRequest request = ((AddMpesaMethodLO) liveObject).newRequest();
        request.setPhone(phone);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddMpesaMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Setters return this so they can be chained; calling one twice keeps only the last value.
     */
    public AddMpesaMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddMpesaMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddMpesaMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddMpesaMethodAction setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
