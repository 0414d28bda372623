/*
 * A task prompt state. buttonText and buttonClick are wrapped into the base button, so the view
 * controller reads them through state.button. accountTaskModel is kept so a click can check and
 * set its activated flag.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

data class MakeTaskState(
    override val imageRes: Int,
    override val titleText: CharSequence,
    val accountTaskModel: AccountTaskModel,
    @StringRes val buttonText: Int,
    val buttonClick: NavAction,
    val taskId: Int,
) : EmptyPortfolioState(
    imageRes,
    titleText,
    button = EmptyPortfolioNavData(buttonText, buttonClick)
)
