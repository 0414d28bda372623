/*
 * Collects the details of a MoneyBookers withdrawal method through chained setters and turns them
 * into an AddMoneyBookersMethodRequest. constructLiveObject fetches the AddMoneyBookersMethodLO
 * for an id from the registry. constructActionRequest asks that live object for a fresh request
 * and copies all five stored fields into it. Setters must be called before the request is built,
 * because the fields are read only at that moment. Any field whose setter was never called is
 * passed as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddMoneyBookersMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddMoneyBookersMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddMoneyBookersMethodAction extends AbstractAtomicRequestPerformer {

    private String accountId;
    private String beneficiaryName;
    private String comment;
    private String documentId;
    private String eMail;

    public AddMoneyBookersMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires the live object to be an AddMoneyBookersMethodLO, as produced by
        // constructLiveObject below; any other LiveObject type throws ClassCastException here.
        AddMoneyBookersMethodRequest request = ((AddMoneyBookersMethodLO) liveObject).newRequest();
        request.setAccountId(accountId);
        // The eMail field, filled only through seteMail, becomes the MoneyBookers e-mail of the
        // request.
        request.setMoneyBookersEmail(eMail);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddMoneyBookersMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Every setter returns this so calls chain, e.g.
     * setAccountId("a").seteMail("m").setComment("c") before the request is built.
     */
    public AddMoneyBookersMethodAction setAccountId(String accountId) {

        this.accountId = accountId;
        return this;
    }

    public AddMoneyBookersMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddMoneyBookersMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddMoneyBookersMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddMoneyBookersMethodAction seteMail(String eMail) {
        this.eMail = eMail;
        return this;
    }
}
