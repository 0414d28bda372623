package com.fenvetro.dxmarket.client.util

import android.content.Context

/**
 * The same package-name checks as isMarketsClone, isMarketsEu and isMarketsCommodity, read as
 * properties.
 */
val Context.isMarketsClone: Boolean
    get() = isMarketsClone(this)

val Context.isMarketsEu: Boolean
    get() = isMarketsEu(this)

val Context.isMarketsCommodity: Boolean
    get() = isMarketsCommodity(this)
