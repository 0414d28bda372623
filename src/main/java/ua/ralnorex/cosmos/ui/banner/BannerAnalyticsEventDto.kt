/*
 * Holds the three integer ids of a banner analytics event, with a default category.
 */
package ua.ralnorex.cosmos.ui.banner

import com.ralmetro.android.R

data class BannerAnalyticsEventDto(val categoryId: Int = R.string.JN, val subCategoryId: Int, val actionId: Int)
