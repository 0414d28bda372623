/*
 * Parameterless singleton navigation action; every use shares one instance built with NavAction
 * defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

object OpenMyProfile : NavAction()
