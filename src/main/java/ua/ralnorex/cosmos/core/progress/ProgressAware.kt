/*
 * Marker interface with no members; MultiProgressResolver implements it.
 */
package ua.ralnorex.cosmos.core.progress

interface ProgressAware
