/*
 * Parcelable result holding the symbol strings parsed from the most-volatile reply.
 */
package ua.ralnorex.cosmos.ui.home.mostvolatile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MostVolatileResponse(
    val symbols: List<String>
) : Parcelable
