/*
 * Returns a new list on each call: nine fixed id resources followed by PaymentMethod.fragmentIds.
 */
package ua.ralnorex.cosmos.manager.event

import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.payment.entity.PaymentMethod

fun getDefaultEventIds(): List<Int> = listOf(
    R.id.K7, R.id.i7, R.id.T7, R.id.H7, R.id.J7, R.id.mt, R.id.jN, R.id.GE, R.id.Mb
) + PaymentMethod.fragmentIds
