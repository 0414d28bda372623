package com.alrovan.ipworks3ds.sdk;

/**
 * The SDK-generated values the 3DS Server needs for the authentication request of a transaction.
 */
public interface AuthenticationRequestParameters {
    String getSDKTransactionID();

    String getSDKAppID();

    String getSDKReferenceNumber();

    String getAuthRequest();
}
