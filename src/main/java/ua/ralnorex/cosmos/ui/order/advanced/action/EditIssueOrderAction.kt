/*
 * Stateless singleton OrderAction case, a value distinct from CreateIssueOrderAction.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object EditIssueOrderAction : OrderAction()
