/*
 * Helpers for the cards UI that build the list of category tabs and format card timestamps as
 * text.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import com.moengage.cards.core.MoECardHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @suppress
 *
 */
internal fun getCardTags(context: Context, sdkInstance: SdkInstance): List<String> {
    val tagList = MoECardHelper
        .getCardCategoriesForApp(context, sdkInstance.instanceMeta.instanceId)
    // When cards are enabled for the app, All is put first, e.g. [offers, news] becomes [All,
    // offers, news]. Otherwise the categories are returned as they are.
    return if (MoECardHelper.isCardsEnabledForApp(context, sdkInstance.instanceMeta.instanceId))
        buildList {
            add("All")
            addAll(tagList)
        }
    else tagList
}

internal fun formatTime(sdkInstance: SdkInstance, time: Long): String {
    return try {
        val format = sdkInstance.initConfig.cards.dateFormat
        val output = SimpleDateFormat(format, Locale.getDefault())
        output.format(Date(time))
    } catch (e: Exception) {
        Logger.print(1, e) { "CardsUI_3.2.0_Utils getTime()" }
        val output = SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault())
        output.format(Date(time))
    }
}
