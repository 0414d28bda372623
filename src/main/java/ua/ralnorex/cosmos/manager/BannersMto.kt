package ua.ralnorex.cosmos.manager

/**Banners model object*/
data class BannersMto(val url: String, val ready: Boolean = false, val bannerMTOs: List<Any?> = listOf())
