/*
 * Parcelable holder for one push's title, body, link, image URL and subscriber, promotion and
 * content IDs, passed between components as an intent extra. The Parcel constructor and
 * writeToParcel use the same field order: title, body, url, imageUrl, subscriberId, promotionId,
 * contentId. A field added to one must be added at the same position in the other.
 */
package com.fenvetro.dxmobile.cosmos.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvetro.dxmarket.client.util.TextUtils;

public class NotificationData implements Parcelable {

    private String url;
    private String title;
    private String body;
    private String imageUrl;
    private String subscriberId;
    private String promotionId;
    private String contentId;


    public NotificationData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch would silently put
     * values into the wrong fields.
     */
    protected NotificationData(Parcel in) {
        title = in.readString();
        body = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        subscriberId = in.readString();
        promotionId = in.readString();
        contentId = in.readString();
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * True only when all three IDs are non-empty according to the client TextUtils; a single null
     * or empty ID gives false.
     */
    public boolean isAvailableForSolitics() {
        return !TextUtils.isEmpty(subscriberId) && !TextUtils.isEmpty(promotionId) && !TextUtils.isEmpty(contentId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(subscriberId);
        dest.writeString(promotionId);
        dest.writeString(contentId);
    }
}
