/*
 * Reads a string by resource id through the application's localizationManager.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.DXMarketApplication

fun DXMarketApplication.getLocalizedText(resId: Int): String = localizationManager.getText(resId)
