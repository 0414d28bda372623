/*
 * Builds localized banner title strings from typed arguments. Each public getter hands out one
 * prebuilt StringTransformation held in a private field, and callers pick the getter that matches
 * their argument type. Most transformations check whether a bonus type is active in the argument's
 * bonus configuration. If it is, they format the bonus amount in the account's currency and insert
 * it into a formatted text; if not, they return a plain localized text. All text comes from
 * getLocalizationManager.
 */
package ua.ralnorex.cosmos.ui.banner.info.title

import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.gartevan.cosmos.utils.logDebug

class BannerTitleTransformations {

    /**
     * Each getter returns the same shared instance on every call. The fields are set during
     * construction, so declaring them below the getters does not matter.
     */
    fun getOnlyTranslateTransformation(): StringTransformation<OnlyTranslationArg> = onlyTranslateTransformation

    fun getEmptyTitleTransformation(): StringTransformation<EmptyTitleArg> = emptyTitleTransformation

    fun getSmsVerificationTitleTransformation(): StringTransformation<SmsVerificationArg> =
        smsVerificationTitleTransformation

    fun getDepositTitleTransformation(): StringTransformation<DepositArg> = depositTitleTransformation

    fun getUploadDocumentsTitleTransformation(): StringTransformation<UploadDocumentsArg> =
        uploadDocumentsTitleTransformation

    fun getFirstDepositTitleTransformation(): StringTransformation<FirstDepositArg> = firstDepositTitleTransformation

    fun getFullRegistrationTitleTransformation(): StringTransformation<FullRegistrationArg> =
        fullRegistrationTitleTransformation

    fun getQuizTitleTransformation(): StringTransformation<QuizTitleArg> = quizTitleTransformation

    fun getDemoDepositTitleTransformation(): StringTransformation<DepositArg> = demoDepositTitleTransformation

    fun getDemoVerifyAccountTransformation(): StringTransformation<VerifyAccountArg> = demoVerifyAccountTransformation

