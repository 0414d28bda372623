/*
 * Holds four text values, an id, a beneficiary name, a comment and a document id, in a DataHolder
 * bound to the application. Setters overwrite them without checks, and clear empties them all.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class AddNetellerDataHolder extends DataHolder {
    private String id = "";
    private String beneficiaryName = "";
    private String comment = "";
    /**
     * This is the only field with no initial value, so getDocumentId returns null until
     * setDocumentId or clear runs.
     */
    private String documentId;

    public AddNetellerDataHolder(DXMarketApplication application) {
        super(application);
    }

    /**
     * Sets all four fields to the empty string, documentId included, so after clear no getter
     * returns null unless a setter later stores null.
     */
    @Override
    public void clear() {
        id = "";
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

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }
}
