/*
 * Supplies the position message strings by looking up fixed resource ids in the localization
 * manager, formatting some of them with caller-supplied values.
 */
package com.fenvetro.dxmobile.cosmos.ui.position

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.position.PositionsStringBuilderHelper
import com.ralmetro.android.R

class DefaultPositionsStringBuilderHelper(
    private val localizationManager: LocalizationManager
) : PositionsStringBuilderHelper {

    /**
     * The filled and requested values become the format arguments, in that order.
     */
    override fun getOutOfMessage(filled: String, requested: String): String {
        return localizationManager.getText(R.string.OV, filled, requested)
    }

    /**
     * The amount is the single format argument.
     */
    override fun getInsuranceClosePositionMessage(amount: String): String {
        return localizationManager.getText(R.string.kb, amount)
    }

    override fun getBuyMessage(): String = localizationManager.getText(R.string.Kc)

    override fun getSellMessage(): String = localizationManager.getText(R.string.ve)

    override fun getBoughtMessage(): String = localizationManager.getText(R.string.Jc)

    override fun getSoldMessage(): String = localizationManager.getText(R.string.xe)
}
