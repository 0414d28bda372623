/*
 * Declares one callback that takes a MarketsSignUpTO to send onward.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.listeners;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;

public interface SignUpDataSendListener {
    void sendDataToGateway(MarketsSignUpTO signUpTO);
}
