package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.Serializable

/**
 * Meta part of the Config api request.
 *
 * @property integrations List of integrations.
 */
@Serializable
data class ConfigMeta(
    val integrations: List<IntegrationMeta>,
)
