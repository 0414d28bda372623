/*
 * Empty-portfolio state that shows the POR illustration and message, with a button that opens the
 * verification center for "POR".
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter

object UploadPOR : EmptyPortfolioState(
    R.drawable.ic_empty_portfolio_por,
    subtitleTextRes = R.string.empty_portfolio_upload_por_message,
    button = EmptyPortfolioNavData(R.string.empty_portfolio_upload_por_action, OpenVerificationCenter("POR"))
)
