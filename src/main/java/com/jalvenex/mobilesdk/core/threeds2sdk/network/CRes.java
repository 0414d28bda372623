/*
 * Carries the sixteen fields of a challenge response, which Gson fills by reflection from the JSON
 * keys named in SerializedName, so a field can be renamed without changing the wire format. Every
 * field but messageExtension is a String, the counter included.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.network;

import com.google.gson.annotations.SerializedName;

/**
 * Challenge response message (CRes) of the ACS, the answer to a {@link CReq}.
 */
public class CRes {

    @SerializedName("acsTransID")
    private String acsTransID;

    @SerializedName("challengeCompletionInd")
    private String challengeCompletionInd;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("messageVersion")
    private String messageVersion;

    @SerializedName("sdkTransID")
    private String sdkTransID;

    @SerializedName("threeDSServerTransID")
    private String threeDSServerTransID;

    @SerializedName("transStatus")
    private String transStatus;

    @SerializedName("acsCounterAtoS")
    private String acsCounterAtoS;

    @SerializedName("acsUiType")
    private String acsUiType;

    @SerializedName("challengeInfoHeader")
    private String challengeInfoHeader;

    @SerializedName("challengeInfoText")
    private String challengeInfoText;

    @SerializedName("challengeInfoLabel")
    private String challengeInfoLabel;

    @SerializedName("submitAuthenticationLabel")
    private String submitAuthenticationLabel;

    @SerializedName("resendInformationLabel")
    private String resendInformationLabel;

    @SerializedName("acsHTML")
    private String acsHTML;

    /**
     * Typed as Object, so Gson accepts any JSON here: objects become maps, arrays become lists and
     * numbers become doubles.
     */
    @SerializedName("messageExtension")
    private Object messageExtension;
}
