/*
 * Inline type wrapping the campaign info string, usually unboxed at runtime.
 */
package com.moengage.campaigns.core.internal.model.ulink

@JvmInline
internal value class UniversalLinkParams(
    val campaignInfo: String
)
