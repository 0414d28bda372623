/*
 * Returns the primary container's style as a ContainerStyle, throwing IllegalStateException if the
 * payload has none.
 */
package com.moengage.inapp.internal.engine.utils

import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.style.ContainerStyle

internal fun getPrimaryContainerStyle(nativeCampaignPayload: NativeCampaignPayload): ContainerStyle {
    val primaryContainer = nativeCampaignPayload.primaryContainer
        ?: throw IllegalStateException("no primary container found")
    // Throws ClassCastException when that style is not a ContainerStyle.
    return primaryContainer.style as ContainerStyle
}
