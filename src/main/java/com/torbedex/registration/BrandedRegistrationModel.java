/*
 * Registration model that writes a promotion code into the sign-up object held in its inherited
 * marketsSignUpTO field.
 */
package com.torbedex.registration;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;

public class BrandedRegistrationModel extends RegistrationModel {

    public BrandedRegistrationModel(MarketsSignUpTO to) {
        super(to);
    }

    public void applyPromotionCode(String code) {
        marketsSignUpTO.setPromotionCode(code);
    }
}
