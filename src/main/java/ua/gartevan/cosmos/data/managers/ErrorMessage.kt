/*
 * Value holder for the same error fields as CustomException, minus the cause exception.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.api.ErrorTO

data class ErrorMessage(
    val errorCodeNum: Int? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorTO: ErrorTO? = null
)
