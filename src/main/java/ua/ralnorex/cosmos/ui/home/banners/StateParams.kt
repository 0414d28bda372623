/*
 * Groups the platform, user, deposit and banner flags into one value object. Every field is
 * nullable, and equality compares all nine.
 */
package ua.ralnorex.cosmos.ui.home.banners

import com.fenvetro.dxmarket.client.net.address.PlatformType

data class StateParams(
    val platformType: PlatformType?,
    val userRegistered: Boolean?,
    val hasDeposit: Boolean?,
    val closed: Boolean?,
    val propertiesReady: Boolean?,
    val bannersReady: Boolean?,
    val hasBanners: Boolean?,
    val url: String?,
    val showBanners: Boolean?
)
