/*
 * Keeps an email, a beneficiary name, a comment and a document id in a DataHolder tied to the
 * application. Setters store whatever they are given, and clear resets every field to the empty
 * string.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AddSkrillDataHolder extends DataHolder {
    private String email = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * Left null at construction, unlike the other three fields, so getDocumentId returns null
     * until setDocumentId or clear is called.
     */
    private String documentId;

    public AddSkrillDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Empties all four fields; documentId moves from null to the empty string here, so code
     * reading it after clear sees an empty value rather than null.
     */
    @Override
    public void clear() {
        email = "";
        beneficiaryName = "";
        comment = "";
        documentId = "";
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

    public String getEmail() {
        return email;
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

    public void setEmail(String email) {
        this.email = email;
    }
}
