/*
 * Holds password rules read from JSON, with Gson matching each field to its @SerializedName key,
 * and is Parcelable so it can be passed between Android components. Every constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, which lets keys missing from
 * the JSON keep the values in Default. The fields are private and are read only through the getter
 * functions.
 */
package com.fenvetro.dxmobile.cosmos.rest.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PasswordValidationRulesModel(
    @SerializedName("passwordValidationEnabled")
    private var validationEnabled: Boolean = Default.VALIDATION_ENABLED,

    @SerializedName("passwordSpecialSymbolsRequired")
    private var specialSymbolsRequired: Boolean = Default.SPECIAL_SYMBOLS_REQUIRED,

    @SerializedName("passwordSpecialSymbols")
    private var specialSymbols: String = Default.SPECIAL_SYMBOLS,

    @SerializedName("passwordNumericsRequired")
    private var numericsRequired: Boolean = Default.NUMERICS_REQUIRED,

    @SerializedName("passwordLowerCaseRequired")
    private var lowerCaseRequired: Boolean = Default.LOWER_CASE_REQUIRED,

    @SerializedName("passwordUpperCaseRequired")
    private var upperCaseRequired: Boolean = Default.UPPER_CASE_REQUIRED,

    @SerializedName("passwordMinLength")
    private var minLength: Int = Default.PASSWORD_MIN_LENGTH,

    @SerializedName("passwordMaxLength")
    private var maxLength: Int = Default.PASSWORD_MAX_LENGTH
) : Parcelable {
    fun validationEnabled(): Boolean = validationEnabled

    fun specialSymbolsRequired(): Boolean = specialSymbolsRequired

    fun specialSymbols(): String = specialSymbols

    fun numericsRequired(): Boolean = numericsRequired

    fun lowerCaseRequired(): Boolean = lowerCaseRequired

    fun upperCaseRequired(): Boolean = upperCaseRequired

    /**
     * Both length bounds are returned exactly as received, and nothing in this class checks that
     * minLength does not exceed maxLength.
     */
    fun minLength(): Int = minLength

    fun maxLength(): Int = maxLength

    /**
     * With these values, a default instance has validation off and no character classes required,
     * and its length range is 0 to 15.
     */
    object Default {
        const val VALIDATION_ENABLED = false
        const val SPECIAL_SYMBOLS_REQUIRED = false
        const val SPECIAL_SYMBOLS = ""
        const val NUMERICS_REQUIRED = false
        const val LOWER_CASE_REQUIRED = false
        const val UPPER_CASE_REQUIRED = false
        const val PASSWORD_MIN_LENGTH = 0
        const val PASSWORD_MAX_LENGTH = 15
    }
}
