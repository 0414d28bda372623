/*
 * Builds an AddZotaPayMethodRequest from a beneficiary name, a comment and a phone number.
 * constructLiveObject looks up the AddZotaPayMethodLO for an id in the registry.
 * constructActionRequest fills a new request from that live object. This class sets no document id
 * on the request. Values must be supplied before the request is built, and any that are missing
 * are sent as null.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddZotaPayMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddZotaPayMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddZotaPayMethodAction extends AbstractAtomicRequestPerformer {

    private String beneficiaryName;
    private String comment;
    private String phoneNumber;

    public AddZotaPayMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast succeeds only for an AddZotaPayMethodLO, the type constructLiveObject returns.
        AddZotaPayMethodRequest request = ((AddZotaPayMethodLO) liveObject).newRequest();

        request.setComment(comment);
        request.setBeneficiaryName(beneficiaryName);
        // The phoneNumber field is sent through the request's setPhone.
        request.setPhone(phoneNumber);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddZotaPayMethodLO.getInstance(registry, id);
    }


    /**
     * Each setter returns this so calls chain; the last value set wins.
     */
    public AddZotaPayMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddZotaPayMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddZotaPayMethodAction setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
}
