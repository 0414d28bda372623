/*
 * Parcelable optional key and value pair, both defaulting to null.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
    val value: String? = null,
    val key: String? = null
) : Parcelable
