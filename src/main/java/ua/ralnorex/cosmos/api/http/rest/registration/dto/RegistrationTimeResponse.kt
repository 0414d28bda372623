package ua.ralnorex.cosmos.api.http.rest.registration.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// The remaining registration period arrives in the "data" field.
@Parcelize
data class RegistrationTimeResponse(@SerializedName("data") val periodLeft: Long) : Parcelable
