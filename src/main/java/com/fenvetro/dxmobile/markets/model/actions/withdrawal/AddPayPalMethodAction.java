/*
 * Gathers a PayPal e-mail, a beneficiary name, a comment and a document id, then turns them into
 * an AddPayPalMethodRequest. constructLiveObject fetches the AddPayPalMethodLO for an id from the
 * registry. constructActionRequest gets a fresh request from that live object and copies all four
 * fields into it. Values are read only when the request is built, so they must be set beforehand.
 * A missing value is passed as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPayPalMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddPayPalMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddPayPalMethodAction extends AbstractAtomicRequestPerformer {

    private String beneficiaryName;
    private String comment;
    private String documentId;
    private String email;

    public AddPayPalMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The live object must be an AddPayPalMethodLO, as produced by constructLiveObject; any
        // other type throws ClassCastException.
        AddPayPalMethodRequest request = ((AddPayPalMethodLO) liveObject).newRequest();

        request.setEmail(email);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);

        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddPayPalMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Returns this so setters chain, e.g. setEmail("e").setBeneficiaryName("b"); repeated calls
     * keep the last value.
     */
    public AddPayPalMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddPayPalMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddPayPalMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddPayPalMethodAction setEmail(String email) {
        this.email = email;
        return this;
    }
}
