package com.fenvetro.dxmobile.cosmos.dialogs.rateus

import android.content.SharedPreferences

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

import java.util.concurrent.TimeUnit

/**
 * [RateAppDisplayTimeResolver] used to handle rate app cases.
 */

class RateAppDisplayTimeResolver(private val app: CosmosApplication) {

    /**
     * Stores the last display time and the postpone period.
     */
    private val prefs: SharedPreferences = app.defaultSharedPreferences
    private val lastDisplayTimeKey = ".rateAppLastDisplayTimeKey"
    private val displayPeriod = ".rateAppPostponePeriodInDays"

    /**
     *  method to get delay in day for case when user pressed "No, thanks" button
     */
    fun getNoThanksDelay() = app.resources.getInteger(R.integer.m)

    /**
     * method to get days delay for case when user pressed "Remind me later" button
     */
    fun getRemindMeLaterDelay() = app.resources.getInteger(R.integer.n)

    /**
     * Checking for the ability to show rate app dialog
     */
    fun isDisplayAllowed(): Boolean {
        // With nothing stored, both values default to 0, so display is allowed.
        val lastDisplay = prefs.getLong(lastDisplayTimeKey, 0L)
        val displayPeriod = prefs.getInt(displayPeriod, 0)
        // For example, last shown at T with a 3-day period: allowed only once now is past T +
        // 259,200,000 ms.
        return lastDisplay + TimeUnit.DAYS.toMillis(displayPeriod.toLong()) < System.currentTimeMillis()
    }

    /**
     * Enabling postponeDelay for showing rate app dialog
     */
    fun postponeDisplay(days: Int) {
        // Stores only the period, which counts from the last recorded display time. Call
        // updateLastDisplayTime so the delay starts now.
        val edit = prefs.edit()
        edit.putInt(displayPeriod, days)
        edit.apply()
    }

    /**
     * Enabling the update of the last date of receipt of rate app
     */
    fun updateLastDisplayTime(){
        val edit = prefs.edit()
        edit.putLong(lastDisplayTimeKey, System.currentTimeMillis())
        edit.apply()
    }
}
