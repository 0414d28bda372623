/*
 * Symbol list parsed from the cryptos reply, made Parcelable through Parcelize.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptosResponse(val symbols: List<String>) : Parcelable
