package ua.ralnorex.cosmos.ui.portfolio.alerts.dto

/**
 * Emitted when the alert is deleted from within the alerts dialog.
 */
class AlertDeletedEvent : AlertsDialogEvent()
