/*
 * Builds a withdrawal submission. Plain setters store the account, amount, target currency and
 * payment method id. constructActionRequest copies them into a SubmitWithdrawalRequest created by
 * the SubmitWithdrawalLO that constructLiveObject looks up or registers for the contract id.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.SubmitWithdrawalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubmitWithdrawalAction extends AbstractAtomicRequestPerformer {

    public SubmitWithdrawalAction(AtomicRequestContext context, LiveObjectListener loListener) {
        super(context, loListener);
    }

    /**
     * These fields are read only when the request is built; unset values go out as null strings,
     * an amount of 0.0 and a method id of 0.
     */
    private String accountId;
    private double amount;
    private String ccyCode;
    private int methodId;

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        SubmitWithdrawalRequest request = ((SubmitWithdrawalLO)liveObject).newRequest();

        // The double amount is converted with LongDecimal.compose before it is stored on the
        // request.
        request.setAmount(LongDecimal.compose(amount));
        request.setAccountId(accountId);
        request.setPaymentMethodId(methodId);
        request.setTargetCurrencyCode(ccyCode);

        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String contractId, LiveObjectRegistry loRegistry) {
        return SubmitWithdrawalLO.getInstance(loRegistry, contractId);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The value is stored in ccyCode and sent as the target currency code.
     */
    public void setCurrencyCode(String currencyCode) {
        this.ccyCode = currencyCode;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }
}
