/*
 * Outcome of a registration call: whether it succeeded, its response code and its registration
 * type.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.model.user.registration.RegistrationType

data class UserRegistrationResponse(
    val isSuccess: Boolean,
    val responseCode: Int,
    val registrationType: RegistrationType
)
