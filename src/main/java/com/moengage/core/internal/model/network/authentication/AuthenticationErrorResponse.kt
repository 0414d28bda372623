package com.moengage.core.internal.model.network.authentication

/**
 * Data class containing information of the user and exception message.
 *
 * @property code code of the error
 * @property token token of the user
 * @property userIdentifier unique identifier of an user
 * @property message exception message
 */
data class AuthenticationErrorResponse(
    val code: String,
    val token: String,
    val userIdentifier: String,
    val message: String?
)
