/*
 * Turns a bonus's type code, or failing that its manual bonus reason, into localized label text
 * through the application's localization manager, for subclasses to call.
 */
package ua.ralnorex.cosmos.ui.bonuses.transformer

import android.text.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.ManualBonusReasonEnum
import com.ralmetro.android.R

open class BonusesTransformations(private val cosmosApplication: CosmosApplication) {

    companion object {}

    /**
     * A non-empty bonusType of "0" to "3" decides the text and bonusReason is ignored. Any other
     * type, such as "7", falls through to the reason, and a null reason or an unlisted one gives
     * the default OG text. Type "2" and FIRST_DEPOSIT both give QG.
     */
    protected fun getBonusReasonText(bonusType: String?, bonusReason: ManualBonusReasonEnum?): String {
        if (!TextUtils.isEmpty(bonusType)) {
            when (bonusType) {
                "0" -> return cosmosApplication.localizationManager.getText(R.string.rq)
                "1" -> return cosmosApplication.localizationManager.getText(R.string.u70)
                "2" -> return cosmosApplication.localizationManager.getText(R.string.QG)
                "3" -> return cosmosApplication.localizationManager.getText(R.string.Ub)
            }
        }
        // Identity checks with === work here because each enum constant is a single instance.
        return when {
            bonusReason === ManualBonusReasonEnum.ADDITIONAL_BONUS_FOR_FD -> cosmosApplication.localizationManager.getText(R.string.PG)
            bonusReason === ManualBonusReasonEnum.FIRST_DEPOSIT -> cosmosApplication.localizationManager.getText(R.string.QG)
            bonusReason === ManualBonusReasonEnum.REBATE -> cosmosApplication.localizationManager.getText(R.string.RG)
            bonusReason === ManualBonusReasonEnum.REFER_A_FRIEND -> cosmosApplication.localizationManager.getText(R.string.SG)
            bonusReason === ManualBonusReasonEnum.VERIFIED_POR -> cosmosApplication.localizationManager.getText(R.string.Kj0)
            bonusReason === ManualBonusReasonEnum.VERIFIED_POI -> cosmosApplication.localizationManager.getText(R.string.Jj0)
            bonusReason === ManualBonusReasonEnum.QUIZ_ASIC_BONUS -> cosmosApplication.localizationManager.getText(R.string.fX)
            else -> cosmosApplication.localizationManager.getText(R.string.OG)
        }
    }
}
