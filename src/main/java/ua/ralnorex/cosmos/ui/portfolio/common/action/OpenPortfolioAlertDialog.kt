/*
 * Portfolio action that asks for an alert dialog for a symbol, with an optional quote.
 */
package ua.ralnorex.cosmos.ui.portfolio.common.action

import com.fenvetro.dxmarket.api.QuoteTO

data class OpenPortfolioAlertDialog(
    val symbol: String,
    val quoteTo: QuoteTO?,
) : PortfolioAction()
