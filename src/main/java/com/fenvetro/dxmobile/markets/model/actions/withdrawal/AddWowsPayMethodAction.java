/*
 * Gathers a bank name, a card name, a card number, a remark, a comment and a document id for a
 * WowsPay withdrawal method and builds an AddWowsPayMethodRequest. constructLiveObject fetches the
 * AddWowsPayMethodLO for an id from the registry. constructActionRequest gets a fresh request from
 * it and copies all six fields. The fields are read only when the request is built, so setters
 * must run first. Any field left unset travels as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWowsPayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddWowsPayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddWowsPayMethodAction extends AbstractAtomicRequestPerformer {

    private String bankName;
    private String cardName;
    private String cardNumber;
    private String comment;
    private String documentId;
    private String remark;

    public AddWowsPayMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The live object must be an AddWowsPayMethodLO, as constructLiveObject returns; any other
        // type throws ClassCastException.
        AddWowsPayMethodRequest request = ((AddWowsPayMethodLO) liveObject).newRequest();

        request.setBankName(bankName);
        request.setCardName(cardName);
        request.setCardNumber(cardNumber);
        // The remark and the comment are two separate fields, each copied to its own request
        // setter.
        request.setRemark(remark);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddWowsPayMethodLO.getInstance(registry, id);
    }

    public String getDocumentId() {
        return documentId;
    }

    /**
     * Setters return this for chaining, e.g. setBankName("b").setCardNumber("n").setRemark("r").
     */
    public AddWowsPayMethodAction setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public AddWowsPayMethodAction setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public AddWowsPayMethodAction setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public AddWowsPayMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddWowsPayMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddWowsPayMethodAction setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
