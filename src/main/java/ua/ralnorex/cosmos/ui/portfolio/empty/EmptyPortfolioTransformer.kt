/*
 * Picks the empty-portfolio state shown for a portfolio tab. A task prompt from createTaskState is
 * tried first, except on the alerts tab. If there is none and the account is real, the status
 * actions are checked in id order, and the first unmet registration, deposit or documents
 * condition returns its prompt. Otherwise a generic EmptyList with tab-specific text and an
 * optional button is built. createTaskState is also public, and it maps an enabled basic task to
 * an image, a button label and a click action.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.common.converters.DocumentsConverter
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.AccountStatusFields
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

object EmptyPortfolioTransformer {

    private val localizationManager: LocalizationManager by inject(LocalizationManager::class.java)

    fun toEmptyPortfolioTabState(
        app: CosmosApplication,
        portfolioTab: PortfolioTab,
        userInfo: UserInfoResponse,
        actions: List<AccountStatusFields>,
        documents: List<DocumentTO>?,
        documentsOutdated: Boolean,
        isPORRequired: Boolean,
        isDepositLocked: Boolean,
        accountTaskModel: AccountTaskModel?
    ): EmptyPortfolioState {
        var state: EmptyPortfolioState? = null
        // On the alerts tab state stays null, so no task prompt is ever shown there and the
        // account checks below always run.
        if (portfolioTab != PortfolioTab.ALERTS) {
            state = createTaskState(accountTaskModel)
        }
        if (state == null) {
            if (app.isRealAccount()) {
                // Sorting by id fixes the order of the checks whatever order the actions arrive
                // in. forEach is inline, so each return exits toEmptyPortfolioTabState itself. For
                // example, if REGISTRATION and DEPOSIT are both unmet, the one with the lower id
                // wins.
                actions
                    .sortedBy { it.id }
                    .forEach { action ->
                        when (action) {
                            AccountStatusFields.REGISTRATION -> {
                                val registrationCompleted = UserUtils.isRegistrationCompleted(userInfo)
                                if (!registrationCompleted) {
                                    return buildRegistrationState(portfolioTab)
                                }
                            }

                            AccountStatusFields.DEPOSIT -> {
                                // The deposit prompt appears only when deposits are not locked and
                                // isFirstDeposit is false.
                                if (!isDepositLocked && !userInfo.isFirstDeposit()) {
                                    return buildDepositState(portfolioTab)
                                }
                            }

                            AccountStatusFields.DOCUMENTS -> {
                                // Missing or outdated documents must be provided again before anything else
                                if (documents == null || documentsOutdated) {
                                    return RequireDocuments
                                }
                                // This is reached only with a current, non-null list. If
                                // DocumentsConverter still reports proof of ID as required, the
                                // upload prompt is returned; otherwise the loop moves on to the
                                // next action.
                                if (DocumentsConverter.isDocumentRequired(
                                        DocumentTypeEnum.PROOF_OF_ID,
                                        documents
                                    )
                                ) {
                                    return UploadPOI
                                }
                            }

                            else -> {
                            }
                        }
                    }
            }
            // Every tab other than orders and alerts falls back to the same title resource as
            // trades.
            val portfolioTextId = when (portfolioTab) {
                PortfolioTab.ORDERS -> R.string.XU
                PortfolioTab.ALERTS ->R.string.HU
                PortfolioTab.TRADES -> R.string.dV
                else -> R.string.dV
            }
            // Only the trades and orders tabs get a button, which opens a category. All other tabs
            // get EmptyPortfolioNavData.empty.
            val navData = when (portfolioTab) {
                PortfolioTab.TRADES,PortfolioTab.ORDERS -> EmptyPortfolioNavData(
                    R.string.KL,
                    OpenCategory()
                )

                else -> {
                    EmptyPortfolioNavData.empty
                }
            }
            return EmptyList(
                imageRes = R.drawable.v1,
                titleTextRes = portfolioTextId,
                subtitleText = localizationManager.getText(R.string.ex),
                button = navData
            )
        } else {
            return state
        }
    }

    /**
     * The trades tab has its own registration text, and every other tab shares a single one.
     */
    private fun buildRegistrationState(portfolioTab: PortfolioTab): CompleteRegistration {
        return CompleteRegistration(
            if (portfolioTab == PortfolioTab.TRADES) {
                R.string.cV
            } else {
                R.string.VU
            }
        )
    }

    /**
     * The deposit subtitle uses the same split as the registration text: one for trades and one
     * shared by all other tabs.
     */
    private fun buildDepositState(portfolioTab: PortfolioTab): MakeDeposit {
        return MakeDeposit(
            subtitleTextRes = if (portfolioTab == PortfolioTab.TRADES) {
                R.string.eV
            } else {
                R.string.YU
            }
        )
    }

    /**
     * Returns null for a missing, disabled or non-basic task, which lets toEmptyPortfolioTabState
     * fall through to the account checks.
     */
    fun createTaskState(accountTaskModel: AccountTaskModel?): MakeTaskState? {
        accountTaskModel ?: return null
        if (!accountTaskModel.enabled || !accountTaskModel.isBasicTask()) return null
        // An activated task gets a button label chosen by id (ids 1 to 3 each have their own, any
        // other id gets the default). A task that is not yet activated gets one common label; the
        // view controller activates it on click before navigating.
        val buttonTextRes = if (accountTaskModel.activated) {
            when (accountTaskModel.id) {
                1 -> R.string.Qb
                2 -> R.string.LL
                3 -> R.string.ot
                else -> R.string.KL
            }
        } else {
            R.string.TJ
        }
        return MakeTaskState(
            imageRes = when (accountTaskModel.id) {
                1 -> R.drawable.J2
                2 -> R.drawable.w1
                3 -> R.drawable.j1
                else -> R.drawable.v1
            },
            titleText = accountTaskModel.message,
            accountTaskModel = accountTaskModel,
            buttonText = buttonTextRes,
            buttonClick = accountTaskModel.action,
            taskId = accountTaskModel.id
        )
    }
}
