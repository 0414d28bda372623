/*
 * Flag parsed from the trading-day reply, made Parcelable through Parcelize.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TradingDayResponse(val tradingDay: Boolean) : Parcelable
