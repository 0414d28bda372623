/*
 * Sealed root, so a when over its subclasses can be exhaustive.
 */
package ua.ralnorex.cosmos.core.progress

sealed class ProgressStatus
