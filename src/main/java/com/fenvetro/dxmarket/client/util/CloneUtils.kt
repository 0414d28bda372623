/*
 * Tells which app variant is running by comparing the context's package name exactly against fixed
 * package names, so each check is true for one package only.
 */
package com.fenvetro.dxmarket.client.util

import android.content.Context

const val MARKETS_EU_PACKAGE_NAME = "com.ralmetro.eu.android"
const val MARKETS_COMMODITY_PACKAGE_NAME = "com.ralmetro.commodity.android"
const val MARKETS_CLONE_PACKAGE_NAME = "com.marketstrader.africa.android"

fun isMarketsClone(context: Context): Boolean = context.packageName == MARKETS_CLONE_PACKAGE_NAME

fun isMarketsEu(context: Context): Boolean = context.packageName == MARKETS_EU_PACKAGE_NAME

fun isMarketsCommodity(context: Context): Boolean = context.packageName == MARKETS_COMMODITY_PACKAGE_NAME

/**
 * Returns a fixed semicolon-separated pair of category names.
 */
fun getMarketsCloneCategory(): String = "commodities;cryptos"
