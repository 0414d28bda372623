/*
 * Singleton object that declares no members of its own.
 */
package ua.ralnorex.cosmos.core

object Constants