    // EARN
    private val smsVerificationTitleTransformation = StringTransformation<SmsVerificationArg> { arg ->
        if (!BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)) {
            // An inactive SMS verification bonus gives the plain text with no amount.
            getLocalizationManager()
                .getText(R.string.h6)
        } else {
            // With the bonus active, its configured amount is formatted in the account's currency
            // and inserted into g6.
            val price = arg.account.formatCurrency(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)
            )
            getLocalizationManager().getFormattedTextForKey(R.string.g6, price)
        }
    }

    // FIRST DEPOSIT
    private val depositTitleTransformation = StringTransformation<DepositArg> { arg ->
        if (!BonusUtils.getFirstDepositBonusList(arg.account).isNullOrEmpty()) {
            getLocalizationManager()
                .getText(R.string.V5)
        } else {
            getLocalizationManager()
                .getText(R.string.V5)
        }
    }

    // EARN
    private val uploadDocumentsTitleTransformation = StringTransformation<UploadDocumentsArg> { arg ->

        if (BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.VERIFIED_ID_BONUS) &&
            BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)
        ) {
            // Runs only when both the ID and the residence bonuses are active; each amount passes
            // through cashConverter before the two are added.
            val bonusAmountSum = CosmosUtils.cashConverter(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.VERIFIED_ID_BONUS)
            ) + CosmosUtils.cashConverter(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)
            )
            // The sum is turned into a string and parsed into a LongDecimal so formatCurrency can
            // render it. For example, converted amounts of 5 and 10 give 15, shown in the
            // account's currency.
            val price = arg.account.formatCurrency(LongDecimal.parse(bonusAmountSum.toString()))
            getLocalizationManager().getFormattedTextForKey(R.string.m6, price)
        } else {
            // If either bonus is inactive, the title shows no amount.
            getLocalizationManager().getText(R.string.n6)
        }
    }

    // FIRST DEPOSIT
    private val firstDepositTitleTransformation = StringTransformation<FirstDepositArg> { arg ->
        if (arg.firstDepositMinimumAmount != null && arg.firstDepositAmount != null) {
            // Both amounts must be non-null. The minimum fills the first placeholder of W5 and the
            // deposit amount fills the second.
            val priceMinimum = arg.account.formatCurrency(arg.firstDepositMinimumAmount)
            val priceDeposit = arg.account.formatCurrency(arg.firstDepositAmount)
            getLocalizationManager().getFormattedTextForKey(
                R.string.W5,
                arrayOf(priceMinimum, priceDeposit)
            )
        } else {
            // If either amount is null, W5 is still formatted with two arguments, but both
            // placeholders are blanked.
            getLocalizationManager().getFormattedTextForKey(R.string.W5, arrayOf("", ""))
        }
    }

    // EARN
    private val fullRegistrationTitleTransformation = object : StringTransformation<FullRegistrationArg> {
        // The checks run in order. The SMS branch wins whenever SMS verification is enabled and
        // its bonus is active, even when the full registration bonus is also active.
        override fun transform(arg: FullRegistrationArg): String =
            if (arg.isSmsVerificationEnabled && BonusUtils.isBonusActive(
                    arg.bonusConfiguration,
                    BonusType.SMS_VERIFICATION_BONUS
                )
            ) {
                logDebug(this, "fifi fullRegistrationTitleTransformation sms_verification_bonus")
                val bonusAmount = arg.account.formatCurrency(
                    BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.SMS_VERIFICATION_BONUS)
                )
                getLocalizationManager().getFormattedTextForKey(R.string.j6, bonusAmount)
            } else if (!BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)) {
                // Reached when the SMS branch did not apply and the full registration bonus is
                // inactive; the title carries no amount.
                logDebug(this, "fifi fullRegistrationTitleTransformation full_registration_bonus")
                getLocalizationManager().getText(R.string.i6)
            } else {
                // With the full registration bonus active, its amount fills the first placeholder
                // of b6 and the second is left blank.
                val bonusAmount = arg.account.formatCurrency(
                    BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.FULL_REGISTRATION_BONUS)
                )
                logDebug(this, "fifi fullRegistrationTitleTransformation end")
                getLocalizationManager().getFormattedTextForKey(R.string.b6, arrayOf(bonusAmount, ""))
            }
    }

    // EARN
    private val quizTitleTransformation = StringTransformation<QuizTitleArg> { arg ->
        if (BonusUtils.isBonusActive(
                arg.bonusConfiguration,
                BonusType.QUIZ_ASIC_BONUS
            )
        ) {
            // With QUIZ_ASIC_BONUS active, its formatted amount goes into e6; otherwise f6 is
            // shown with no amount.
            val price = arg.account.formatCurrency(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.QUIZ_ASIC_BONUS)
            )
            getLocalizationManager().getFormattedTextForKey(R.string.e6, price)
        } else {
            getLocalizationManager().getText(R.string.f6)
        }
    }

    // DEMO
    private val demoDepositTitleTransformation = StringTransformation<DepositArg> { arg ->
        if (!BonusUtils.getFirstDepositBonusList(arg.account).isNullOrEmpty()) {
            // A first-deposit bonus list on the account that is neither null nor empty selects Y5;
            // a null or empty list selects Z5.
            getLocalizationManager().getText(R.string.Y5)
        } else {
            getLocalizationManager().getText(R.string.Z5)
        }
    }

    /**
     * Ignores its argument and yields no text.
     */
    private val emptyTitleTransformation = StringTransformation<EmptyTitleArg> { "" }

    // DEMO
    private val demoVerifyAccountTransformation = StringTransformation<VerifyAccountArg> { arg ->
        if (BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.VERIFIED_ID_BONUS) &&
            BonusUtils.isBonusActive(arg.bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)
        ) {
            // Uses the same rule and texts as the upload documents title: both bonuses active give
            // their converted, summed amount in m6, otherwise n6.
            val bonusAmountSum = CosmosUtils.cashConverter(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.VERIFIED_ID_BONUS)
            ) + CosmosUtils.cashConverter(
                BonusUtils.getBonusAmount(arg.bonusConfiguration, BonusType.VERIFIED_RESIDENCE_BONUS)
            )
            val price = arg.account.formatCurrency(LongDecimal.parse(bonusAmountSum.toString()))
            getLocalizationManager().getFormattedTextForKey(R.string.m6, price)
        } else {
            getLocalizationManager().getText(R.string.n6)
        }
    }

    /**
     * Looks up the text for the resource id carried in the argument, with no bonus checks.
     */
    private val onlyTranslateTransformation = StringTransformation<OnlyTranslationArg> { arg ->
        getLocalizationManager().getText(arg.textResId)
    }
}
