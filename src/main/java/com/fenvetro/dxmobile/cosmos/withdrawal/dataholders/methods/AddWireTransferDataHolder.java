/*
 * Collects bank transfer details in a DataHolder tied to the application: an account number, a
 * bank name and address, a country, an IBAN, an ABA/SWIFT code, a beneficiary, a comment and a
 * document id. Text fields start empty and the country starts as MarketsCountryEnum.UNKNOWN, so a
 * fresh holder reads as unfilled. Setters store values as given, and clear sets every field back
 * to empty or UNKNOWN.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;

public class AddWireTransferDataHolder extends DataHolder {
    private String accountNumber = "";
    private String bankName = "";
    private String bankAddress = "";
    /**
     * Starts as UNKNOWN rather than null, so getBankCountry returns a constant until a country is
     * chosen. setBankCountry does no check and can still store null.
     */
    private MarketsCountryEnum bankCountry = MarketsCountryEnum.UNKNOWN;
    private String iban = "";
    private String abaSwift = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * This is the only field with no initial value; it stays null until setDocumentId or clear
     * runs.
     */
    private String documentId;


    public AddWireTransferDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Resets all nine fields, in an order different from their declaration. The order has no
     * effect because each assignment is independent. bankCountry returns to UNKNOWN, and every
     * other field becomes the empty string, including documentId, which began as null.
     */
    @Override
    public void clear() {
        bankName = "";
        accountNumber = "";
        bankCountry = MarketsCountryEnum.UNKNOWN;
        iban = "";
        abaSwift = "";
        beneficiaryName = "";
        comment = "";
        bankAddress = "";
        documentId = "";
    }

    public String getAbaSwift() {
        return abaSwift;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public MarketsCountryEnum getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getIban() {
        return iban;
    }

    public void setAbaSwift(String abaSwift) {
        this.abaSwift = abaSwift;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankCountry(MarketsCountryEnum bankCountry) {
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
