/*
 * Specializes ActionHandler to accept NavAction inputs and return NavResult outcomes.
 */
package ua.ralnorex.cosmos.core.action.navigation

interface NavActionHandler : ActionHandler<NavAction, NavResult>
