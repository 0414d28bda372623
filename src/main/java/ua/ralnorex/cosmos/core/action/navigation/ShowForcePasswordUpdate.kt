/*
 * Stateless singleton NavAction carrying no data, so its type alone identifies the request.
 */
package ua.ralnorex.cosmos.core.action.navigation

object ShowForcePasswordUpdate : NavAction()
