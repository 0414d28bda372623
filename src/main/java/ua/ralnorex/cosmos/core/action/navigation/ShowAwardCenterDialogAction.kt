/*
 * Stateless singleton NavAction with no fields, so its type alone identifies the request.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowAwardCenterDialogAction : NavAction()
