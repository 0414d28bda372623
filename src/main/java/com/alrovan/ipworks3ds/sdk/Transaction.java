/*
 * A transaction supplies the parameters for the authentication request and starts a challenge
 * whose outcome goes to a ChallengeStatusReceiver. close releases it. Both calls that produce data
 * can throw SDKRuntimeException.
 */
package com.alrovan.ipworks3ds.sdk;

import android.app.Activity;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import com.alrovan.ipworks3ds.sdk.exception.SDKRuntimeException;

/**
 * One 3DS transaction, created by ThreeDS2Service.createTransaction.
 */
public interface Transaction {
    AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException;

    void doChallenge(Activity activity, ChallengeParameters challengeParameters,
                     ChallengeStatusReceiver challengeStatusReceiver, int timeOut)
            throws InvalidInputException, SDKRuntimeException;

    void close();
}
