/*
 * Navigation action that carries the isBuy flag; unlike a data class, it defines no value equality
 * over that flag.
 */
package ua.ralnorex.cosmos.core.action.navigation

class OpenOrderBottomDialog(val isBuy: Boolean) : NavAction()
