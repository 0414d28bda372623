/*
 * Carries the details of a partner company change that Gson fills from JSON: current and new
 * company names, their name keys and regulation types, plus the companyMismatch and isRestricted
 * flags. No field has an initializer, so an absent string key stays null and an absent flag stays
 * false.
 */
package com.fenvetro.dxmobile.cosmos.rest.model.companychange;

import com.google.gson.annotations.SerializedName;

public class CompanyChangeDetailsModel {

    /**
     * Each SerializedName repeats the field's name, which pins the JSON key so renaming the Java
     * field does not change what is read.
     */
    @SerializedName("currentPartnerCompanyName")
    private String currentPartnerCompanyName;

    @SerializedName("currentPartnerCompanyNameKey")
    private String currentPartnerCompanyNameKey;

    @SerializedName("currentRegulationType")
    private String currentRegulationType;

    @SerializedName("newPartnerCompanyName")
    private String newPartnerCompanyName;

    @SerializedName("newPartnerCompanyNameKey")
    private String newPartnerCompanyNameKey;

    @SerializedName("newRegulationType")
    private String newRegulationType;

    @SerializedName("companyMismatch")
    private boolean companyMismatch;

    /**
     * The JSON key keeps the "is" prefix; the getter isRestricted() and the setter setRestricted
     * follow the Java boolean naming instead.
     */
    @SerializedName("isRestricted")
    private boolean isRestricted;

    public String getCurrentPartnerCompanyName() {
        return currentPartnerCompanyName;
    }

    public String getCurrentPartnerCompanyNameKey() {
        return currentPartnerCompanyNameKey;
    }

    public String getCurrentRegulationType() {
        return currentRegulationType;
    }

    public String getNewPartnerCompanyName() {
        return newPartnerCompanyName;
    }

    public String getNewPartnerCompanyNameKey() {
        return newPartnerCompanyNameKey;
    }

    public String getNewRegulationType() {
        return newRegulationType;
    }

    public boolean isCompanyMismatch() {
        return companyMismatch;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    /**
     * Setters only change values after parsing; Gson writes the fields directly by reflection and
     * does not call them.
     */
    public void setCompanyMismatch(boolean companyMismatch) {
        this.companyMismatch = companyMismatch;
    }

    public void setCurrentPartnerCompanyName(String currentPartnerCompanyName) {
        this.currentPartnerCompanyName = currentPartnerCompanyName;
    }

    public void setCurrentPartnerCompanyNameKey(String currentPartnerCompanyNameKey) {
        this.currentPartnerCompanyNameKey = currentPartnerCompanyNameKey;
    }

    public void setCurrentRegulationType(String currentRegulationType) {
        this.currentRegulationType = currentRegulationType;
    }

    public void setNewPartnerCompanyName(String newPartnerCompanyName) {
        this.newPartnerCompanyName = newPartnerCompanyName;
    }

    public void setNewPartnerCompanyNameKey(String newPartnerCompanyNameKey) {
        this.newPartnerCompanyNameKey = newPartnerCompanyNameKey;
    }

    public void setNewRegulationType(String newRegulationType) {
        this.newRegulationType = newRegulationType;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }
}
