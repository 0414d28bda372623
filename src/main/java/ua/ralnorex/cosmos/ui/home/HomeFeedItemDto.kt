/*
 * Gson fills one home feed entry from the JSON fields type, enabled and order.
 */
package ua.ralnorex.cosmos.ui.home

import com.google.gson.annotations.SerializedName

data class HomeFeedItemDto (
	@SerializedName("type") val type: HomeFeedType,
	@SerializedName("enabled") val enabled: Boolean,
	@SerializedName("order") val order: Int
)
