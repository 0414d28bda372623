/*
 * Turns results returned to the main activity into follow-up actions. handleActivityResult accepts
 * only request code 12288 and maps each result code to one of several actions: a user info
 * refresh, an event posted through the activity's onEvent, a dialog, a logout or a navigation. It
 * then runs two shared tail steps. Some codes only raise a flag, and that flag makes the tail run
 * the pending state-machine action stored on app. The private helpers read the shared
 * SwitchAccountDataHolder and feature flags to choose which sign-up screen key goes to
 * performLegacyAction, and handleSwitchAccountRequired falls back to
 * handleRedirectToCongratulation.
 */
package ua.gartevan.cosmos

import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.fenvetro.dxmobile.cosmos.common.auth.event.OpenQuizEvent
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.MultipleQuizzesPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.AccountUtils
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fullstory.FS
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.utils.DataHolderHelper

/**
 * The activity is nullable, and each method body is wrapped in activity?.apply. A null activity
 * therefore makes every call a no-op, and inside the blocks unqualified names such as app, onEvent
 * and baseDataRepository resolve against the activity.
 */
class CosmosMainActivityOnResultActionHandler(
    private val activity: CosmosMainActivity?,
) {
    /**
     * Works in three stages: reject foreign request codes, dispatch on resultCode, then run the
     * deferred-action step and the time-zone check. For example, request 12288 with result 8193
     * does nothing in the when except raise the flag, so all of its work happens in the tail. An
     * unmatched result code is logged but still reaches the tail.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        activity?.apply {
            // The early return also skips the time-zone check, so extras from any other request
            // are ignored entirely.
            if (requestCode != 12288) {
                FS.log_i(TAG, "Undefined code request: $requestCode")
                return
            }

            // Only codes 8193 and 12289 set this, so the pending performer runs for those two
            // results and no others.
            var needToPerformDefaultAction = false
            when (resultCode) {
                8193 -> {
                    needToPerformDefaultAction = true
                }

                8195 -> {
                    // Unlike the flag codes, this branch discards the stored performer without
                    // running it, then asks the state machine to update from fresh user info.
                    baseDataRepository.getUserInfo(forceUpdate = true)
                    app.stateMachineActionPerformer = null
                    UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
                }

                8198 -> {
                    val userInfo = baseDataRepository.getUserInfo()
                    // The chosen title is reused as the action of every analytics event in this
                    // branch, so showing, accepting and dismissing the dialog are all tracked
                    // under the same label.
                    val mainTitle =
                        if (userInfo.isEligableForBonus) {
                            R.string.rW
                        } else {
                            R.string.qW
                        }
                    val baseAnalyticsManager =
                        app.vendorFactory.baseAnalyticsManager
                    baseAnalyticsManager.trackEvent(
                        createCategoryEvent(
                            R.string.JN,
                            mainTitle,
                            R.string.z2,
                            null,
                        ),
                    )

                    // The message shows the amount from the demo info data holder, which is
                    // created on first use if absent.
                    val messageDisplayer = app.vendorFactory.newDefaultMessageDisplayer(this)
                    val builder = messageDisplayer.dialogBuilder

                    with(builder) {
                        setTitle(R.string.G00)
                        setMessage(
                            this@apply.getString(
                                R.string.F00,
                                DataHolderHelper.getOrCreateDemoInfoPopupDataHolder(app).amount,
                            ),
                        )
                        setPositiveButtonMessage(
                            app.localizationManager.getText(R.string.gI),
                        )
                        // Accepting tracks the choice, then asks the activity to force a switch to
                        // the demo account, passing the builder along with the event, and closes
                        // the dialog last.
                        setPositiveButtonClickHandler { dialog, _ ->
                            // Analytics
                            baseAnalyticsManager.trackEvent(
                                createCategoryEvent(
                                    R.string.JN,
                                    mainTitle,
                                    R.string.v2,
                                    null,
                                ),
                            )
                            this@apply.onEvent(
                                SwitchAccountRequestedEvent(
                                    builder,
                                    SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                                ),
                            )
                            dialog.dismiss()
                        }
                        setNegativeButtonMessage(app.localizationManager.getText(R.string.Lc))
                        // The neutral button only records its analytics event and closes; it
                        // triggers no account action.
                        setNeutralButtonClickHandler { dialog, _ ->
                            // Analytics
                            baseAnalyticsManager.trackEvent(
                                createCategoryEvent(
                                    R.string.JN,
                                    mainTitle,
                                    R.string.Q1,
                                    null,
                                ),
                            )
                            dialog.dismiss()
                        }
                    }
                    // Cancelling reports the same label as the neutral button, so the two ways of
                    // dismissing cannot be told apart in analytics.
                    builder.build().setOnCancelListener {
                        baseAnalyticsManager.trackEvent(
                            createCategoryEvent(
                                R.string.JN,
                                mainTitle,
                                R.string.Q1,
                                null,
                            ),
                        )
                    }
                    builder.build().show()
                }

                8196 -> {
                    val userInfo = baseDataRepository.getUserInfo()
                    // Asks for an amount only when the user's bonus map is non-empty and either
                    // the pre-registration deposit flag is on or this is not the first deposit.
                    // Example: flag off and first deposit gives false even when bonuses exist.
                    val shouldAskForAmount =
                        (
                            DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                                .isFeatureEnabled("deposit.before.registration.enabled") ||
                                !userInfo.isFirstDeposit
                        ) &&
                            !BonusUtils.isBonusMapEmpty(userInfo)
                    onEvent(
                        DepositRequestedEvent(
                            this@apply,
                            shouldAskForAmount,
                        ),
                    )
                }

                8201 -> {
                    handleSwitchAccountRequired()
                }
                8199 ->
                    onEvent(OpenQuizEvent(this@apply))

                8200 -> {
                    handleRedirectToCongratulation()
                }

                12292 -> {
                    baseDataRepository.getUserInfo(forceUpdate = true)
                    // The score level arrives as an int extra that defaults to 0 and goes through
                    // valueOf. With no intent at all, the level stays null and eligibility is
                    // false.
                    val scoreLevel =
                        if (data != null) {
                            MarketsScoreLevelEnum.valueOf(
                                data.getIntExtra(MultipleQuizzesPopupEvent.SCORE_LEVEL, 0),
                            )
                        } else {
                            null
                        }
                    val eligibleForQuizzes =
                        data?.getBooleanExtra(
                            MultipleQuizzesPopupEvent.MULTIPLE_QUIZZES_ELIGIBLE,
                            false,
                        ) ?: false
                    onEvent(
                        MultipleQuizzesPopupEvent(
                            this@apply,
                            MultipleQuizzesPopupEvent.MultiQuizPopupType.QUIZ_COMPLETED,
                            scoreLevel,
                            eligibleForQuizzes,
                        ),
                    )
                }

                // The result codes are matched independently, so only one of these branches runs
                // per call.
                8208 ->
                    logout()

                // Both this code and 12290 reload user info and reset the transport server
                // configuration; only this one also resets navigation.
                12294 -> {
                    baseDataRepository.getUserInfo(forceUpdate = true)
                    connectionManager.transportServiceManager.initDefaultServerConfig()
                    resetNavigation()
                }

                12289 -> {
                    needToPerformDefaultAction = true
                }

                12290 -> {
                    baseDataRepository.getUserInfo(forceUpdate = true)
                    connectionManager.transportServiceManager.initDefaultServerConfig()
                }

                8197 -> {
                    onEvent(SwitchAccountRequestedEvent(this@apply))
                }

                8210 -> {
                    onEvent(
                        SwitchAccountRequestedEvent(
                            this@apply,
                            SwitchAccountRequestedEvent.ForceSwitchAction.DEMO,
                        ),
                    )
                }

                12291 -> {
                    logoutFromDemoAccount()
                }

                8194 -> {
                    showSupportDialog(true)
                }

                // The destination id comes from the extras and defaults to -1, which suppresses
                // navigation. Only two destinations get arguments: a credit-card verification
                // flag, or funnel data that falls back to an empty FunnelRegistrationModel when
                // absent. Every other destination gets Bundle.EMPTY.
                12295 -> {
                    data?.also {
                        val destination =
                            it.getIntExtra(
                                "result_show_root_destination",
                                -1,
                            )
                        val arguments =
                            when (destination) {
                                R.id.BM -> {
                                    bundleOf("verifyCreditCard" to it.getBooleanExtra("result_show_root_credit_card", false))
                                }
                                R.id.Bb -> {
                                    bundleOf(
                                        "funnelData" to
                                            (it.getParcelableExtra<FunnelRegistrationModel>("funnelData")
                                                ?: FunnelRegistrationModel()),
                                    )
                                }
                                else -> {
                                    Bundle.EMPTY
                                }
                            }
                        if (destination != -1) {
                            navController.navigate(destination, arguments)
                        }
                    }
                }

                else -> {
                    FS.log_i(TAG, "Undefined code result: $resultCode")
                }
            }
            // The performer runs only if one is set. It is cleared right after so a later result
            // cannot replay it, and user info is then force-refreshed so the screen reflects the
            // action.
            if (needToPerformDefaultAction) {
                // Perform action and refresh data
                if (app.stateMachineActionPerformer.performer != null) {
                    app.stateMachineActionPerformer.doAction(this@apply)
                    app.stateMachineActionPerformer = null
                    baseDataRepository.getUserInfo(forceUpdate = true)
                }
            }

            // This check runs for every accepted request, including results that matched no branch
            // or were only logged.
            if (data?.getBooleanExtra(
                    "result_time_zone_changed",
                    false,
                ) == true
            ) {
                // Avoid recreating the Activity while it is being destroyed
                window.decorView.post {
                    // The state is checked inside the posted block, because the activity may have
                    // started finishing between posting and running.
                    if (!this@apply.isFinishing && !this@apply.isDestroyed) {
                        this@apply.recreate()
                    }
                }
            }
        }
    }

    /**
     * When the server requires a switch, the requested trading account id is written to loginInfo
     * before the REAL switch event is posted, so the switch targets that account. Otherwise
     * control continues on the congratulation path.
     */
    private fun handleSwitchAccountRequired() {
        activity?.apply {
            val switchAccountDataHolder =
                app.getSharedDataHolder(
                    SwitchAccountDataHolder::class.java,
                )
            if (switchAccountDataHolder.isSwitchAccountRequired) {
                app.loginInfo.tradingAccountId =
                    switchAccountDataHolder.tradingAccountIdRequestedByServer
                onEvent(
                    SwitchAccountRequestedEvent(
                        this@apply,
                        SwitchAccountRequestedEvent.ForceSwitchAction.REAL,
                        true,
                    ),
                )
            } else {
                handleRedirectToCongratulation()
            }
        }
    }

    /**
     * Chooses a sign-up screen key by priority. If a switch is required, the key is the risk
     * caution screen when medium-score caution is enabled, otherwise congratulations. If no switch
     * is required, the order is the leverage flag, then the SMS flag, then risk caution, then an
     * asynchronous signature check. Example: no switch, leverage off, SMS on gives
     * SIGN_UP_SMS_VERIFICATION.
     */
    private fun handleRedirectToCongratulation() {
        activity?.apply {
            val switchAccountDataHolder =
                app
                    .getSharedDataHolder(
                        SwitchAccountDataHolder::class.java,
                    )
            if (switchAccountDataHolder.isSwitchAccountRequired) {
                if (AccountUtils.isMediumScoreCautionEnabled(app)) {
                    bundleOf(
                        "default_fragment_key" to "SIGN_UP_RISK_CAUTION_ACCEPT",
                    ).also {
                        performLegacyAction(it)
                    }
                } else {
                    bundleOf(
                        "default_fragment_key" to "SIGN_UP_CONGRATULATIONS",
                    ).also {
                        performLegacyAction(it)
                    }
                }
            } else {
                val propertiesHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                if (propertiesHolder.isFeatureEnabled("full_registration.leverage.enabled")) {
                    bundleOf(
                        "default_fragment_key" to "SIGN_UP_LEVERAGE",
                    ).also {
                        performLegacyAction(it)
                    }
                } else if (propertiesHolder.isFeatureEnabled("sms.verification.enabled")) {
                    bundleOf(
                        "default_fragment_key" to "SIGN_UP_SMS_VERIFICATION",
                    ).also {
                        performLegacyAction(it)
                    }
                } else {
                    if (AccountUtils.isMediumScoreCautionEnabled(app)) {
                        bundleOf(
                            "default_fragment_key" to "SIGN_UP_RISK_CAUTION_ACCEPT",
                        ).also {
                            performLegacyAction(it)
                        }
                    } else {
                        // Update user info and check signature requirements
                        this@apply.lifecycleScope
                            .launch {
                                baseDataRepository.getUserInfo(forceUpdate = true)
                                // The decision below uses the user info returned by
                                // refreshUserInfo, not the result of the forced load above.
                                val userInfo =
                                    baseDataRepository
                                        .refreshUserInfo()
                                // The final confirmation screen needs all three conditions: the
                                // risk-warning flag is on, registration is completed and a
                                // signature is required. If any one fails, the user gets
                                // congratulations instead.
                                if (propertiesHolder
                                        .isFeatureEnabled(
                                            "full_registration.risk_warning.enabled",
                                        ) &&
                                    UserUtils.isAccountRegistrationCompleted(accountRepository) &&
                                    userInfo.isSignatureRequired
                                ) {
                                    bundleOf(
                                        "default_fragment_key" to "FINAL_CONFIRMATION_FRAGMENT",
                                    ).also {
                                        performLegacyAction(it)
                                    }
                                } else {
                                    bundleOf(
                                        "default_fragment_key" to "SIGN_UP_CONGRATULATIONS",
                                    ).also {
                                        performLegacyAction(it)
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared log tag for the messages about unknown request codes and result codes.
         */
        private const val TAG = "ActionsHandler"
    }
}
