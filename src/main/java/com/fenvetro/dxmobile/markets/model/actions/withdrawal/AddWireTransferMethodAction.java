/*
 * Collects bank wire details and builds an AddWireTransferMethodRequest from them. Those details
 * are the ABA/SWIFT code, account id and number, bank address, name and country, IBAN, beneficiary
 * name, comment and document id. constructLiveObject gets the AddWireTransferMethodLO for an id
 * from the registry. constructActionRequest asks it for an empty request and copies all ten fields
 * across. The class does not check that any field is filled, so every setter left uncalled sends
 * null. All values must be set before the request is built, because they are read only then.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.AddWireTransferMethodRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.AddWireTransferMethodLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AddWireTransferMethodAction extends AbstractAtomicRequestPerformer {

    private String abaSwift;
    private String accountId;
    private String accountNumber;
    private String bankAddress;
    private String bankCountry;
    private String bankName;
    private String beneficiaryName;
    private String comment;
    private String documentId;
    private String iban;

    public AddWireTransferMethodAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Only an AddWireTransferMethodLO, as returned by constructLiveObject, passes this cast;
        // any other type throws ClassCastException.
        AddWireTransferMethodRequest request = ((AddWireTransferMethodLO) liveObject).newRequest();
        // Each field goes to the setter with the matching name, so the order of these calls does
        // not change the content of the request.
        request.setAbaSwift(abaSwift);
        request.setAccountId(accountId);
        request.setAccountNumber(accountNumber);
        request.setBankAddress(bankAddress);
        request.setBankName(bankName);
        request.setBankCountry(bankCountry);
        request.setIban(iban);
        request.setBeneficiaryName(beneficiaryName);
        request.setComment(comment);
        request.setDocumentId(documentId);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return AddWireTransferMethodLO.getInstance(registry, id);
    }

    /**
     * Returns the stored document id, or null if setDocumentId was never called.
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Every setter returns this, e.g. setAbaSwift("s").setIban("i").setBankName("b"); calling one
     * again replaces the earlier value.
     */
    public AddWireTransferMethodAction setAbaSwift(String abaSwift) {
        this.abaSwift = abaSwift;
        return this;
    }

    public AddWireTransferMethodAction setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public AddWireTransferMethodAction setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public AddWireTransferMethodAction setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
        return this;
    }

    public AddWireTransferMethodAction setBankCountry(String bankCountry) {
        this.bankCountry = bankCountry;
        return this;
    }

    public AddWireTransferMethodAction setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public AddWireTransferMethodAction setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
        return this;
    }

    public AddWireTransferMethodAction setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public AddWireTransferMethodAction setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public AddWireTransferMethodAction setIban(String iban) {
        this.iban = iban;
        return this;
    }
}
