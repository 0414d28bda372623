/*
 * Sealed and Serializable base type; its direct subclasses must share this module and package.
 */
package ua.ralnorex.cosmos.core.action.navigation

import java.io.Serializable

sealed class BaseAction : Serializable
