/*
 * Groups notification features into settings categories, each with an id, optional name and
 * description string resources (0 when absent), a weight and the set of features it holds. Every
 * feature except UNSUPPORTED sits in exactly one of the three real categories, and findByFeature
 * maps a feature back to its category.
 */
package ua.ralnorex.cosmos.ui.notification.settings.types

import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class NotificationCategory(
    @StringRes val categoryId: String,
    @StringRes val nameStringRes: Int = 0,
    @StringRes val descStringRes: Int = 0,
    val weight: Int,
    val featureSet: Set<NotificationFeature>
) {
    /**
     * Declared first, so findByFeature checks it before the others; it holds only the UNSUPPORTED
     * feature and takes Int.MAX_VALUE, the largest possible weight.
     */
    UNSUPPORTED(
        categoryId = "unsupported",
        weight = Int.MAX_VALUE,
        featureSet = setOf(NotificationFeature.UNSUPPORTED)
    ),

    PLATFORM_NOTIFICATIONS(
        categoryId = "platform_notifications",
        nameStringRes = R.string.YM,
        weight = 1,
        featureSet = setOf(
            NotificationFeature.NEWS_ANNOUNCEMENTS,
            NotificationFeature.MARGIN_CALL,
            NotificationFeature.PLATFORM_UPDATES
        )
    ),
    MARKETING_PREFERENCES(
        categoryId = "marketing_preferences",
        nameStringRes = R.string.RM,
        descStringRes = R.string.SM,
        weight = 2,
        featureSet = setOf(
            NotificationFeature.TRADING_IDEAS,
            NotificationFeature.MACRO_MICRO_EVENTS,
            NotificationFeature.ONLINE_OFFLINE_EVENTS
        )
    ),
    SUBSCRIPTIONS(
        categoryId = "subscriptions",
        nameStringRes = R.string.aN,
        weight = 3,
        featureSet = setOf(
            NotificationFeature.MORNING_REPORT,
            NotificationFeature.WEEK_AHEAD,
            NotificationFeature.INDICES_NEWS,
            NotificationFeature.FX_NEWS,
            NotificationFeature.COMMODITY_NEWS,
            NotificationFeature.CRYPTO_NEWS,
            NotificationFeature.IPOS
        )
    );

    companion object {
        /**
         * Returns the first category in declaration order whose set holds the feature, so FX_NEWS
         * gives SUBSCRIPTIONS; a feature that is in no set falls back to UNSUPPORTED.
         */
        fun findByFeature(feature: NotificationFeature): NotificationCategory {
            return values().find { it.featureSet.contains(feature) } ?: UNSUPPORTED
        }
    }
}
