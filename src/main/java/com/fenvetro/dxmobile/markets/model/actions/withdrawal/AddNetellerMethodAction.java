/*
 * Builds an AddNetellerMethodRequest from an account id, a Neteller id, a beneficiary name, a
 * comment and a document id, all supplied through chained setters. constructLiveObject obtains the
 * matching AddNetTellerMethodLO from the registry by id. constructActionRequest uses that live
 * object to create an empty request and copies each stored field into it. Fields are read only
 * when the request is built, so any setter called later has no effect on a request already made.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddNetellerMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddNetTellerMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddNetellerMethodAction extends AbstractAtomicRequestPerformer {

    private String accountId;
    private String beneficiaryName;
    private String comment;
    private String documentId;
    private String netTellerId;

    public AddNetellerMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The live object must be an AddNetTellerMethodLO, as returned by constructLiveObject;
        // other types fail with ClassCastException.
        AddNetellerMethodRequest request = ((AddNetTellerMethodLO) liveObject).newRequest();
        request.setAccountId(accountId);
        // The value stored by setNetTellerId is sent as the request's Neteller id.
        request.setNetellerId(netTellerId);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddNetTellerMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Returns this for chaining, e.g. setAccountId("a").setNetTellerId("n"); an unset account id
     * reaches the request as null.
     */
    public AddNetellerMethodAction setAccountId(String accountId) {

        this.accountId = accountId;
        return this;
    }

    public AddNetellerMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddNetellerMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddNetellerMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddNetellerMethodAction setNetTellerId(String netTellerId) {
        this.netTellerId = netTellerId;
        return this;
    }
}
