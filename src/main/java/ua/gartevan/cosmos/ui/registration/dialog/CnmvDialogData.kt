/*
 * Maps each score level to three localized texts (title, message, button) for the score dialog.
 * The three singleton subclasses only pass fixed resource ids to the sealed base. Every getter
 * goes through loadHtmlText, so each text is fetched from the LocalizationManager and parsed as
 * HTML into a Spanned before display.
 */
package ua.gartevan.cosmos.ui.registration.dialog

import android.text.Spanned
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.ralmetro.android.R

sealed class CnmvDialogData(
    private val scoreLevel: MarketsScoreLevelEnum,
    @StringRes private val titleResId: Int,
    @StringRes private val messageResId: Int,
    @StringRes private val buttonResId: Int
) {

    object LowScoreData : CnmvDialogData(
        MarketsScoreLevelEnum.LOW,
        R.string.X70,
        R.string.Y70,
        R.string.ez
    )

    object MidScoreData : CnmvDialogData(
        MarketsScoreLevelEnum.MEDIUM,
        R.string.e80,
        R.string.f80,
        R.string.Qc
    )

    object HighScoreData : CnmvDialogData(
        MarketsScoreLevelEnum.HIGH,
        R.string.U70,
        R.string.V70,
        R.string.Qc
    )

    /**
     * All three getters use this helper. It resolves the id through the localization manager
     * rather than Android resources, then converts markup so that tags in the translation render
     * as styling.
     */
    private fun loadHtmlText(
        localizationManager: LocalizationManager,
        resId: Int
    ): Spanned {
        return Utils.fromHtml(localizationManager.getText(resId))
    }

    fun getButtonText(
        localizationManager: LocalizationManager
    ) = loadHtmlText(localizationManager, buttonResId)

    fun getMessageText(
        localizationManager: LocalizationManager
    ) = loadHtmlText(localizationManager, messageResId)

    fun getTitleText(
        localizationManager: LocalizationManager
    ) = loadHtmlText(localizationManager, titleResId)

}
