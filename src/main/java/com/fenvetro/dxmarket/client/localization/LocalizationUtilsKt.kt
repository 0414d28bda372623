/*
 * Retitles bottom navigation items by matching each menu item's id against a table of tab ids. For
 * each match, the title is taken from getText on the mapped string resource.
 */
package com.fenvetro.dxmarket.client.localization

import androidx.collection.arrayMapOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity

fun LocalizationManager.localizeBottomNavigationView(view: BottomNavigationView) =
    with(view) {
        // Items whose id is not a key here keep their current title.
        val entries = arrayMapOf(
            MainActivity.getTradeTabId() to R.string.v8,
            MainActivity.getPortfolioTabId() to R.string.s8,
            MainActivity.getAssetsTabId() to R.string.m8,
            MainActivity.getHomeTabId() to R.string.o8,
            MainActivity.getMessagesTabId() to R.string.p8
        )
        with(menu) {
            (0 until size()).forEach { i ->
                entries[getItem(i).itemId]?.let {
                    getItem(i).title = getText(it)
                }
            }
        }
    }
