package com.alrovan.ipworks3ds.sdk;

/**
 * The parameters a challenge is started with. f stores the authentication response text that
 * e hands to the transaction.
 */
public class ChallengeParameters {
    private String acsTransactionID;
    private String acsRefNumber;
    private String threeDSServerTransactionID;
    private String threeDSRequestorAppURL;
    private String authenticationResponse;

    public String a() {
        return acsTransactionID;
    }

    public String b() {
        return acsRefNumber;
    }

    public String c() {
        return threeDSServerTransactionID;
    }

    public String d() {
        return threeDSRequestorAppURL;
    }

    public String e() {
        return authenticationResponse;
    }

    public void f(String authenticationResponse) {
        this.authenticationResponse = authenticationResponse;
    }
}
