/*
 * JSON payload whose opcode and contentType are fixed to ESP_OPEN and PUSH while the caller
 * supplies the user, promotion and content IDs; @SerializedName keeps the Gson keys even if the
 * fields are renamed.
 */
package com.fenvetro.dxmobile.cosmos.firebase;

import com.google.gson.annotations.SerializedName;

public class PromotionData {
    @SerializedName("opcode")
    final String opcode;
    @SerializedName("contentType")
    final String contentType;
    @SerializedName("userId")
    final String userId;
    @SerializedName("promotionId")
    final String promotionId;
    @SerializedName("contentId")
    final String contentId;

    public PromotionData(String userId, String promotionId, String contentId) {
        opcode = "ESP_OPEN";
        contentType = "PUSH";
        this.userId = userId;
        this.promotionId = promotionId;
        this.contentId = contentId;
    }
}
