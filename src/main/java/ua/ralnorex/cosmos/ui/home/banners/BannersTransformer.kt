/*
 * Turns raw banner records into UI models, and both builders follow one pipeline. They resolve the
 * action type for the user and filter and limit the banners through BannersHelper. Each banner is
 * keyed by an id from IdProvider, gets the image that suits the theme, and gets a navigation
 * action whose browser URLs carry user query parameters. buildBannerItems returns a flat list,
 * while buildCryptoBanners sorts the same details into three lists by banner type.
 */
package ua.ralnorex.cosmos.ui.home.banners

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.G
import ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper.BannerMto
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.utils.logDebug

object BannersTransformer {

    /**
     * In dark theme the dark image is used when present and the light one otherwise; light theme
     * always uses the light image.
     */
    private fun resolveImageUrl(uiConfigManager: UIConfigManager, banner: BannerMto): String =
        if (uiConfigManager.isDarkTheme()) {
            banner.imageV2DarkUrl
                .ifEmpty { banner.imageV2Url }
        } else {
            banner.imageV2Url
        }

    private fun resolveNavAction(
        banner: BannerMto,
        bannerActionType: BannerActionType,
        userInfo: UserInfoResponse?,
        brand: String,
    ): NavAction {
        // A missing entry and a value that is not a NavAction both become Empty, which the else
        // branch returns unchanged.
        val action = banner.actionMap[bannerActionType] as? NavAction ?: Empty
        val customerId = userInfo?.customerId
        // Only browser actions are rebuilt with an updated URL; OpenInternalBrowser keeps its
        // toolbar setting.
        return when (action) {
            is OpenInternalBrowser -> {
                val updatedUrl = action.url.appendUserParams(customerId, bannerActionType, brand)
                logDebug("fifi toBannerAction OpenInternalBrowser url=$updatedUrl")
                OpenInternalBrowser(updatedUrl, action.showToolbar)
            }

            is OpenExternalBrowser -> {
                val updatedUrl = action.url.appendUserParams(customerId, bannerActionType, brand)
                logDebug("fifi toBannerAction OpenExternalBrowser url=$updatedUrl")
                OpenExternalBrowser(updatedUrl)
            }

            else -> action
        }
    }

    /**
     * A string that okhttp cannot parse as an http or https URL is returned as it is, and so is
     * the original string when building throws.
     */
    private fun String.appendUserParams(customerId: String?, bannerActionType: BannerActionType, brand: String): String {
        return try {
            val httpUrl = this.toHttpUrlOrNull() ?: return this
            val builder = httpUrl.newBuilder()

            // Guests get no afp parameter. For other users it is added even when customerId is
            // null, in which case okhttp adds the name without a value.
            if (bannerActionType != G) {
                builder.addQueryParameter("afp", customerId)
            }

            // addQueryParameter appends even when login_type is already present, while
            // setQueryParameter first removes every existing app value. So a URL that already
            // holds app ends with a single app equal to brand, but an old login_type stays next to
            // the new one.
            builder
                .addQueryParameter("login_type", bannerActionType.type)
                .setQueryParameter("app", brand)

            builder.build().toString()
        } catch (e: Exception) {
            ErrorLogger.logThrowable(e)
            this
        }
    }

