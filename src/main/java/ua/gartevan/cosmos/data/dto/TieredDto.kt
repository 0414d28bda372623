/*
 * Holds one tier of a tiered margin table. Gson fills it from the JSON keys level, quantity and
 * margin, and it can be passed between Android components as a Parcelable.
 */
package ua.gartevan.cosmos.data.dto

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data class TieredDto(

	@SerializedName("level")
	val level: String,

	@SerializedName("quantity")
	val quantity: Double,

	@SerializedName("margin")
	val margin: String
) : Parcelable
