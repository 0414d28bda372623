/*
 * Decides which banners a user sees and which action variant applies. resolveActionType maps the
 * user's state to a BannerActionType. filterBanners then keeps only banners that are set to
 * display, match the language, define an action for that type, are live now and have an image. It
 * orders them by publish date and caps the count at a limit.
 */
package ua.ralnorex.cosmos.ui.home.banners

import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import java.util.Locale
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.A
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.G
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.LEAD
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.LEAD_PLUS
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.LEAD_PLUS_PLUS
import ua.ralnorex.cosmos.api.http.rest.banners.dto.BannerActionType.UNDEFINED
import ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper.BannerMto
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.utils.equalsIgnoreCase

object BannersHelper {

    private fun hasCompleteProfile(userInfo: UserInfoResponse): Boolean = with(userInfo.userData) {
        lastName.isNotEmpty() && phone.isNotEmpty()
    }

    /**
     * Both ends are inclusive and are compared with the device clock in epoch milliseconds; a
     * banner whose startDate is after its endDate never matches.
     */
    private fun isWithinPeriod(startDate: Long, endDate: Long): Boolean =
        System.currentTimeMillis().let { now -> now in startDate..endDate }

    /**
     * A banner tagged with [Flags.ZT] matches any of the Chinese languages
     * [Flags.ZH_TW], [Flags.ZH_CN] and [Flags.ZH].
     */
    private fun matchesLanguage(bannerLanguage: String, requiredLanguage: String): Boolean {
        return if (bannerLanguage equalsIgnoreCase Flags.ZT.key) {
            listOf(Flags.ZH_TW.key, Flags.ZH_CN.key, Flags.ZH.key)
                .map { it.lowercase(Locale.ROOT) }
                .contains(requiredLanguage.lowercase(Locale.ROOT))
        } else {
            bannerLanguage equalsIgnoreCase requiredLanguage
        }
    }

    /**
     * Returns an empty list when banners is null. A limit of zero also gives an empty list, and
     * limit must not be negative because take throws for a negative count.
     */
    fun filterBanners(
        banners: List<BannerMto>?,
        bannerActionType: BannerActionType,
        language: String,
        limit: Int,
    ): List<BannerMto> = banners
        ?.mapNotNull { banner ->
            when {
                !banner.display -> null
                !matchesLanguage(banner.language, language) -> null
                // Drops banners that have no action configured for this user's action type.
                bannerActionType !in banner.actionMap -> null
                !isWithinPeriod(
                    banner.publishDate,
                    banner.expireDate
                ) -> null

                // Only the light image is required here; the dark image is optional and falls back
                // to the light one in BannersTransformer.
                banner.imageV2Url.isEmpty() -> null
                else -> banner
            }
        }
        ?.sortedBy { it.publishDate }
        ?.take(limit)
        .orEmpty()

    /**
     * The first matching branch wins. A missing or EMPTY user info yields UNDEFINED before guest
     * mode is checked, and a guest gets G even when isFirstDeposit is set.
     */
    fun resolveActionType(
        guestMode: Boolean,
        userInfo: UserInfoResponse?,
    ): BannerActionType = when {
        userInfo == null || userInfo == UserInfoResponse.EMPTY -> UNDEFINED
        guestMode -> G
        userInfo.isFirstDeposit -> A
        UserUtils.isRegistrationCompleted(userInfo) -> LEAD_PLUS_PLUS
        hasCompleteProfile(userInfo) -> LEAD_PLUS
        else -> LEAD
    }
}
