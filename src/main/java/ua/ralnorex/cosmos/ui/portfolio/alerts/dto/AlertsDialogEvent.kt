package ua.ralnorex.cosmos.ui.portfolio.alerts.dto

import ua.ralnorex.cosmos.core.dialog.DialogEvent

/**
 * Represents an event that can be emitted from the alerts dialog.
 */
abstract class AlertsDialogEvent : DialogEvent()
