/*
 * Empty-portfolio state built from the single argument 0 and the base class's defaults for
 * everything else.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

object RequireDocuments : EmptyPortfolioState(
    0
)
