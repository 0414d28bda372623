package ua.ralnorex.cosmos.ui.instrument.details.details.order

/**
 * Changes made in the order commissions section.
 */
sealed class CommissionsChangeAction
