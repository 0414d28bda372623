package com.fenvetro.dxmarket.client.util

import android.content.Context

/**
 * The clone's trending categories, as getMarketsCloneCategory gives them.
 */
val marketsCloneCategory: String
    get() = getMarketsCloneCategory()

fun Context.isMarketsClone(): Boolean = isMarketsClone(this)

fun Context.isMarketsEu(): Boolean = isMarketsEu(this)

fun Context.isMarketsCommodity(): Boolean = isMarketsCommodity(this)
