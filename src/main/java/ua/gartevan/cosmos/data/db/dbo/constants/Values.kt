/*
 * Declares an empty singleton object that has no members of its own.
 */
package ua.gartevan.cosmos.data.db.dbo.constants

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object Values
