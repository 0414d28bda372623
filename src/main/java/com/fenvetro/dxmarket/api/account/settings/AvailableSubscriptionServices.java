/*
 * Defines ten string identifiers, an email and an SMS variant for each of five topics.
 */
package com.fenvetro.dxmarket.api.account.settings;

public class AvailableSubscriptionServices {

    /**
     * Each value is a lower-case hyphenated topic followed by an -email or -sms suffix.
     */
    public static final String MARKETS_REVIEW_EMAIL   = "markets-review-email";
    public static final String MARKETS_REVIEW_SMS     = "markets-review-sms";
    public static final String PLATFORM_UPDATES_EMAIL = "platform-updates-email";
    public static final String PLATFORM_UPDATES_SMS   = "platform-updates-sms";
    public static final String PROMOTIONS_EMAIL       = "promotions-email";
    public static final String PROMOTIONS_SMS         = "promotions-sms";
    public static final String EDUCATION_EMAIL        = "education-email";
    public static final String EDUCATION_SMS          = "education-sms";
    public static final String MARGIN_CALL_EMAIL      = "margin-call-email";
    public static final String MARGIN_CALL_SMS        = "margin-call-sms";

}
