/*
 * Maps a width and a height to a two-digit size label.
 */
package com.jalvenex.mobilesdk.core

internal class ScreenSizeLabelProvider(
    private val width: Int,
    private val height: Int
) : () -> String {

    override fun invoke(): String {
        return when {
            width == 250 && height == 400 -> "01"
            width == 390 && height == 400 -> "02"
            width == 500 && height == 600 -> "03"
            width == 600 && height == 400 -> "04"
            // Unlisted sizes wider than 600 or taller than 400 give "05", for example 700x300;
            // anything smaller gives "Unknown".
            width > 600 || height > 400 -> "05"
            else -> "Unknown"
        }
    }
}
