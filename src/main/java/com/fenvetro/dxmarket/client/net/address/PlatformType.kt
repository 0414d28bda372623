/*
 * A sealed set of platform kinds, each carrying a string name. of() turns stored or typed text
 * into a kind, and Parcelable and Serializable let instances be passed between Android components.
 */
package com.fenvetro.dxmarket.client.net.address

import android.os.Parcelable
import java.io.Serializable

sealed class PlatformType(
    val name: String
) : Parcelable, Serializable {

    val isDemo
        get() = this == Demo

    companion object {
        @JvmStatic
        fun of(value: String?): PlatformType {
            return if (value.isNullOrBlank()) {
                Undefined
            } else {
                // Matching is by substring. "DE" yields Demo and "iv" yields Live, while "demo2"
                // becomes Custom.
                when {
                    "demo".contains(value, ignoreCase = true) -> Demo
                    "live".contains(value, ignoreCase = true) -> Live
                    else -> Custom(value)
                }
            }
        }
    }
}
