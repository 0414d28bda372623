/*
 * Same shape as DeepLinkNavigating but a separate status: the is check means an instance never
 * equals a DeepLinkNavigating, even with the same NavAction, and a null action hashes to 0.
 */
package ua.ralnorex.cosmos.core.progress

import ua.ralnorex.cosmos.core.action.navigation.NavAction

class DeepLinkSwitchingAccount(
    private val navAction: NavAction? = null
): ProgressStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkSwitchingAccount) return false

        if (navAction != other.navAction) return false

        return true
    }

    override fun hashCode(): Int =
        navAction?.hashCode() ?: 0

    override fun toString(): String =
        "DeepLinkSwitchingAccount(navAction=$navAction)"
}
