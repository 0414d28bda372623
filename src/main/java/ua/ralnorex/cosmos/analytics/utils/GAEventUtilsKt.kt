/*
 * Helpers for choosing an analytics event label: a given string takes priority over a string
 * resource, and the resource is chosen from a state machine action's first intermediate step.
 */
package ua.ralnorex.cosmos.analytics.utils

import android.content.Context

import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.ralmetro.android.R

/**
 * Returns null only when both value and res are null; an empty value string still wins over res.
 */
fun resolveEventLabel(value: String?, res: Int?, context: Context) = value ?: res?.let { context.getString(it) }

/**
 * Only the first intermediate action decides; an empty list gives null.
 */
fun getActionStringRes(action: StateMachineActionTO): Int? {
    val initState = action.intermediateActions.getOrNull(0)
    return when {
        initState == StateMachineActionEnum.FULL_REGISTRATION -> R.string.Od
        initState == StateMachineActionEnum.DEPOSIT && action.action == StateMachineActionEnum.TRADE -> R.string.Nd
        else -> null
    }
}
