/*
 * Turns an optional list of raw banner payloads into banner models.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto

import ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper.BannerMto

interface BannersConverter {

	fun convert(bannerDTOs: List<BannerDto>?): List<BannerMto>
}
