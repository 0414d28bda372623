/*
 * Maps an incoming deep-link type to a navigation step on the listener: opening a menu item by its
 * dotted id, switching a tab, starting a state-machine action or posting a UI event. Links the
 * brand marks as skipped do nothing, and many account-related links are ignored when the last
 * login was a demo account. Several cases wait for app properties to be ready before checking a
 * feature flag, so their navigation happens in a later callback rather than during handleDeepLink.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuestionnaireEvent
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel.LinkType
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.SpreadRebateFragment
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.withdrawal.events.OpenMakeWithdrawalEvent
import com.fenvetro.dxmobile.markets.api.questionnaire.QuestionnaireTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.utils.DataHolderHelper

class DeepLinkActions(val app: CosmosApplication, val listener: DeepLinkActionsListener) {

    /**
     * Runs synchronously except for the property-dependent cases; link types without a case fall
     * to the empty else branch and are ignored.
     */
    fun handleDeepLink(linkType: LinkType, deepLinkParams: Bundle) {
        val brandResourceProvider = app.brandResourceProvider
        if (!brandResourceProvider.isDeepLinkSkipped(linkType)) {

            when (linkType!!) {
                // Demo-gated case: when the last login was a demo account, the link is dropped
                // silently.
                LinkType.DEPOSIT -> if (!app.loginInfo.isLastLoginDemo) listener.openItem(".deposit")
                LinkType.UPLOAD_DOCUMENTS -> if (!app.loginInfo.isLastLoginDemo) listener.openItem(".upload_documents")
                LinkType.PENDING_BONUS -> if (!app.loginInfo.isLastLoginDemo) {
                    listener.openItem(".bonuses")
                }
                LinkType.WITHDRAWAL -> if (!app.loginInfo.isLastLoginDemo) {
                    // The feature flag decides between posting OpenMakeWithdrawalEvent, whose
                    // source is this ready listener, and opening the plain withdraw menu item.
                    app.properties.addPropertiesReadyListener(object : PropertiesDataHolder.PropertiesReadyListener {
                        override fun onReady() {
                            if (app.properties.isFeatureEnabled("automatic.withdrawal.enabled")) {
                                listener.onEvent(OpenMakeWithdrawalEvent(this))
                            } else {
                                listener.openItem(".withdrawal_withdraw")
                            }
                        }
                    })
                }
                // Starts full registration only for a live login whose user info shows
                // registration still incomplete.
                LinkType.FULL_REGISTRATION -> if (!app.loginInfo.isLastLoginDemo && !UserUtils.isRegistrationCompleted(UserInfoLO.getInstance(app.registry).userInfo)) {
                    listener.startStateMachineAction(StateMachineActionEnum.FULL_REGISTRATION)
                }
                // Tab positions are fixed by index: 0 for popular, 1 for open positions, 3 for
                // favorites.
                LinkType.POPULAR -> listener.openTab(0)
                LinkType.SMS_VERIFICATION -> listener.startStateMachineAction(StateMachineActionEnum.SMS_VERIFICATION)
                LinkType.OPEN_POSITIONS -> listener.openTab(1)
                LinkType.FAVORITES -> listener.openTab(3)
                LinkType.POSITION_HISTORY -> listener.openItem(".position_history")
                // The support group is expanded before the FAQ item is opened; the isExpandItem
                // check keeps an already expanded group from being switched.
                LinkType.FAQ -> {
                    val navItemsDataHolder = DataHolderHelper.getOrCreateNavigationItemsDataHolder(app)
                    if (!navItemsDataHolder.isExpandItem(".support")) {
                        navItemsDataHolder.switchExpandItem(".support")
                    }
                    listener.openItem(".faq");
                }
                LinkType.ORDERS -> {
                    listener.openItem(".orders")
                }
                LinkType.INSTRUMENT_CATEGORY -> {
                    val categoryDetailsDataHolder = DataHolderHelper.getOrCreateCategoriesNavigationStateDataHolder(app)
                    // The category name is read from the link params under a key taken from string
                    // resources; a missing key passes null to requestOpenCategoryScreen.
                    val category = deepLinkParams.getString(app.applicationContext.getString(R.string.Hq))
                    categoryDetailsDataHolder.requestOpenCategoryScreen(category)
                }
                LinkType.INSTRUMENT_DETAILS -> listener.openInstrumentDetails(deepLinkParams)
                LinkType.TRADE -> listener.openTrade(deepLinkParams)
                LinkType.CC_VERIFY -> if (!app.loginInfo.isLastLoginDemo) {
                    listener.openItem(".verify_credit_card")
                }
                LinkType.LEVERAGE_SETTINGS -> if (!app.loginInfo.isLastLoginDemo) {
                    listener.openItem(".leverage")
                }
                LinkType.ACCOUNT_LEVEL_SETTINGS -> if (!app.loginInfo.isLastLoginDemo) {
                    listener.openItem(".account_level")
                }
                LinkType.SPREAD_REBATE -> {
                    val properties = app.properties
                    // Inside this lambda, this still refers to DeepLinkActions, which the
                    // companion helper uses to reach app and listener.
                    properties.addPropertiesReadyListener { openSpreadRebateIfEnabled(properties, this) }
                }
                LinkType.ACCOUNT_CLASSIFICATION -> {
                    if (!app.loginInfo.isLastLoginDemo) {
                        val navItemsDataHolder = DataHolderHelper.getOrCreateNavigationItemsDataHolder(app)
                        if (!navItemsDataHolder.isExpandItem(".account_settings")) {
                            navItemsDataHolder.switchExpandItem(".account_settings")
                        }

                        listener.openItem(".account_classification")
                    }
                }
                LinkType.PRO_APP_FORM -> app.properties.addPropertiesReadyListener { openAccountClassificationIfEnabled(this@DeepLinkActions) }
                // On a live login, the questionnaire event is parked in app.postSwitchAccountEvent
                // and a forced switch to demo is requested, so the post-switch handling in
                // CosmosDefaultFeaturesActivityHelper can dispatch it later. On demo, it is posted
                // at once.
                LinkType.MULTIPLE_QUIZZES -> {
                    val event = OpenQuestionnaireEvent(this, QuestionnaireTypeEnum.MULTIPLE_QUIZZES, true)
                    if (!app.loginInfo.isLastLoginDemo) {
                        app.postSwitchAccountEvent = event
                        listener.onEvent(SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.DEMO))
                    } else {
                        listener.onEvent(event)
                    }
                }
                LinkType.SWITCH_TO_DEMO_LOW_SCORED -> listener.onEvent(SwitchAccountRequestedEvent(this))
                else -> {}
            }
        }
    }


    companion object {
        /**
         * Opens the professional application form only when the user info allows elective
         * professional status and the account classification feature is enabled; otherwise nothing
         * happens.
         */
        private fun openAccountClassificationIfEnabled(deepLinkActions: DeepLinkActions) {
            if (UserInfoLO.getInstance(deepLinkActions.app.registry)
                    .userInfo
                    .isElectiveProfessionalEnabled &&
                deepLinkActions.app.properties.isFeatureEnabled("account-settings.account_classification.enabled")) {
                deepLinkActions.listener.openProAppForm();
            }
        }

        /**
         * Both the spread-rebate feature flag and the account's own spread-rebate setting must be
         * on before the fragment is opened.
         */
        private fun openSpreadRebateIfEnabled(properties: PropertiesDataHolder, deepLinkActions: DeepLinkActions) {
            if (properties.isFeatureEnabled("account-settings.spread-rebate.enabled") &&
                deepLinkActions.app.account.isSpreadRebateEnabled) {
                deepLinkActions.listener.open(SpreadRebateFragment())
            }
        }
    }

}
