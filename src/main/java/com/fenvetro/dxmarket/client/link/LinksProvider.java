/*
 * Gives access to brand names, the support email, contact pages and a set of legal, policy and
 * help documents. Each accessor is a no-argument String getter. The values come from whichever
 * class implements the interface.
 */
package com.fenvetro.dxmarket.client.link;

public interface LinksProvider {
    String getBrandName();
    String getHttpBrand();
    String getNoHttpBrand();

    String getSupportEmail();

    String getContactUs();
    String getContactUsFundedClient();

    String getLeverageBenefitsAndRisk();
    String getLegalDocuments();
    String getGDPRCookies();
    String getGDPRPrivacy();
    String getBonusTermsAndConditions();
    String getRiskDisclosureStatement();
    String getPrivacyPolicyStatement();
    String getInvestmentServicesAgreement();
    String getLeverageProfilesPerInstrument();
    String getClientsCategorization();
    String getPoliticallyExposedPersonInfo();
    String getConflictInterestPolicy();
    String getTradingAnnouncement();
    String getTradeGuard();
    String getTermsAndConditions();
    String getFatca();
    String getCRS();
    String getTinInfo();
    String getFaq();
}
