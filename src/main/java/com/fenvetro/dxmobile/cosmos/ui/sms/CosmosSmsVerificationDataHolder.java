/*
 * Holds the state for the SMS phone-verification screen: the phone number and country code, which
 * the controller stores only after a code was sent successfully, a bonus code, and a flag that
 * decides whether special offers open after verification.
 */
package com.fenvetro.dxmobile.cosmos.ui.sms;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class CosmosSmsVerificationDataHolder extends DataHolder {

    private String phone;
    /**
     * Stays 0 until setCountryCode is called.
     */
    private int countryCode;
    private String bonusCode;
    /**
     * Defaults to false, so unless a caller sets it, a successful verification just closes the
     * screen.
     */
    private boolean showBonusOffersAfterPhoneVerification = false;

    public CosmosSmsVerificationDataHolder(DXMarketApplication app) {
        super(app);
    }

    public String getBonusCode() {
        return bonusCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isShowBonusOffersAfterPhoneVerification() {
        return showBonusOffersAfterPhoneVerification;
    }

    public void setBonusCode(String bonusCode) {
        this.bonusCode = bonusCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowBonusOffersAfterPhoneVerification(boolean showBonusOffersAfterPhoneVerification) {
        this.showBonusOffersAfterPhoneVerification = showBonusOffersAfterPhoneVerification;
    }
}
