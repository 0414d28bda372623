/*
 * Carries the settings for opening a funnel URL. The @SerializedName keys let Gson read and write
 * it, and @Parcelize lets it travel in Android intents and bundles. Every parameter has a default,
 * so Kotlin also generates a no-argument constructor.
 */
package ua.gartevan.cosmos.funnel.items

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum

/**
 * The type, postAction, skipCountrySelection, enableDepositNative and launchOptions fields are
 * var, so they can change after the model is built or parsed. The other fields are fixed.
 */
@Parcelize
data class FunnelRegistrationModel(
    @SerializedName("urlString")
    val url: String = "",
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("type")
    var type: FunnelUrlType = FunnelUrlType.UNKNOWN,
    @SerializedName("postAction")
    var postAction: FunnelNavigationEnum? = null,
    @SerializedName("skipCountrySelection")
    var skipCountrySelection: Boolean = false,
    @SerializedName("mobileVersion")
    val mobileVersion: String = "2",
    @SerializedName("enableDepositNative")
    var enableDepositNative: Boolean = false,
    @SerializedName("launchOptions")
    var launchOptions: NavLaunchOptions = NavLaunchOptions(),
    @SerializedName("userFirstRegister")
    @get:JvmName("isUserFirstRegister")
    val userFirstRegister: Boolean = false
) : Parcelable
