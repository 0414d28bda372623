/*
 * Carries a symbol's margin type and its list of margin tiers. Gson maps it from JSON, and it can
 * be passed between Android components as a Parcelable.
 */
package ua.gartevan.cosmos.data.dto

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class TieredMarginResponse(

	@SerializedName("symbol")
	val symbol: String,

	@SerializedName("marginType")
	val marginType: Int,

	@SerializedName("tiers")
	val tiers: List<TieredDto>

) : Parcelable
