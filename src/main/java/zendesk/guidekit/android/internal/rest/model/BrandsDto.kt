package zendesk.guidekit.android.internal.rest.model

import kotlinx.serialization.Serializable

/**
 * A list of [BrandDto]s.
 */
@Serializable
internal data class BrandsDto(
    val brands: List<BrandDto>
)
