/*
 * Gson wrapper for the site-message response and its preferences cache; the list itself may be
 * null.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SiteMessages(

    @SerializedName("siteMessages")
    val siteMessages: List<CosmosNotificationModel>? =
        emptyList()
) : Serializable
