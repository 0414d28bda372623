package ua.ralnorex.cosmos.ui.portfolio.alerts.dto

/**
 * Emitted when the alert is edited from within the edit alerts dialog.
 */
class AlertEditedEvent : AlertsDialogEvent()
