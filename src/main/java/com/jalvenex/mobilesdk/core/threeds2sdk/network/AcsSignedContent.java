/*
 * Gson-parsed holder for a URL and two key objects; each JSON object lands in a Map<String,
 * Object>, where Gson stores numbers as Double.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk.network;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class AcsSignedContent {
    @SerializedName("acsURL")
    private String acsURL;

    @SerializedName("acsEphemPubKey")
    private Map<String, Object> acsEphemPubKey;

    @SerializedName("sdkEphemPubKey")
    private Map<String, Object> sdkEphemPubKey;

    public Map getAcsEphemPubKey() {
        return acsEphemPubKey;
    }

    public String getAcsURL() {
        return acsURL;
    }
}
