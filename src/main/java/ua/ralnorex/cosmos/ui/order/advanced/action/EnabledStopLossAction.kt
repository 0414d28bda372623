/*
 * Stop-loss action that is also an EnableStateAction, so shared code reads enabled.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

data class EnabledStopLossAction(override val enabled: Boolean) : StopLossChangeAction(),
    EnableStateAction
