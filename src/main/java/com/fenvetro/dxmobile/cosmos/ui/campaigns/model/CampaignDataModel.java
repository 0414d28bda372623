/*
 * Read-only holder for one campaign's settings, exposed only through getters that each return one
 * field unchanged. No field is assigned inside the class, so all values are set from outside it. A
 * model whose id is empty counts as empty.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.model;

import com.fenvetro.dxmarket.client.util.TextUtils;

public class CampaignDataModel {
    private String id;
    private int priority;
    private int displayInterval;
    private int displayCount;
    private int opacity;
    private int marginHeight;
    private int height;
    private int width;
    private String action;
    private String openTicketId;
    private String actionUrl;
    private String imageUrl;
    private boolean firstLogin;
    private boolean closeButton;
    private int closeButtonDelay;
    private int duration;
    private long campaignStartDate;
    private String campaignContentType;
    private int delayedDisplay;

    public String getAction() {
        return action;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getCampaignContentType() {
        return campaignContentType;
    }

    public long getCampaignStartDate() {
        return campaignStartDate;
    }

    public int getCloseButtonDelay() {
        return closeButtonDelay;
    }

    /**
     * The getter name differs from the field: it returns delayedDisplay.
     */
    public int getDelayedDisplayTime() {
        return delayedDisplay;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getDisplayInterval() {
        return displayInterval;
    }

    /**
     * Widens the int field to long, so callers get the same value in a wider type.
     */
    public long getDuration() {
        return duration;
    }

    public boolean getFirstLoginDisplay() {
        return firstLogin;
    }

    /**
     * Returns the raw height field with no scaling or range check; getWidthPercentage does the
     * same with width.
     */
    public int getHeightPercentage() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImageURL() {
        return imageUrl;
    }

    public int getMarginHeight() {
        return marginHeight;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getOpenTicketId() {
        return openTicketId;
    }

    public int getPriority() {
        return priority;
    }

    public int getWidthPercentage() {
        return width;
    }

    public boolean isCloseButton() {
        return closeButton;
    }

    /**
     * Emptiness rests on id alone, through TextUtils.isEmpty, and every other field is ignored. A
     * model with settings but no id still counts as empty.
     */
    public boolean isEmprty() {
        return TextUtils.isEmpty(id);
    }
}
