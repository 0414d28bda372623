/*
 * Loads user info on the main dispatcher as soon as the controller is built. The first user-info
 * emission subscribes to bonus progress through the controller trigger. Each progress update picks
 * the first in-progress pending bonus, publishes a banner DTO from it and recomputes whether the
 * bonus action is available. Availability depends on both the user info and the pending bonus, so
 * both update paths recompute it. Banner visibility is not derived here and changes only through
 * setBannerVisible, while clicks only send analytics events.
 */
package ua.ralnorex.cosmos.ui.banner.bonus

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams

class BonusBannerStateController(
    private val app: CosmosApplication,
    private val analytics: BaseAnalyticsManager,
    private val bonusDataManager: BonusDataManager,
    private val localizationManager: LocalizationManager,
    private val userDataRepository: UserDataRepository,
    trigger: TriggerLiveData,
    coroutineScope: CoroutineScope
) : StateController(trigger), BonusBannerViewState, BonusBannerStateEditor {

    /**
     * Latest user info. It stays null until the first emission, and fetchUserInfo uses that null
     * as its first-time marker.
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * First IN_PROGRESS pending bonus from the latest progress response, or null when there is
     * none.
     */
    private var pendingBonus: PendingBonusTO? = null
    private val actionAvailable = CosmosLiveData(false)
    private val bannerVisible = CosmosLiveData(false)
    private val bonusDto = CosmosLiveData<BonusBannerDto>()

    /**
     * Loading starts on construction and keeps collecting in the given scope for as long as the
     * flow emits.
     */
    init {
        coroutineScope.launch(Dispatchers.Main) {
            fetchUserInfo()
        }
    }

    private fun subscribeToBonusUpdates() {
        // Each value the progress source emits replaces the pending bonus, then republishes the
        // DTO and the action flag.
        controllerTrigger.addSource(bonusDataManager.getBonusesProgress()) {
            updateBonusStatus(it)
        }
    }

    private fun publishBonusDto() {
        if (pendingBonus != null) {
            // The value is the account currency symbol followed by the amount. Progress is the
            // truncated percentage of current over target points: 45 of 200 gives 22.5, which
            // becomes 22. A target of 0 gives 0 instead of dividing by zero.
            bonusDto.setValueIfChanged(
                BonusBannerDto(
                    PriceUtils.getCurrencySymbol(app.account) + pendingBonus!!.amount.toString(),
                    pendingBonus!!.currentPointsAmount.toString(),
                    pendingBonus!!.targetAmountOfPoints.toString(),
                    if (pendingBonus!!.targetAmountOfPoints == 0) { 0 }
                    else {
                        (pendingBonus!!.currentPointsAmount * 100.0 / pendingBonus!!.targetAmountOfPoints).toInt()
                    }
                )
            )
        } else {
            bonusDto.setValueIfChanged(BonusBannerDto.empty())
        }
    }

    private fun updateBonusStatus(pendingBonusesProgressResponse: BonusesProgressResponse) {
        // Entries that are not PendingBonusTO are dropped. A null list or no IN_PROGRESS entry
        // leaves pendingBonus null, which publishes the empty DTO and sets the action flag to
        // false.
        pendingBonus = pendingBonusesProgressResponse.bonuses?.filterIsInstance<PendingBonusTO>()?.firstOrNull { elem -> elem.state == BonusStateEnum.IN_PROGRESS }
        publishBonusDto()
        // Availability reads pendingBonus, so it must run after the assignment above.
        updateActionAvailability()
    }

    private suspend fun fetchUserInfo() {
        // Bonus updates are subscribed to once the first user info arrives
        userDataRepository.getUserInfoFlow(RequestParams(this)).collect {
            var fetchBonuses = false
            // Only the first emission subscribes, so the bonus source is added once. Every
            // emission replaces userInfo and recomputes the action flag.
            if (userInfo == null) {
                fetchBonuses = true
            }
            userInfo = it
            updateActionAvailability()
            if (fetchBonuses) {
                subscribeToBonusUpdates()
            }
        }
    }

    private fun updateActionAvailability() {
        // Requires a real account and a pending bonus that is neither null nor EMPTY. If no user
        // info has arrived, the action is null, which passes every check below, so the flag
        // becomes true.
        if (app.isRealAccount() && pendingBonus != null && pendingBonus != PendingBonusTO.EMPTY) {
            // No bonus action while a verification or documents step is pending
            val action = userInfo?.stateMachine?.bannerAction?.action
            actionAvailable.setValueIfChanged(action != StateMachineActionEnum.SMS_VERIFICATION
                    && action != StateMachineActionEnum.CREDIT_CARD_VERIFY && action != StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION
                    && action != StateMachineActionEnum.UPLOAD_DOCUMENTS && action != StateMachineActionEnum.DOCUMENTS_IN_REVIEW
                    && action != StateMachineActionEnum.DOCUMENTS_EXPIRED)
        } else {
            actionAvailable.setValueIfChanged(false)
        }
    }

    /**
     * Each detail parameter exists only when a pending bonus is set. With none, listOfNotNull
     * yields an empty list and the event is still sent.
     */
    override fun onBannerClicked() {
        analytics.trackEvent(
            createCategoryEvent(
                R.string.Wd0,
                R.string.h3,
                R.string.P1,
                listOfNotNull(
                    pendingBonus?.let { app.getString(R.string.z9, pendingBonus!!.amount.toString()) },
                    pendingBonus?.let { app.getString(R.string.A9, PriceUtils.getCurrencySymbol(app.account)) },
                    pendingBonus?.let { app.getString(R.string.C9, pendingBonus!!.currentPointsAmount.toString()) },
                    pendingBonus?.let { app.getString(R.string.I9, pendingBonus!!.targetAmountOfPoints.toString()) },
                    pendingBonus?.let { app.getString(R.string.B9, pendingBonus!!.bonusType) }
                )
            )
        )
        // A second, separate event is sent on every click, whatever the bonus state.
        analytics.trackEvent(OldEmptyEvent("bonuses_banner_clicked"))
    }

    /**
     * Exposed as read-only LiveData, while the mutable holders stay private to this controller.
     */
    override fun getBonusDto(): LiveData<BonusBannerDto> = bonusDto
    override fun getBannerVisible(): LiveData<Boolean> = bannerVisible
    override fun getActionAvailable(): LiveData<Boolean> = actionAvailable

    /**
     * Unchanged values are not re-emitted, so observers see only real visibility changes.
     */
    fun setBannerVisible(visible: Boolean) {
        bannerVisible.setValueIfChanged(visible)
    }
}
