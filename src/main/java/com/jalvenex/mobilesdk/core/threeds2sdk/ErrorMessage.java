/*
 * Holds the ten string fields of a 3-D Secure error message, which Gson writes and reads by
 * reflection under the JSON keys named in SerializedName, so renaming a field keeps the wire
 * format while editing an annotation changes it.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk;

import com.google.gson.annotations.SerializedName;

/**
 * 3-D Secure error message (Erro), sent to and received from the ACS.
 */
class ErrorMessage {

    @SerializedName("threeDSServerTransID")
    private String threeDSServerTransID;

    @SerializedName("acsTransID")
    private String acsTransID;

    @SerializedName("sdkTransID")
    private String sdkTransID;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorComponent")
    private String errorComponent;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("errorDetail")
    private String errorDetail;

    @SerializedName("errorMessageType")
    private String errorMessageType;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("messageVersion")
    private String messageVersion;
}
