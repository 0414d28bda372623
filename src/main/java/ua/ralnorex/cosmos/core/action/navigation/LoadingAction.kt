/*
 * Carries a mutable loading flag and tag; equality ignores both, using only inherited NavAction
 * fields.
 */
package ua.ralnorex.cosmos.core.action.navigation

class LoadingAction(var loading: Boolean, val tag: String) : NavAction()
