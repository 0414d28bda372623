/*
 * Sealed root of the portfolio actions, so its subclasses must stay in this package and module.
 */
package ua.ralnorex.cosmos.ui.portfolio.common.action

sealed class PortfolioAction
