/*
 * A deposit prompt with a fixed image and a button that opens the deposit flow. The caller
 * supplies the subtitle resource, which the transformer picks per tab.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit

data class MakeDeposit(
    @StringRes override val subtitleTextRes: Int
) : EmptyPortfolioState(
    imageRes = R.drawable.j1,
    subtitleTextRes = subtitleTextRes,
    button = EmptyPortfolioNavData(
        buttonText = R.string.NU,
        buttonClick = OpenDeposit()
    )
)
