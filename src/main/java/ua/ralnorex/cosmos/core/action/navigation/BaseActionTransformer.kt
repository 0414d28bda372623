/*
 * Abstract class with no members, used only through subclasses.
 */
package ua.ralnorex.cosmos.core.action.navigation

abstract class BaseActionTransformer
