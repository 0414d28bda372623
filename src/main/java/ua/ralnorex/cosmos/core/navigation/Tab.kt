/*
 * Lists the tabs, each with a bottom view item id and a name. An id lookup that matches no tab
 * returns UNDEFINED, whose id is 0.
 */
package ua.ralnorex.cosmos.core.navigation

import com.ralmetro.android.R

enum class Tab(
    val bottomViewItemId: Int,
    val tabName: String
) {

    UNDEFINED(0, ""),
    HOME(R.id.Vl, "home"),
    TRADE(R.id.hm, "trade"),
    PORTFOLIO(R.id.gm, "portfolio"),
    Assert(R.id.Tl,"asset"),
    Messages(R.id.dm, "messages");

    companion object {

        fun fromBottomViewItemId(tabId: Int): Tab {
            return values().firstOrNull {
                it.bottomViewItemId == tabId
            } ?: UNDEFINED
        }
    }

}
