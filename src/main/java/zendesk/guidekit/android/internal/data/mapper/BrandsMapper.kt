/*
 * Converts a decoded brand DTO into the public Brand model, leaving out its numeric id.
 */
package zendesk.guidekit.android.internal.data.mapper

import zendesk.guidekit.android.internal.rest.model.BrandDto
import zendesk.guidekit.android.model.Brand

internal fun BrandDto.toBrand(): Brand {
    return Brand(
        channelId,
        subdomain,
        hostMapping
    )
}
