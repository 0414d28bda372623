/*
 * Helpers for the registration score dialog. One checks a country code against the ISO code stored
 * for Spain. The other, showScoreDialog, picks the CnmvDialogData for a score level and shows a
 * single-button dialog whose button runs the caller's callback.
 */
package ua.gartevan.cosmos.ui.registration.dialog

import android.content.Context
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum

/**
 * getValue throws if the map has no SPAIN entry, so this relies on that entry being present.
 */
fun isSpainCountry(countryIso: String): Boolean = countryIso == Countries.COUNTRIES.getValue(MarketsCountryEnum.SPAIN).iso

fun showScoreDialog(
    application: CosmosApplication,
    context: Context?,
    scoreLevel: MarketsScoreLevelEnum,
    confirm: () -> Unit
) {

    // Any level other than LOW or MEDIUM, including HIGH, falls to the high-score texts.
    val scoreData = when (scoreLevel) {
        MarketsScoreLevelEnum.LOW -> CnmvDialogData.LowScoreData
        MarketsScoreLevelEnum.MEDIUM -> CnmvDialogData.MidScoreData
        else -> CnmvDialogData.HighScoreData
    }

    // Outside taps and cancel are both turned off, so the only dismissal path set here is the
    // positive button, which calls confirm.
    application.vendorFactory.newDefaultMessageDisplayer(context)
        .dialogBuilder
        .setHideTouchOutside(false)
        .setCancelable(false)
        .setMessage(scoreData.getMessageText(application.localizationManager))
        .setTitle(scoreData.getTitleText(application.localizationManager))
        .setPositiveButtonMessage(scoreData.getButtonText(application.localizationManager))
        .setPositiveButtonClickHandler { _, _ -> confirm() }
        .build()
        .show()

}
