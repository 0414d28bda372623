/*
 * Drives the dialogs shown at the end of registration and around a change of partner company.
 * Every dialog is built and wired through one LinearRegistrationPopupManager, always by calling
 * createDialog and then setButtonListeners. Results go back to the owning screen through
 * RegistrationStatesListener (finish, redirect to trading, current step), while company-change
 * answers go to the view model. Feature flags from app properties and the user's company-change
 * status from UserInfoLO decide which texts, buttons and paths apply.
 */
package ua.gartevan.cosmos.ui.registration.handlers

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO
import com.fenvetro.dxmarket.client.localization.LocalizationKeys
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dynamicregistration.ClientRegistrationDataViewModel
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.compliance.companychange.CompanyMismatchStatusEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.error.getDefaultErrorMessageKey
import ua.ralnorex.cosmos.core.error.getErrorMessageKey
import ua.gartevan.cosmos.ui.registration.LinearRegistrationPopupManager
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel

class RegistrationStatesHandler(
    private val app: CosmosApplication,
    private val context: Context,
    private val viewModel: ClientRegistrationDataViewModel,
    private val listener: RegistrationStatesListener,
) {

    /**
     * All dialog methods share this one popup manager, and each calls createDialog on it before
     * setButtonListeners.
     */
    private var popupManager = LinearRegistrationPopupManager(app, context)

    /**
     * Shows a generic error with one button. With isFinishActivity true the button dismisses and
     * then calls onFinishRequested; otherwise it only dismisses.
     */
    fun showErrorDialog(isFinishActivity: Boolean) {
        val errorDialog = popupManager.createDialog(
            message = Utils.fromHtml(
                localizationManager.getText(
                    getErrorMessageKey(context, "generic_error_message")
                )
            ),
            positiveBtnText = localizationManager.getText(getDefaultErrorMessageKey()),
        )

        val okButtonListener: View.OnClickListener = if (isFinishActivity) {
            View.OnClickListener { errorDialog.dismissAndFinish() }
        } else {
            View.OnClickListener { errorDialog.dismiss() }
        }

        popupManager.setButtonListeners(okButtonListener)
    }

    /**
     * First requests a user-state refresh and shows the progress bar, then fetches leverage data.
     * The bar is hidden and the deposit dialog built only when that data arrives. The message
     * includes the maximum leverage unless the user's partner name passes the partner check, in
     * which case a fixed text is used.
     */
    fun showLeverageAndRegister(response: MarketsSignUpActionResponseTO) {
        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
        // postValue can be called from any thread; the matching false is posted in dataChanged.
        viewModel.loadingProgressBar.postValue(true)
        LeverageAction(context, null, object : SimpleLiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                viewModel.loadingProgressBar.postValue(false)
                val analyticsManager: BaseAnalyticsManager = app.vendorFactory.baseAnalyticsManager
                analyticsManager.trackEvent(
                    createCategoryEvent(R.string.JN, R.string.q20, R.string.z2, null)
                )
                val maxLeverage = LeverageUtils.getMaxLeverageValue(
                    (liveObject.current as LeverageResponseTO).leverageList
                )

                val depositMessage: String
                if (isKeywayPartner()) {
                    depositMessage = app.localizationManager.getText(R.string.r50)
                } else {
                    depositMessage = app.localizationManager.getText(R.string.J50, maxLeverage)
                }

                // With this flag on, the dialog has one button that redirects to trading. With it
                // off, the positive button only dismisses and the negative one redirects. Each
                // button logs its own action.
                if (app.properties.isFeatureEnabled("full_registration.medium_score.hide_final_back.enabled")) {
                    val dialog = popupManager.createDialog(
                        title = app.localizationManager.getText(R.string.s20),
                        message = Utils.fromHtml(depositMessage),
                        positiveBtnText = app.localizationManager.getText(R.string.Qc)
                    )
                    popupManager.setButtonListeners(
                        positiveClickListener = View.OnClickListener {
                            analyticsManager.trackEvent(
                                createCategoryEvent(R.string.JN, R.string.q20, R.string.n2, null)
                            )
                            dialog.dismiss()
                            // Passes the sign-up response with switchToDemo false; the other flags
                            // keep their defaults.
                            listener.redirectToTradeScreen(response, false)
                        }
                    )
                } else {
                    val dialog = popupManager.createDialog(
                        title = app.localizationManager.getText(R.string.s20),
                        message = Utils.fromHtml(depositMessage),
                        positiveBtnText = app.localizationManager.getText(R.string.Lc),
                        negativeBtnText = app.localizationManager.getText(R.string.Qc),
                    )
                    popupManager.setButtonListeners(
                        positiveClickListener = View.OnClickListener {
                            dialog.dismiss()
                            analyticsManager.trackEvent(
                                createCategoryEvent(R.string.JN, R.string.q20, R.string.Q1, null)
                            )
                        },
                        negativeClickListener = View.OnClickListener {
                            analyticsManager.trackEvent(
                                createCategoryEvent(R.string.JN, R.string.q20, R.string.n2, null)
                            )
                            dialog.dismiss()
                            listener.redirectToTradeScreen(response, false)
                        }
                    )
                }
            }
        }, 0L).execute()
    }

    /**
     * The choice is sent in three cases: the customer selected the company, confirmation is
     * enabled and the answer is yes, or the one-button flag is on. Because && binds tighter than
     * ||, isAccepted gates only the middle case, so a decline with only the confirm flag on sends
     * nothing.
     */
    private fun confirmCompanyChange(isAccepted: Boolean) {
        if (isCustomerSelectedCompany()
            || isCompanyConfirmEnabled() && isAccepted
            || app.properties.isFeatureEnabled("registration.company_change.confirm_one_btn_enabled")
        ) {
            viewModel.sendCompanyChangeConfirmation(isAccepted)
        }
    }

    /**
     * When the low-score flag is on, the positive button gets empty text and a null listener. The
     * negative button dismisses and redirects with switchToDemo true. The flag is read twice, once
     * for the text and once for the listener.
     */
    fun showFinalBackDialog() {
        val finalBackDialog = popupManager.createDialog(
            message = Utils.fromHtml(localizationManager.getText(R.string.MF)),
            positiveBtnText = if (!app.properties.isFeatureEnabled("full_registration.low_score.hide_final_back.enabled")) {
                localizationManager.getText(R.string.ax)
            } else {
                ""
            },
            negativeBtnText = localizationManager.getText(R.string.kW)
        )
        popupManager.setButtonListeners(
            if (!app.properties.isFeatureEnabled("full_registration.low_score.hide_final_back.enabled")) {
                View.OnClickListener { view -> finalBackDialog.dismiss() }
            } else {
                null
            },
            View.OnClickListener { view ->
                finalBackDialog.dismiss()
                listener.redirectToTradeScreen(
                    switchToDemo = true
                )
            }
        )
    }

    /**
     * Both buttons dismiss and then call confirmCompanyChange, with true for positive and false
     * for negative. Whether anything reaches the view model still depends on the conditions
     * checked there.
     */
    fun showCompanyChangeDialog(model: CompanyChangeDetailsModel) {
        val confirmDialog = popupManager.createDialog(
            message = Utils.fromHtml(buildConfirmText(model)),
            positiveBtnText = buildCompanyButtonText(
                R.string.c,
                R.string.kW,
                model.currentRegulationType
            ),
            negativeBtnText = buildCompanyButtonText(
                R.string.b,
                R.string.Lc,
                model.newRegulationType
            )
        )
        popupManager.setButtonListeners(
            View.OnClickListener { view ->
                confirmDialog.dismiss()
                confirmCompanyChange(isAccepted = true)
            },
            View.OnClickListener { view ->
                confirmDialog.dismiss()
                confirmCompanyChange(isAccepted = false)
            }
        )
    }

    fun showCompanyChangeNotice(model: CompanyChangeDetailsModel, isAccepted: Boolean) {
        val noticeDialog = popupManager.createDialog(
            message = Utils.fromHtml(Utils.fromHtml(buildCompanyDetailsText(model)).toString()),
            positiveBtnText = localizationManager.getText(R.string.Tc),
        )
        // After dismissal, the same isAccepted value is passed on to confirmCompanyChange through
        // the extension below.
        popupManager.setButtonListeners(View.OnClickListener { view ->
            noticeDialog.dismissAndConfirmChoice(this, isAccepted)
        })
    }

    /**
     * This member extension takes the handler explicitly and calls its private
     * confirmCompanyChange after dismissing.
     */
    private fun AlertDialog.dismissAndConfirmChoice(
        handler: RegistrationStatesHandler,
        isAccepted: Boolean,
    ) {
        dismiss()
        handler.confirmCompanyChange(isAccepted)
    }

    /**
     * Fills a format resource with four texts. Each is looked up by a format key combined with the
     * new partner's name key, so the notice describes only the new company.
     */
    private fun buildCompanyDetailsText(model: CompanyChangeDetailsModel): String {
        val newPartnerKey = model.newPartnerCompanyNameKey
        return localizationManager.getFormattedTextForKey(
            R.string.o10, arrayOf(
            localizationManager.getTextForFormattedKey(
                R.string.z8,
                newPartnerKey
            ),
            localizationManager.getTextForFormattedKey(
                R.string.s10,
                newPartnerKey
            ),
            localizationManager.getTextForFormattedKey(
                R.string.u10,
                newPartnerKey
            ),
            localizationManager.getTextForFormattedKey(
                R.string.w6,
                newPartnerKey
            ))
        )
    }

    /**
     * A customer-selected change gets the composed regulated text; any other change uses one
     * per-partner key.
     */
    private fun buildConfirmText(model: CompanyChangeDetailsModel): String {
        return if (isCustomerSelectedCompany()) {
            buildRegulatedConfirmText(model)
        } else {
            getDefaultConfirmText(model)
        }
    }

    /**
     * The first three parts describe the current partner and the last one the new partner, with a
     * separator before the last. The localized double separator is used when either partner key
     * passes the case-insensitive contains check; otherwise a plain HTML line break is used.
     */
    private fun buildRegulatedConfirmText(model: CompanyChangeDetailsModel): String {
        val newPartnerKey = model.newPartnerCompanyNameKey
        val currentPartnerKey = model.currentPartnerCompanyNameKey
        val isPartnerKeyway = "keyway".contains(newPartnerKey, true)
            || "keyway".contains(currentPartnerKey, true)
        val doubleSeparator = localizationManager.getText(R.string.n10)
        val separator = if (isPartnerKeyway) doubleSeparator else "<br/>"
        return localizationManager.getFormattedTextForKey(
            R.string.m10, arrayOf(
            localizationManager.getTextForFormattedKey(
                R.string.z8,
                currentPartnerKey
            ),
            localizationManager.getTextForFormattedKey(
                R.string.s10,
                currentPartnerKey
            ),
            localizationManager.getTextForFormattedKey(
                R.string.u10,
                currentPartnerKey
            ),
            separator,
            localizationManager.getTextForFormattedKey(
                R.string.w6,
                newPartnerKey
            ))
        )
    }

    private fun getDefaultConfirmText(model: CompanyChangeDetailsModel): String {
        val newPartnerKey = model.newPartnerCompanyNameKey
        // The key combines the new partner's name key with a fixed base name, so each partner can
        // have its own confirmation text.
        val localizationKey = LocalizationKeys.generateLocalizationKeyWithPrefix(
            newPartnerKey,
            "registration_popup_confirm_company_change_text"
        )
        return app.localizationManager.getTextForKey(
            localizationKey
        )
    }

    /**
     * Returns the fallback text when the button text is empty or null. Otherwise it appends the
     * regulation type after a space, so "Text" and "X" give "Text X".
     */
    private fun buildCompanyButtonText(
        buttonTextKey: Int,
        fallbackKey: Int,
        regulationType: String?,
    ): String {
        val text = localizationManager.getText(buttonTextKey)
        return if (TextUtils.isEmpty(text)) {
            localizationManager.getText(fallbackKey)
        } else {
            "$text $regulationType"
        }
    }

    private fun isCompanyConfirmEnabled(): Boolean {
        // The flag is not enough on its own: the listener's step state must also be 0.
        return app.properties.isFeatureEnabled("registration.company_change.confirm.enabled") && listener.getStepState() == 0
    }

    private fun isKeywayPartner(): Boolean {
        // Case-insensitive substring match on the user's partner company name.
        return UserInfoLO.getInstance(app.registry).userInfo.partnerCompanyName
            .contains("keyway", true)
    }

    val localizationManager: LocalizationManager
        get() = app.localizationManager

    /**
     * True when either the customer-selected-company check or the confirm check passes, and both
     * require step state 0.
     */
    fun needsCompanyChangeFlow(): Boolean {
        return isCustomerSelectedCompany() || isCompanyConfirmEnabled()
    }

    fun isCustomerSelectedCompany(): Boolean {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
        // All four conditions must hold: the flag is on, the step state is 0, the mismatch status
        // is PENDING, and the change is marked as a registration company selection.
        return app.properties.isFeatureEnabled("registration.customer_selected_company.enabled") && listener.getStepState() == 0
                && userInfo.companyChangeTO.companyMismatchStatusEnum == CompanyMismatchStatusEnum.PENDING
                && userInfo.companyChangeTO.isRegistrationCompanySelection
    }

    /**
     * Dismisses first, then asks the listener to finish; the error dialog uses this when
     * isFinishActivity is true.
     */
    private fun AlertDialog.dismissAndFinish() {
        dismiss()
        listener.onFinishRequested()
    }

    companion object

}
