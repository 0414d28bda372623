/*
 * Names four home pager modules, with ordinals 0 to 3 following declaration order.
 */
package ua.ralnorex.cosmos.ui.home.providers

enum class HomePagerModuleKey {
    CATEGORY_TABS, RANKINGS, INSIGHT, CRYPTO_TABS
}
