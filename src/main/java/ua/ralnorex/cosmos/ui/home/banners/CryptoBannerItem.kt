package ua.ralnorex.cosmos.ui.home.banners

/**
 * The crypto tab banners sorted by their CMS type: trending (type 4), top gainers (type 5) and new
 * listings (type 6), each in the order BannersTransformer built them.
 */
data class CryptoBannerItem(
    val trendingBanners24h: List<CryptoBannerDetail> = emptyList(),
    val topBanners24h: List<CryptoBannerDetail> = emptyList(),
    val newListingBanners: List<CryptoBannerDetail> = emptyList(),
)
