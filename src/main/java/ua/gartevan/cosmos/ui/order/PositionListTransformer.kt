/*
 * Builds a two-line position summary: the side text and amount on the first line, and the
 * formatted price after "@" on the second.
 */
package ua.gartevan.cosmos.ui.order

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.bet.utils.isPartialFill

fun getPositionSummary(
    app: CosmosApplication,
    position: PositionTO,
): String {
    val side = getPositionSideText(app.localizationManager, position)
    val filledLots = position.getFilledAmount()
    val remainingLots = position.getRemainingAmount()
    // When isPartialFill holds, R.string.OV is filled with the filled and remaining amounts;
    // otherwise only the filled amount follows the side.
    return if (isPartialFill(remainingLots, filledLots)) {

        "$side ${
            app.localizationManager.getText(
                R.string.OV,
                position.formatFilledAmount(filledLots),
                position.formatRequestedAmount(remainingLots)
            )
        } \n@ ${position.formattedPrice}"
    } else {
        "$side ${position.formatFilledAmount(filledLots)}\n@" +
                " ${position.formattedPrice}"
    }
}
