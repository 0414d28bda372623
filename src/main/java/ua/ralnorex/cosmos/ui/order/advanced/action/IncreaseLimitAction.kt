/*
 * Stateless singleton LimitChangeAction case, the counterpart of DecreaseLimitAction.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object IncreaseLimitAction : LimitChangeAction()
