/*
 * No-op action, given to the already-selected fixed row and ignored by the view model.
 */
package ua.ralnorex.cosmos.ui.account.statement

object Empty : AccountStatementPeriodAction()
