/*
 * Single marker object that fills every row of a placeholder list.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

object Placeholder
