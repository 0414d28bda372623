/*
 * Carries a login and its recall token, with optional contact details, as a Parcelable and
 * Serializable value.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.data

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactiveData(
    val login: String,
    val recallToken: String,
    val isEmail: Boolean = false,
    val areaPhoneCode: String = "",
    val socialNetworkType: String = ""
) : Parcelable, Serializable
