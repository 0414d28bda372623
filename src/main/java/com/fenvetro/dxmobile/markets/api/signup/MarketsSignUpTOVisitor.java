/*
 * Declares one callback for each registration kind, short, full and partial, and each receives the
 * sign-up transfer object.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;

public interface MarketsSignUpTOVisitor {

    public abstract void visitShortRegistration(MarketsSignUpTO signUpTO);

    public abstract void visitFullRegistration(MarketsSignUpTO signUpTO);

    public abstract void visitPartialRegistration(MarketsSignUpTO signUpTO);
}
