package com.moengage.core.internal.model.network.config

/**
 * A value class wrapping the data received from the configuration API response.
 *
 * @property data The raw response data.
 */
@JvmInline
value class ConfigApiResponseData(private val data: String)
