/*
 * Holds only string constants, eighteen of them, forming a grid of six topics by three channels:
 * email, sms and push. Each value is the topic in lower case joined by a hyphen to the channel
 * suffix, for example "margin-call" plus "-sms" gives "margin-call-sms". The class has no methods,
 * so callers just read the constants.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

/**
 * Ids of the available subscription services, one per notification topic and communication type.
 */
public class AvailableSubscriptionServices {

    //for communication by email
    public static final String NEWS_ANNOUNCEMENTS_EMAIL = "news-announcements-email";
    /**
     * Every constant in a block ends with that block's channel suffix, so adding a topic means
     * adding one line to each of the three blocks to keep the grid complete.
     */
    public static final String MARGIN_CALL_EMAIL = "margin-call-email";
    public static final String MARKETS_REVIEW_EMAIL = "markets-review-email";
    public static final String EDUCATION_EMAIL = "education-email";
    public static final String PLATFORM_UPDATES_EMAIL = "platform-updates-email";
    public static final String PROMOTIONS_EMAIL = "promotions-email";

    //for communication by sms
    public static final String NEWS_ANNOUNCEMENTS_SMS = "news-announcements-sms";
    public static final String MARGIN_CALL_SMS = "margin-call-sms";
    public static final String MARKETS_REVIEW_SMS = "markets-review-sms";
    public static final String EDUCATION_SMS = "education-sms";
    public static final String PLATFORM_UPDATES_SMS = "platform-updates-sms";
    public static final String PROMOTIONS_SMS = "promotions-sms";

    //for communication by push notifications
    public static final String NEWS_ANNOUNCEMENTS_PUSH = "news-announcements-push";
    public static final String MARGIN_CALL_PUSH = "margin-call-push";
    public static final String MARKETS_REVIEW_PUSH = "markets-review-push";
    public static final String EDUCATION_PUSH = "education-push";
    public static final String PLATFORM_UPDATES_PUSH = "platform-updates-push";
    public static final String PROMOTIONS_PUSH = "promotions-push";
}