    fun buildBannerItems(
        uiConfigManager: UIConfigManager,
        userInfo: UserInfoResponse?,
        idProvider: IdProvider,
        banners: List<BannerMto>?,
        language: String,
        limit: Int,
        guestMode: Boolean,
        brand: String,
    ): List<BannerItem> {
        // Computed once and reused for filtering and for every action, so all items reflect one
        // user state.
        val bannerActionType = BannersHelper.resolveActionType(guestMode, userInfo)
        val filtered = BannersHelper.filterBanners(
            banners = banners,
            bannerActionType = bannerActionType,
            language = language,
            limit = limit,
        )
        val bannerItems = mutableListOf<BannerItem>()
        val addedImageUrls = mutableSetOf<Long>()
        // Keys are IdProvider ids for the banner id joined with its light image URL, so the same
        // banner with a new image gets a new key. Banners that produce the same key collapse into
        // the last one, because associateBy keeps the last value.
        val updatedFilteredBanners = filtered
            .associateBy { idProvider.getOrCreateId(it.id + it.imageV2Url).toLong() }
            .filterNot { (url, _) -> addedImageUrls.contains(url) }

        updatedFilteredBanners.forEach { (url, banner) ->
            addedImageUrls.add(url)

            // The resolved image serves both as the displayed picture and as the action's url.
            val imageUrl = resolveImageUrl(uiConfigManager, banner)
            bannerItems += BannerItem(
                id = url,
                title = banner.title,
                description = banner.description,
                showDescription = banner.description.isNotEmpty(),
                imageUrl = imageUrl,
                action = BannerAction(
                    title = banner.title,
                    navAction = resolveNavAction(
                        banner = banner,
                        bannerActionType = bannerActionType,
                        userInfo = userInfo,
                        brand = brand,
                    ),
                    url = imageUrl,
                    number = updatedFilteredBanners.values.indexOf(banner) + 1,
                ),
            )
        }

        return bannerItems
    }

    /**
     * Takes the same steps as buildBannerItems, but the limit applies before the split by type.
     * The three lists together therefore hold at most limit banners, and banners of unlisted types
     * still count toward that limit.
     */
    fun buildCryptoBanners(
        uiConfigManager: UIConfigManager,
        userInfo: UserInfoResponse?,
        idProvider: IdProvider,
        banners: List<BannerMto>?,
        language: String,
        limit: Int,
        guestMode: Boolean,
        brand: String,
    ): CryptoBannerItem {
        val bannerActionType = BannersHelper.resolveActionType(guestMode, userInfo)
        val filtered = BannersHelper.filterBanners(
            banners = banners,
            bannerActionType = bannerActionType,
            language = language,
            limit = limit
        )
        val firstBanners = mutableListOf<BannerItem>()
        val addedImageUrls = mutableSetOf<Long>()
        val updatedFilteredCrypto = filtered
            .associateBy { idProvider.getOrCreateId(it.id + it.imageV2Url).toLong() }
            .filterNot { (url, _) -> addedImageUrls.contains(url) }
        val trendingBanners = mutableListOf<CryptoBannerDetail>()
        val topBanners24h = mutableListOf<CryptoBannerDetail>()
        val newListingBanners = mutableListOf<CryptoBannerDetail>()
        updatedFilteredCrypto.forEach { (url, banner) ->

            addedImageUrls.add(url)

            val imageUrl = resolveImageUrl(uiConfigManager, banner)
            val detail = CryptoBannerDetail(
                id = url,
                title = banner.title,
                description = banner.description,
                showDescription = banner.description.isNotEmpty(),
                imageUrl = imageUrl,
                action = BannerAction(
                    title = banner.title,
                    navAction = resolveNavAction(
                        banner = banner,
                        bannerActionType = bannerActionType,
                        userInfo = userInfo,
                        brand = brand
                    ),
                    url = imageUrl,
                    number = updatedFilteredCrypto.values.indexOf(banner) + 1,
                )
            )

            // Banners of any type other than 4, 5 or 6 are still given an id and a number, but
            // they land in no list.
            when (banner.type) {
                4 -> { // Trending 24H
                    trendingBanners += detail
                }

                5 -> { // Top_Gainers 24H
                    topBanners24h += detail
                }

                6 -> { // New_Listings
                    newListingBanners += detail
                }

                else -> {}
            }
        }

        // Each list keeps the publish-date order produced by filterBanners.
        return CryptoBannerItem(
            trendingBanners24h = trendingBanners,
            topBanners24h = topBanners24h,
            newListingBanners = newListingBanners,
        )
    }
}
