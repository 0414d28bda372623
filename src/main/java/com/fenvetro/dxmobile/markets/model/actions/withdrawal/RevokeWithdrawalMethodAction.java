/*
 * Builds a request that revokes a payment method for an account. Callers set the account id,
 * document id and method id through chained setters. constructActionRequest then copies those
 * values into a RevokePaymentMethodRequest made by the RevokeWithdrawalMethodLO that
 * constructLiveObject looks up or registers for the contract id.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.RevokePaymentMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.RevokeWithdrawalMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RevokeWithdrawalMethodAction extends AbstractAtomicRequestPerformer {

    public RevokeWithdrawalMethodAction(AtomicRequestContext context, LiveObjectListener loListener) {
        super(context, loListener);
    }

    /**
     * These values are read only when constructActionRequest runs, so the setters must be called
     * before then. Unset strings go out as null and an unset methodId goes out as 0.
     */
    private String accountId;
    private String documentId;
    private int methodId;

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        RevokePaymentMethodRequest request = ((RevokeWithdrawalMethodLO)liveObject).newRequest();

        request.setAccountId(accountId);
        request.setDocumentId(documentId);
        request.setPaymentMethodId(methodId);

        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String contractId, LiveObjectRegistry loRegistry) {
        return RevokeWithdrawalMethodLO.getInstance(loRegistry, contractId);
    }

    /**
     * Returns this so calls chain, e.g. action.setAccountId(a).setDocumentId(d).setMethodId(3); no
     * value is checked.
     */
    public RevokeWithdrawalMethodAction setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RevokeWithdrawalMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public RevokeWithdrawalMethodAction setMethodId(int method) {
        this.methodId = method;
        return this;
    }
}
