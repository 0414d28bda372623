/*
 * Turns the bonus-progress stream from BonusDataManager into three LiveData outputs for the banner
 * view: the pending bonus to show, a completion event and an open-screen event. updateBonusStatus
 * is fed through the trigger source added in init. It caches the first in-progress PendingBonusTO
 * and publishes it only for real accounts whose state machine banner action is UNDEFINED.
 * onBannerClicked logs analytics and sends an OpenPendingBonusEvent through eventProcessor, which
 * ends in openBonusEventLiveData.
 */
package ua.gartevan.cosmos.ui.bonuses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.bonus.OpenPendingBonusEvent
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.events.CosmosBaseEventsProcessor

/**
 * Provides the pending bonus banner state from the bonus progress of [BonusDataManager].
 * */
class BonusesBannerViewModel(
    val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val userDataRepository: UserDataRepository,
    bonusDataManager: BonusDataManager,
) : CosmosViewModel(), UIEventListener {

    /**
     * Set only when an in-progress bonus is found and never cleared, so a later response without
     * one leaves the last bonus in place for onBannerClicked.
     */
    private var pendingBonus: PendingBonusTO? = null

    private val mutablePendingBonusLiveData = MutableLiveData<PendingBonusTO>()
    val pendingBonusLiveData: LiveData<PendingBonusTO>
        get() = mutablePendingBonusLiveData

    private val mutableCompletedEventLiveData = MutableLiveData<Event<Unit>>()
    val completedEventLiveData: LiveData<Event<Unit>>
        get() = mutableCompletedEventLiveData

    private val openBonusEventLiveData = MutableLiveData<Event<Unit>>()
    val openBonusEventLiveDataForView: LiveData<Event<Unit>>
        get() = openBonusEventLiveData

    private fun updateBonusStatus(pendingBonusesProgressResponse: BonusesProgressResponse) {
        // Takes the first IN_PROGRESS PendingBonusTO; a null list or no match leaves the cached
        // bonus unchanged and publishes nothing.
        pendingBonusesProgressResponse.bonuses?.filterIsInstance<PendingBonusTO>()?.find { bonus ->
            bonus.state == BonusStateEnum.IN_PROGRESS
        }?.let { pendingBonus ->
            this.pendingBonus = pendingBonus
            showPendingBonusIfEligible()
        }

        // The completion event depends only on BonusUtils, not on whether a bonus was found above.
        if (!BonusUtils.isBonusStatusInProgress(pendingBonusesProgressResponse)) {
            mutableCompletedEventLiveData.value = Event(Unit)
        }
    }

    private fun showPendingBonusIfEligible() {
        pendingBonus?.let { pendingBonus ->
            val bannerAction = userDataRepository.getUserData().stateMachine.bannerAction.action
            val isBannerActionEmpty = bannerAction == StateMachineActionEnum.UNDEFINED

            // For a non-real account, or when a banner action is already set, nothing is published
            // and the view keeps its last state.
            if (app.isRealAccount() && isBannerActionEmpty) {
                mutablePendingBonusLiveData.value = pendingBonus
            }
        }
    }

    /**
     * Returns false for a null event or one the processor does not handle.
     */
    override fun onEvent(event: UIEvent?): Boolean = event?.processBy(eventProcessor) == true

    /**
     * Property initializers run in order, so this is set before the init block and before any
     * onEvent call.
     */
    private val eventProcessor = object : CosmosBaseEventsProcessor() {
        override fun process(event: OpenPendingBonusEvent): Boolean {
            // A fresh Event per request lets EventObserver deliver each open request.
            openBonusEventLiveData.value = Event(Unit)
            return true
        }
    }

    init {
        trigger.addSource(bonusDataManager.getBonusesProgress(), ::updateBonusStatus)
    }

    fun onBannerClicked() {
        // One slot per parameter; with no cached bonus all five stay null, and filterNotNull sends
        // an empty list.
        val args = arrayOfNulls<String>(5)

        pendingBonus?.run {
            args[0] = app.getString(R.string.bonus_param_amount, amount.toString())
            args[1] = app.getString(R.string.bonus_param_currency, PriceUtils.getCurrencySymbol(app.account))
            args[2] = app.getString(R.string.bonus_param_current_points, currentPointsAmount.toString())
            args[3] = app.getString(R.string.bonus_param_target_points, targetAmountOfPoints.toString())
            args[4] = app.getString(R.string.bonus_param_type, bonusType)
        }

        analyticsManager.trackEvent(
            createCategoryEvent(
                R.string.bonuses_banner_event_category,
                R.string.bonuses_banner_event_action,
                R.string.bonuses_banner_event_label,
                args.filterNotNull()
            )
        )
        // A second, named event is tracked for each click alongside the category event.
        analyticsManager.trackEvent(OldEmptyEvent("bonuses_banner_clicked"))
        // Routing through onEvent sends clicks down the same path as other OpenPendingBonusEvents,
        // and this runs even when no bonus is cached.
        onEvent(OpenPendingBonusEvent(this))
    }
}
