/*
 * Wraps a mutable list of banner sub-items, empty by default, as one account menu entry with a
 * fixed type number.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem

class AccountMenuBannerItem(val bannerItems: ArrayList<AccountBannerSubItem> = ArrayList()) : BaseAccountMenuItem(120) {
    companion object{
        private val defaultItem = AccountMenuBannerItem()
    }
}
