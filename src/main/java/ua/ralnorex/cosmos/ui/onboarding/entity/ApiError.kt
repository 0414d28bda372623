/*
 * Holds an API error's text code, numeric code, message and ErrorTO, each nullable and defaulting
 * to null.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.fenvetro.dxmarket.api.ErrorTO
import java.io.Serializable

data class ApiError(
    val errorCode: String? = null,
    val errorCodeNum: Int? = null,
    val errorMessage: String? = null,
    val errorTO: ErrorTO? = null
) : Serializable {
    companion object {
        /**
         * EMPTY uses non-null blank and zero values.
         */
        val EMPTY = ApiError("", 0, "", ErrorTO.EMPTY)
    }
}
