/*
 * Shares one Moshi instance with default settings across all callers.
 */
package ua.gartevan.dynamicregistration.ui

import com.squareup.moshi.Moshi

object MoshiFactory {
    private val moshi: Moshi = Moshi.Builder().build()

    fun getMoshi(): Moshi {
        return moshi
    }
}
