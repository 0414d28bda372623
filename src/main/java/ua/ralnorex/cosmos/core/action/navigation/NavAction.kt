/*
 * Base of the navigation actions, holding a deep link, platform type, animation flag and mutable
 * source, each defaulted so subclasses pass only what they need. Equality and hashing here are
 * hand-written over these four fields.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined

import ua.ralnorex.cosmos.deeplink.DeepLink

sealed class NavAction(
    val deepLink: DeepLink = DeepLink.UNSUPPORTED,
    val platformType: PlatformType = Undefined,
    val isAnimatedSwitch: Boolean = false,
    var navSource: NavSource = NavSource.DIRECT
) : BaseAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps distinct subclasses, such as two singletons, unequal
        // even with identical base fields.
        if (javaClass != other?.javaClass) return false

        other as NavAction

        if (deepLink != other.deepLink) return false
        if (platformType != other.platformType) return false
        if (isAnimatedSwitch != other.isAnimatedSwitch) return false
        return navSource == other.navSource
    }

    override fun hashCode(): Int {
        var result = deepLink.hashCode()
        result = 31 * result + platformType.hashCode()
        // navSource is a var, so changing it after hashing alters this value.
        result = 31 * result + navSource.hashCode()
        result = 31 * result + isAnimatedSwitch.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavAction(deepLink=$deepLink, platformType=$platformType, navSource=$navSource, isAnimatedSwitch=$isAnimatedSwitch)"
    }
}
