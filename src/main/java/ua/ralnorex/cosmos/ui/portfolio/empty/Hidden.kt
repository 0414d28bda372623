/*
 * A state with imageRes 0, which makes the view controller hide the icon.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

object Hidden : EmptyPortfolioState(imageRes = 0)
