package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

/**
 * Sealed response wrapper for REST calls.
 * Use [ResponseSuccess] for successful responses and [ResponseFailure] for failed responses.
 *
 * @see ResponseSuccess
 * @see ResponseFailure
 */
@Serializable
sealed class NetworkResponse
