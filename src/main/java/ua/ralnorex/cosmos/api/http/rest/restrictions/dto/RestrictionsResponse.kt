/*
 * Wraps the restriction entries read from the approval_state JSON field.
 */
package ua.ralnorex.cosmos.api.http.rest.restrictions.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers must handle a null list when the field is missing or null in the JSON.
 */
@Parcelize
data class RestrictionsResponse(@SerializedName("approval_state") val restrictions: List<RestrictionDto>?): Parcelable
