/*
 * Turns funnel navigation requests into Android actions. navigate takes a destination and its
 * argument Bundle, then starts an activity for a result, sends a deposit URL request event, or
 * shows a dialog through either the navigation assistant or the dialogs controller. Subclasses
 * supply the request code for every launched activity and the switch-account dialog. All
 * collaborators are nullable, and a branch does nothing when the one it needs is null. navigate
 * returns true for each destination it matches and false for the rest, so an override or caller
 * can handle those.
 */
package ua.gartevan.cosmos.funnel.navigation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.StateMachineIntermediateActivity
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowQuizPopupEvent
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.onboarding.steps.start.NativeOnboardingViewModel
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.gartevan.cosmos.dialog.DialogsController
import ua.gartevan.cosmos.funnel.FunnelViewModel
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.ui.registration.DynamicLinearRegistrationActivity
import ua.gartevan.cosmos.utils.DataHolderHelper

abstract class FunnelDefaultNavigator(
    private val activity: AppCompatActivity?,
    private val dialogsController: DialogsController?,
    private val uiEventListener: UIEventListener?,
    private val funnelViewModel: FunnelViewModel?,
    private val uiConfigManager: UIConfigManager?,
    private val navAssistant: NavAssistant?,
    private val nativeOnboardingViewModel: NativeOnboardingViewModel? = null
) {

    /**
     * Is null when there is no activity. If the activity's application is not a
     * MarketsApplication, the cast throws instead of returning null.
     */
    private val marketsApplication: MarketsApplication?
        get() = activity?.application as MarketsApplication?

    abstract fun getRequestCode(): Int
    /**
     * Called by navigate for SWITCH_ACCOUNT_DIALOG; each subclass decides how that dialog is
     * shown.
     */
    abstract fun showSwitchAccountDialog()

    /**
     * Handles the given destination; returns false when it is not handled here.
     */
    open fun navigate(navigation: Pair<FunnelAppNavigationEnum, Bundle>): Boolean {
        // Each matched branch falls through to return true. Only the else branch returns false,
        // and the Bundle is read only by CC_SUCCESS_DIALOG.
        when (navigation.first) {
            FunnelAppNavigationEnum.LINEAR_DYNAMIC_REGISTRATION_SCREEN -> launchActivity(
                DynamicLinearRegistrationActivity::class.java to Bundle.EMPTY
            )

            // The tree has no separate (non-linear) dynamic registration activity; both dynamic
            // destinations open the linear one.
            FunnelAppNavigationEnum.DYNAMIC_REGISTRATION_SCREEN -> launchActivity(
                DynamicLinearRegistrationActivity::class.java to Bundle.EMPTY
            )

            FunnelAppNavigationEnum.OLD_REGISTRATION_SCREEN -> launchActivity(
                StateMachineIntermediateActivity::class.java to Bundle.EMPTY
            )

            // This is the only launch that sends extras; the other screens get an empty Bundle.
            FunnelAppNavigationEnum.DEFAULT_FEATURES_SCREEN -> launchActivity(
                CosmosDefaultFeaturesActivity::class.java to bundleOf(
                    "default_fragment_key" to "FULL_REGISTRATION"
                )
            )

            FunnelAppNavigationEnum.REQUEST_DEPOSIT_URL -> requestDepositUrl()
            FunnelAppNavigationEnum.SWITCH_ACCOUNT_DIALOG -> showSwitchAccountDialog()
            FunnelAppNavigationEnum.DEPOSIT_FORBIDDEN_DIALOG -> {
                // A null uiConfigManager counts as the old design and takes the dialogsController
                // path.
                if (uiConfigManager?.isNewDesign() == true) {
                    // If a support email is available, it is inserted into the with-email text.
                    // Otherwise the plain description is used.
                    val description =
                        getLocalizationManager().getSupportEmail()?.let {
                            getLocalizationManager().getText(R.string.deposit_forbidden_description_with_email, it)
                        }
                            ?: getLocalizationManager().getText(R.string.deposit_forbidden_description)
                    navAssistant?.navigate(
                        OpenConfirmationBottomDialog(
                            params = ConfirmationDialogDto(
                                titleRes = R.string.deposit_forbidden_title,
                                descriptionText = description,
                                positiveButtonRes = R.string.deposit_forbidden_button,
                                positiveResultAction = Empty
                            )
                        )
                    )
                } else {
                    dialogsController?.depositHandler?.showDepositForbiddenDialog()
                }
            }

            FunnelAppNavigationEnum.CC_SUCCESS_DIALOG -> {
                // Missing keys fall back to -1. For example, a Bundle without CCSizeKey passes
                // size -1 to both verifyCreditCard and show.
                val titleRes = navigation.second.getInt("CCSuccessTitleKey", -1)
                val size = navigation.second.getInt("CCSizeKey", -1)
                val id = navigation.second.getLong("CCIdKey", -1)

                // The listener is set before show, so a positive click verifies with the size and
                // id captured here. A negative click does nothing.
                dialogsController?.cCardSuccessHandler?.setDialogListener(
                    object : DialogClickListener {
                        override fun onPositiveButtonClicked(
                            dialog: DialogInterface?,
                            dialogType: DialogType?
                        ) {
                            funnelViewModel?.verifyCreditCard(size, id)
                        }

                        override fun onNegativeButtonClicked(
                            dialog: DialogInterface?,
                            dialogType: DialogType?
                        ) {
                        }
                    }
                )
                // show(verificationSuccess, depositsCount, title)
                dialogsController?.cCardSuccessHandler?.show(
                    funnelViewModel?.isBannerActionAllowed() == true,
                    size,
                    titleRes
                )
            }

            FunnelAppNavigationEnum.APM_SUCCESS_DIALOG -> {
                dialogsController?.depositApmSuccessHandler?.show(false)
            }

            FunnelAppNavigationEnum.QUIZ_AFTER_DEPOSIT_DIALOG -> {
                dialogsController?.quizHandler?.showQuizPopup(
                    ShowQuizPopupEvent.PopupType.AFTER_DEPOSIT,
                    null,
                    null
                )
            }

            else -> return false
        }
        // Also reached when a null collaborator turned the branch into a no-op, so true means
        // matched, not necessarily shown.
        return true
    }

    /**
     * Stops early without a MarketsApplication. The trading account id is read into the event
     * before clearTradingAccount runs. Reversing that order would send the cleared value. The
     * holder is cleared even when uiEventListener is null.
     */
    private fun requestDepositUrl() {
        activity?.let {
            val dataHolder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(marketsApplication ?: return)

            uiEventListener?.onEvent(DepositUrlRequestEvent(uiEventListener)
                .setTradingAccountId(dataHolder.tradingAccountId))
            dataHolder.clearTradingAccount()
        }
    }

    /**
     * A null Bundle adds no extras. The activity is started for a result with the subclass's
     * request code, so its result comes back to this activity. Nothing happens without an
     * activity.
     */
    private fun launchActivity(activityClass: Pair<Class<*>, Bundle?>) {
        activity?.let {
            val intent = Intent(it, activityClass.first).apply {
                activityClass.second?.let { b -> putExtras(b) }
            }
            it.startActivityForResult(intent, getRequestCode())
        }
    }

    companion object
}
