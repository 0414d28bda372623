/*
 * Defines the string keys for subscription services, one for each pair of topic and channel. There
 * are five topics (education, margin call, market reviews, platform update, promotion), each with
 * an Email key and an SMS key, and every value follows the pattern Notifications-Topic-Channel.
 */
package com.fenvetro.dxmarket.api.account.settings;

public class SubscriptionServices {

	/**
	 * Email subscription services
	 */
	public static final String NOTIFICATIONS_EDUCATION_EMAIL = "Notifications-Education-Email";
	public static final String NOTIFICATIONS_MARGIN_CALL_EMAIL = "Notifications-MarginCall-Email";
	public static final String NOTIFICATIONS_MARKET_REVIEWS_EMAIL = "Notifications-MarketReviews-Email";
	public static final String NOTIFICATIONS_PLATFORM_UPDATE_EMAIL = "Notifications-PlatformUpdate-Email";
	public static final String NOTIFICATIONS_PROMOTION_EMAIL = "Notifications-Promotion-Email";


	/**
	 * SMS subscription services
	 */
	public static final String NOTIFICATIONS_EDUCATION_SMS = "Notifications-Education-SMS";
	/**
	 * Each SMS value matches its Email counterpart except for the final segment.
	 */
	public static final String NOTIFICATIONS_MARGIN_CALL_SMS = "Notifications-MarginCall-SMS";
	public static final String NOTIFICATIONS_MARKET_REVIEWS_SMS = "Notifications-MarketReviews-SMS";
	public static final String NOTIFICATIONS_PLATFORM_UPDATE_SMS = "Notifications-PlatformUpdate-SMS";
	public static final String NOTIFICATIONS_PROMOTION_SMS = "Notifications-Promotion-SMS";

}
