/*
 * Stateless singleton OrderAction case carrying no data, matched by identity.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

object CreateIssueOrderAction : OrderAction()
