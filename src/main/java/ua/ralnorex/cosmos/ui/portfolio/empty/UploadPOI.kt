/*
 * Empty-portfolio state that shows the POI illustration and message, with a button that opens the
 * verification center for "POI".
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter

object UploadPOI : EmptyPortfolioState(
    R.drawable.ic_empty_portfolio_poi,
    subtitleTextRes = R.string.empty_portfolio_upload_poi_message,
    button = EmptyPortfolioNavData(R.string.empty_portfolio_upload_poi_action, OpenVerificationCenter("POI"))
)
