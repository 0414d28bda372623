/*
 * Defines each notification feature with a weight, a name and an optional description string
 * resource, and three spellings of its key: a hyphenated id, an underscored event type and a
 * PascalCase attribute name. Some features also carry a subscription group key, which is null
 * otherwise. findByNotificationKey recovers a feature from any string that contains its hyphenated
 * id and falls back to UNSUPPORTED.
 */
package ua.ralnorex.cosmos.ui.notification.settings.types

import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class NotificationFeature(
    @StringRes val weight: Int,
    @StringRes val featureNameStringRes: Int,
    @StringRes val featureDescStringRes: Int = 0,
    val featureId: String,
    val featureEventType: String,
    val featureAttributeString: String,
    val subscriptionGroupsKeys: String? = null,
) {
    /**
     * The first three features belong to PLATFORM_NOTIFICATIONS. Their weights run from 10 to 30
     * in steps of 10, and they have no description or subscription group key.
     */
    NEWS_ANNOUNCEMENTS(
        weight = 10,
        featureNameStringRes = R.string.VM,
        featureId = "news-announcements",
        featureEventType = "news_announcements",
        featureAttributeString = "NewsAnnouncements"
    ),
    MARGIN_CALL(
        weight = 20,
        featureNameStringRes = R.string.QM,
        featureId = "margin-call",
        featureEventType = "margin_call",
        featureAttributeString = "MarginCall"
    ),
    PLATFORM_UPDATES(
        weight = 30,
        featureNameStringRes = R.string.ZM,
        featureId = "platform-updates",
        featureEventType = "platform_updates",
        featureAttributeString = "PlatformUpdates"
    ),
    /**
     * Weights 40 to 60 cover the MARKETING_PREFERENCES features, and each of them has a
     * description and a subscription group key.
     */
    TRADING_IDEAS(
        weight = 40,
        featureNameStringRes = R.string.bN,
        featureDescStringRes = R.string.cN,
        featureId = "trading-ideas",
        featureEventType = "trading_ideas",
        featureAttributeString = "TradingIdeas",
        subscriptionGroupsKeys = "842b96a0-b211-4b1b-8a51-34fc124ccc51"
    ),
    /**
     * The event type is not always the id with underscores: here the id "macro-micro-events" pairs
     * with "macro_and_micro_events".
     */
    MACRO_MICRO_EVENTS(
        weight = 50,
        featureNameStringRes = R.string.OM,
        featureDescStringRes = R.string.PM,
        featureId = "macro-micro-events",
        featureEventType = "macro_and_micro_events",
        featureAttributeString = "MacroMicroEvents",
        subscriptionGroupsKeys = "fd96c428-29ff-4bd4-ae51-296a46fcdd14"
    ),
    ONLINE_OFFLINE_EVENTS(
        weight = 60,
        featureNameStringRes = R.string.WM,
        featureDescStringRes = R.string.XM,
        featureId = "online-offline-events",
        featureEventType = "online_and_offline_events",
        featureAttributeString = "OnlineOfflineEvents",
        subscriptionGroupsKeys = "2c2187ab-8709-4c72-bb89-6fd4bc310f9d"
    ),

    /**
     * SUBSCRIPTIONS features start at weight 100, which leaves a gap after 60, and step by 10 up
     * to 160.
     */
    MORNING_REPORT(
        weight = 100,
        featureNameStringRes = R.string.TM,
        featureDescStringRes = R.string.UM,
        featureId = "morning-report",
        featureEventType = "morning_report",
        featureAttributeString = "MorningReport",
        subscriptionGroupsKeys = "14273152-3fac-4861-aaf3-dce731ec8025"
    ),
    /**
     * Unlike the other SUBSCRIPTIONS features, this one is given no subscription group key, so
     * that key stays null.
     */
    WEEK_AHEAD(
        weight = 110,
        featureNameStringRes = R.string.dN,
        featureDescStringRes = R.string.eN,
        featureId = "week-ahead",
        featureEventType = "week_ahead",
        featureAttributeString = "WeekAhead"
    ),
    INDICES_NEWS(
        weight = 120,
        featureNameStringRes = R.string.KM,
        featureDescStringRes = R.string.LM,
        featureId = "indices-news",
        featureEventType = "indices_news",
        featureAttributeString = "IndicesNews",
        subscriptionGroupsKeys = "c7911aa1-9ba9-4dc6-af28-3a38d8e25057"
    ),
    /**
     * The attribute string keeps the acronym whole as "FXNews" instead of following the id word by
     * word.
     */
    FX_NEWS(
        weight = 130,
        featureNameStringRes = R.string.IM,
        featureDescStringRes = R.string.JM,
        featureId = "fx-news",
        featureEventType = "fx_news",
        featureAttributeString = "FXNews",
        subscriptionGroupsKeys = "c79b94ec-a9b5-4181-8bb8-2c802c5fd07e"
    ),
    COMMODITY_NEWS(
        weight = 140,
        featureNameStringRes = R.string.EM,
        featureDescStringRes = R.string.FM,
        featureId = "commodity-news",
        featureEventType = "commodity_news",
        featureAttributeString = "CommodityNews",
        subscriptionGroupsKeys = "09f4a795-27b9-4a1e-937f-1cb5b1c32cf8"
    ),
    CRYPTO_NEWS(
        weight = 150,
        featureNameStringRes = R.string.GM,
        featureDescStringRes = R.string.HM,
        featureId = "crypto-news",
        featureEventType = "crypto_news",
        featureAttributeString = "CryptoNews",
        subscriptionGroupsKeys = "51ea71bd-dd37-458f-897c-aaa5fcf22343"
    ),
    IPOS(
        weight = 160,
        featureNameStringRes = R.string.MM,
        featureDescStringRes = R.string.NM,
        featureId = "ipos",
        featureEventType = "ipos",
        featureAttributeString = "IPOs",
        subscriptionGroupsKeys = "78d9ddd4-ceff-4cfe-80e6-2b973f6a0247"
    ),

    /**
     * Fallback for keys that match no other feature. Its weight is Int.MAX_VALUE and its name
     * resource is 0.
     */
    UNSUPPORTED(
        weight = Int.MAX_VALUE,
        featureNameStringRes = 0,
        featureId = "",
        featureEventType = "",
        featureAttributeString = ""
    );

    companion object {
        /**
         * Matches by substring in declaration order, so "margin-call-sms" contains "margin-call"
         * and gives MARGIN_CALL. When a key holds two ids, the feature declared earlier wins. A
         * key that holds none of the real ids ends at UNSUPPORTED.
         */
        fun findByNotificationKey(notification: String): NotificationFeature {
            return values().find { notification.contains(it.featureId) } ?: UNSUPPORTED
        }
    }
}
