/*
 * Maps a banner state-machine action to the analytics event logged for it, choosing between a
 * plain and a bonus sub-category from the current user's bonus data. resolveAnalyticsEvent reads
 * the user info from the given repository once, then each branch builds a BannerAnalyticsEventDto
 * that always uses the same action string resource and varies only the sub-category resource. Four
 * of the six handled branches pick their sub-category with a bonus check, while upload-documents
 * and demo credit-card verify map straight to one event. Any other action returns null, so callers
 * must cope with no event.
 */
package ua.ralnorex.cosmos.ui.banner.info

import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.banner.BannerAnalyticsEventDto
import ua.gartevan.cosmos.data.repositories.AccountRepository

object BannerAnalyticsEventsTransformer {

    fun resolveAnalyticsEvent(
        accountRepository: AccountRepository,
        currentAction: StateMachineActionEnum
    ): BannerAnalyticsEventDto? {
        // The user info is read before the when, so it is fetched even for actions that need no
        // bonus data or end up returning null.
        val response = accountRepository.userInfo
        val bonusMap = response.bonusMap
        // Both values come from the same bonus map: the bonus-active checks use its configuration,
        // while the deposit branch searches the whole map.
        val bonusConfiguration = response.bonusMap.bonusConfiguration
        when (currentAction) {
            StateMachineActionEnum.UPLOAD_DOCUMENTS -> {
                return BannerAnalyticsEventDto(
                    subCategoryId = R.string.banner_analytics_upload_documents,
                    actionId = R.string.banner_analytics_action
                )
            }
            StateMachineActionEnum.FULL_REGISTRATION -> {
                // The check is negated: an inactive full-registration bonus gives the plain event,
                // and an active one gives the bonus event.
                return if (!BonusUtils.isBonusActive(
                        bonusConfiguration,
                        BonusType.FULL_REGISTRATION_BONUS
                    )
                ) {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_full_registration,
                        actionId = R.string.banner_analytics_action
                    )
                } else {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_full_registration_bonus,
                        actionId = R.string.banner_analytics_action
                    )
                }
            }
            StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY -> {
                return BannerAnalyticsEventDto(
                    subCategoryId = R.string.banner_analytics_demo_credit_card_verify,
                    actionId = R.string.banner_analytics_action
                )
            }
            StateMachineActionEnum.DEMO_FULL_REGISTRATION -> {
                // Same bonus test as the full-registration branch, but it picks the demo
                // sub-categories.
                return if (!BonusUtils.isBonusActive(
                        bonusConfiguration,
                        BonusType.FULL_REGISTRATION_BONUS
                    )
                ) {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_full_registration,
                        actionId = R.string.banner_analytics_action
                    )
                } else {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_full_registration_bonus,
                        actionId = R.string.banner_analytics_action
                    )
                }
            }
            // Both deposit actions resolve alike, so the action's own bonus suffix does not
            // matter; only a first-deposit bonus list in the map does.
            StateMachineActionEnum.DEMO_DEPOSIT, StateMachineActionEnum.DEMO_DEPOSIT_BONUS -> {
                val firstDepositBonusList =
                    BonusUtils.getFirstDepositBonusList(bonusMap)
                // A null list and an empty list both fall through to the plain deposit event.
                return if (firstDepositBonusList != null && firstDepositBonusList.isNotEmpty()) {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_deposit_bonus,
                        actionId = R.string.banner_analytics_action
                    )
                } else {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_deposit,
                        actionId = R.string.banner_analytics_action
                    )
                }
            }
            // As with deposits, both verify actions share one outcome whatever their suffix.
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS, StateMachineActionEnum.DEMO_VERIFY_ACCOUNT -> {
                // Both bonuses must be active; for example, an active ID bonus with an inactive
                // residence bonus still gives the plain verify event.
                return if (
                    BonusUtils.isBonusActive(
                        bonusConfiguration,
                        BonusType.VERIFIED_ID_BONUS
                    ) && BonusUtils.isBonusActive(
                        bonusConfiguration,
                        BonusType.VERIFIED_RESIDENCE_BONUS
                    )
                ) {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_verify_account_bonus,
                        actionId = R.string.banner_analytics_action
                    )
                } else {
                    BannerAnalyticsEventDto(
                        subCategoryId = R.string.banner_analytics_demo_verify_account,
                        actionId = R.string.banner_analytics_action
                    )
                }
            }
            else -> {
                // Actions not listed above produce no analytics event.
                return null
            }
        }
    }

}
