package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpModeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpTOVisitor;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

public class MarketsSignUpTO extends DiffableObject implements CustomSerializable {
    private MarketsSignUpModeEnum mode = MarketsSignUpModeEnum.UNKNOWN;

    // Dispatches this object to the visitor according to the sign-up mode.
    public void visitWith(MarketsSignUpTOVisitor visitor) {
        // Calling equals on the constant means a null mode cannot throw. UNKNOWN, the default, or
        // any other unlisted mode calls no visitor method.
        if (MarketsSignUpModeEnum.SHORT.equals(mode)) {
            visitor.visitShortRegistration(this);
        } else if (MarketsSignUpModeEnum.FULL.equals(mode)) {
            visitor.visitFullRegistration(this);
        } else if (MarketsSignUpModeEnum.PARTIAL.equals(mode)) {
            visitor.visitPartialRegistration(this);
        }
    }
}
