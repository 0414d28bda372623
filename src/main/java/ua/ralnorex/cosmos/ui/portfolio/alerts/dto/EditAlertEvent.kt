package ua.ralnorex.cosmos.ui.portfolio.alerts.dto

/**
 * Emitted when an alert needs to be edited.
 */
class EditAlertEvent : AlertsDialogEvent()
