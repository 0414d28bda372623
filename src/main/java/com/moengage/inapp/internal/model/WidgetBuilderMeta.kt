/*
 * Groups context, SDK instance, native payload, density scale and view-creation data into one
 * data-class value.
 */
package com.moengage.inapp.internal.model

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

internal data class WidgetBuilderMeta(
    val context: Context,
    val sdkInstance: SdkInstance,
    val payload: NativeCampaignPayload,
    val densityScale: Float,
    val viewCreationMeta: ViewCreationMeta,
)
