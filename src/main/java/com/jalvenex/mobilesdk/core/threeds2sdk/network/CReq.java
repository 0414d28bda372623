/*
 * Mutable data holder for a challenge request message whose fields Gson maps to and from JSON by
 * the keys in @SerializedName, so renaming a Java field does not change the wire key. Callers fill
 * it through setters and hand it to Gson; only the transaction IDs and message version have
 * getters, so those are the values other code can read back. Every field is a reference type, so a
 * field never set stays null, and Gson by default omits null fields when writing.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.network;

import com.google.gson.annotations.SerializedName;

public class CReq {

    /**
     * Wire keys must match the JSON exactly, including case, since Gson matches names literally.
     */
    @SerializedName("acsTransID")
    private String acsTransID;

    @SerializedName("challengeCancel")
    private String challengeCancel;

    @SerializedName("challengeDataEntry")
    private String challengeDataEntry;

    @SerializedName("challengeHTMLDataEntry")
    private String challengeHTMLDataEntry;

    @SerializedName("challengeNoEntry")
    private String challengeNoEntry;

    @SerializedName("challengeWindowSize")
    private String challengeWindowSize;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("messageVersion")
    private String messageVersion;

    /**
     * Boxed Boolean rather than boolean so it can be left null and dropped from the JSON; a
     * primitive would always be written, as false when unset.
     */
    @SerializedName("oobContinue")
    private Boolean oobContinue;

    @SerializedName("resendChallenge")
    private String resendChallenge;

    @SerializedName("threeDSServerTransID")
    private String threeDSServerTransID;

    @SerializedName("whitelistingDataEntry")
    private String whitelistingDataEntry;

    /**
     * Held as a String, so any formatting the counter needs is done by the caller before setting
     * it.
     */
    @SerializedName("sdkCounterStoA")
    private String sdkCounterStoA;

    @SerializedName("sdkTransID")
    private String sdkTransID;

    @SerializedName("threeDSRequestorAppURL")
    private String threeDSRequestorAppURL;

    @SerializedName("messageExtension")
    private String messageExtension;

    /**
     * Only these four values are exposed for reading; the other fields can be written but not read
     * back through this class.
     */
    public String getAcsTransID() {
        return acsTransID;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public void setChallengeCancel(String challengeCancel) {
        this.challengeCancel = challengeCancel;
    }

    public void setChallengeDataEntry(String challengeDataEntry) {
        this.challengeDataEntry = challengeDataEntry;
    }

    public void setChallengeHTMLDataEntry(String challengeHTMLDataEntry) {
        this.challengeHTMLDataEntry = challengeHTMLDataEntry;
    }

    public void setChallengeNoEntry(String challengeNoEntry) {
        this.challengeNoEntry = challengeNoEntry;
    }

    public void setChallengeWindowSize(String challengeWindowSize) {
        this.challengeWindowSize = challengeWindowSize;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setOobContinue(Boolean oobContinue) {
        this.oobContinue = oobContinue;
    }

    public void setResendChallenge(String resendChallenge) {
        this.resendChallenge = resendChallenge;
    }

    public void setSdkCounterStoA(String sdkCounterStoA) {
        this.sdkCounterStoA = sdkCounterStoA;
    }

    public void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    public void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public void setWhitelistingDataEntry(String whitelistingDataEntry) {
        this.whitelistingDataEntry = whitelistingDataEntry;
    }
}
