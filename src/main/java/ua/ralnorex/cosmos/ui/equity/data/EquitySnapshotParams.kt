/*
 * Carries an optional time window and a required source tag for an equity snapshot request.
 */
package ua.ralnorex.cosmos.ui.equity.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.gartevan.cosmos.request.RequestParams

/**
 * Both time bounds default to null, and requestSource is also passed up to the RequestParams
 * constructor.
 */
@Parcelize
data class EquitySnapshotParams(
    val startTime    : Long? = null,
    val endTime      : Long? = null,
    val requestSource: String
) : RequestParams(requestSource), Parcelable
