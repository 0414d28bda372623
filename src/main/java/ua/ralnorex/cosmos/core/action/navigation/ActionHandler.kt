/*
 * Functional interface, so a lambda can stand in for a handler.
 */
package ua.ralnorex.cosmos.core.action.navigation

fun interface ActionHandler<A, R> {
    fun handle(action: A): R
}
