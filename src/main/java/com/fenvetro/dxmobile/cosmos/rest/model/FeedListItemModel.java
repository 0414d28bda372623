/*
 * Holds one feed entry that Gson fills from JSON and that both list actions return. The alternate
 * keys let either of two JSON shapes fill the same fields: "_id" or "ref" for the id, and
 * "publish_date" or "publicationTime" for the date. Every field starts as an empty string, so a
 * key absent from the JSON leaves "" rather than null.
 */
package com.fenvetro.dxmobile.cosmos.rest.model;

import com.google.gson.annotations.SerializedName;

public class FeedListItemModel {

    @SerializedName(value = "_id", alternate = "ref")
    private String id = "";

    /**
     * The date stays the raw JSON string; nothing here parses or validates it.
     */
    @SerializedName(value = "publish_date", alternate = "publicationTime")
    private String publishDate = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("source")
    private String source = "";

    /**
     * The JSON key "text" fills the field named content.
     */
    @SerializedName("text")
    private String content = "";

    @SerializedName("wire")
    private String wire = "";

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWire() {
        return this.wire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWire(String wire) {
        this.wire = wire;
    }

}
