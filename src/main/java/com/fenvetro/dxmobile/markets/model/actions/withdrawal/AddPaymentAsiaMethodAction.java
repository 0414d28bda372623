/*
 * Builds an AddPaymentAsiaMethodRequest from a bank name, a bank user name, a comment and a
 * document id set through chained setters. constructLiveObject fetches the AddPaymentAsiaMethodLO
 * for an id from the registry. constructActionRequest uses that live object to create a request
 * and copies the four fields into it. The document id can be set here but not read back through
 * this class. Unset fields are passed as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddPaymentAsiaMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddPaymentAsiaMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddPaymentAsiaMethodAction extends AbstractAtomicRequestPerformer {

    private String bankName;
    private String bankUserName;
    private String comment;
    private String documentId;

    public AddPaymentAsiaMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast requires an AddPaymentAsiaMethodLO, which is what constructLiveObject returns;
        // other types throw ClassCastException.
        AddPaymentAsiaMethodRequest request = ((AddPaymentAsiaMethodLO) liveObject).newRequest();

        request.setComment(comment);
        request.setBankName(bankName);
        request.setBankUserName(bankUserName);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddPaymentAsiaMethodLO.getInstance(registry, id);
    }


    /**
     * Setters return this for chaining and must run before the request is built, since the fields
     * are read only then.
     */
    public AddPaymentAsiaMethodAction setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public AddPaymentAsiaMethodAction setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
        return this;
    }

    public AddPaymentAsiaMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddPaymentAsiaMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }
}
