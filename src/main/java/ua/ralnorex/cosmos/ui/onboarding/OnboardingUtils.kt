/*
 * Helpers for the onboarding flow. They pop back to or navigate to the onboarding graph R.id.Qm,
 * and they move to single onboarding steps. They look up question and answer text in the
 * localization map with fallbacks and map question names to icons. They also start funnel or plain
 * registration from the activity intent. Popping depends on isOnOnboardingStart, which checks
 * whether the current destination's parent graph is Qm.
 */
package ua.ralnorex.cosmos.ui.onboarding

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.payment.exitCashier
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.utils.logWarn

/**
 * Does nothing unless the activity is a MainActivity whose current destination lies inside Qm. In
 * that case it pops Qm inclusively, which removes the whole onboarding graph from the back stack.
 */
internal fun popToOnboardingStartIfActive(activity: Activity) {
    (activity as? MainActivity)?.let {
        if (it.isOnOnboardingStart()) {
            it.navController.popBackStack(R.id.Qm, true)
        }
    }
}

internal fun Fragment.popFragmentToOnboardingStart() {
    findNavController().popBackStack(R.id.Qm, true)
}

/**
 * For question "profession" and answer "student", the key is
 * "registration.answer.profession.student". A missing key returns the raw answer name.
 */
internal fun LocalizationManager.getAnswerText(
    questionName: String,
    answerName: String
) = getLocalizationMap()["registration.answer.$questionName.$answerName"] ?: answerName

internal fun LocalizationManager.getQuestionText(
    questionName: String
): String {
    val title = getLocalizationMap()["registration.question.$questionName"]
    // Falls back in order from the title key to the description key and then to the raw question
    // name.
    return if (title != null) return title else {

        getLocalizationMap()["registration.question.description.$questionName"]
            ?: questionName
    }
}

/**
 * Several questions share an icon, and any name not listed here gets qa.
 */
internal fun getQuestionIconRes(questionName: String) = when (questionName) {
    "study_field" -> R.drawable.qa
    "intend_invest" -> R.drawable.sa
    "annual_income" -> R.drawable.pa
    "csb_experience" -> R.drawable.ra
    "profession" -> R.drawable.sa
    "trading_purpose" -> R.drawable.ua
    "fx_experience" -> R.drawable.ra
    "savings_investments" -> R.drawable.ta
    "education_level" -> R.drawable.qa
    "funds_source" -> R.drawable.qa
    "cfd_volume_experience_feb2022" -> R.drawable.ra
    "trade_kind" -> R.drawable.ra
    "employment_status" -> R.drawable.ta
    else -> R.drawable.qa
}

internal fun Activity.isOnOnboardingStart() =
    (this as? CosmosTransportActivity)?.navController?.currentDestination?.parent?.id ==
            R.id.Qm

/**
 * The isDeposit flag goes to the start destination in its arguments bundle and defaults to false.
 */
internal fun NavController.navigateToOnboardingStart(isDeposit: Boolean = false) {
    logWarn("fifi navigateToOnboardingStart")
    navigate(R.id.Qm, bundleOf(
        "isDeposit" to isDeposit
    ))
}

/**
 * With popUpToId, the back stack is popped up to and including that destination before the step
 * opens. With null, it navigates without popping.
 */
internal fun Fragment.navigateToOnboardingStep(step: OnboardingStep, popUpToId: Int? = null) =
        this.findNavController().navigate(step.fragmentId, null, navOptions {
            popUpToId?.let {
                popUpTo(it) {
                    inclusive = true
                }
            }
        }
)

/**
 * Runs in lifecycleScope, so the work is tied to the activity's lifecycle.
 */
internal fun CosmosTransportActivity.openFunnelRegistration(skipCountrySelection: Boolean) {
    logWarn("fifi openFunnelRegistration skipCountrySelection=$skipCountrySelection")
    lifecycleScope.launch {
        // Reads the funnel data under "FunnelDataKey". If there are no extras or no model, it uses
        // a default model.
        val data = intent.extras?.getParcelable<FunnelRegistrationModel?>(
            "FunnelDataKey"
        ) ?: FunnelRegistrationModel()

        // A non-empty url is routed by its type, and types other than the two handled here do
        // nothing. An empty url opens plain registration.
        if (data.url.isNotEmpty()) {
            when (data.type) {
                FunnelUrlType.REGISTRATION -> {
                    funnelViewModel.registrationHandler.openFunnelRegistration(
                        true,
                        data,
                        skipCountrySelection
                    )
                }
                FunnelUrlType.ECONOMIC_PROFILE -> {
                    funnelViewModel.generalHandler.openFunnelScreen(
                        true,
                        data = data
                    )
                }
                else -> Unit
            }
        } else {
            funnelViewModel.registrationHandler
                .openRegistration(skipCountrySelection = skipCountrySelection)
            // Extras are kept when no funnel url was passed
            return@launch
        }
        // Clears the extras after a funnel url was handled, so a later call does not read the same
        // funnel data again.
        intent.replaceExtras(Bundle())
    }
}

internal fun CosmosTransportActivity.closeCashier() {
    navController.exitCashier()
}
