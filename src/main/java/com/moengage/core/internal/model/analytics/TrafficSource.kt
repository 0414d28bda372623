/*
 * Checks whether a traffic source holds any attribution value and maps it onto the batch source
 * model.
 */
package com.moengage.core.internal.model.analytics

import com.moengage.core.internal.model.data.BatchSource

/**
 * Null counts as empty; sourceUrl is not checked here, so a source with only a URL is still empty.
 */
internal fun TrafficSource?.isEmpty(): Boolean = this == null || source.isNullOrEmpty() && medium.isNullOrEmpty() &&
    campaignName.isNullOrEmpty() && campaignId.isNullOrEmpty() &&
    content.isNullOrEmpty() && term.isNullOrEmpty() && extras.isEmpty()

internal fun TrafficSource?.isNotEmpty(): Boolean = !isEmpty()

internal fun TrafficSource.toBatchSource(): BatchSource {
    return BatchSource(
        source = source,
        medium = medium,
        campaign = campaignName,
        campaignId = campaignId,
        url = sourceUrl,
        content = content,
        term = term,
        extra = extras.takeIf { it.isNotEmpty() }
    )
}
