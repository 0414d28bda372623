/*
 * Keeps the notification settings screen state as a map from SubscriptionKey to an on/off flag,
 * held in subscriptionsData. A sync flow sends the current map to the executor and emits the
 * parsed server map. New maps reach publishState through the trigger source added in init, which
 * builds the list items for itemsState. User toggles come in through onSubscriptionAction, which
 * records analytics, updates Braze email groups, edits the map in place and dispatches it. Turning
 * on push while system notifications are off also emits a confirmation dialog event.
 */
package ua.ralnorex.cosmos.ui.notification.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.ralmetro.android.R

import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.BrazeAttributes
import ua.ralnorex.cosmos.analytics.events.BrazeNotificationSettingsItemClickEvent
import ua.ralnorex.cosmos.analytics.events.BrazeNotificationSettingsSaveResultEvent
import ua.ralnorex.cosmos.analytics.events.NotificationSettingsItemClickEvent
import ua.ralnorex.cosmos.analytics.utils.buildNotificationKey
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenSystemNotificationSettings
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.TriggerViewModel
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.request.settings.notifications.SyncNotificationSettingsActionExecutor
import ua.ralnorex.cosmos.request.settings.notifications.SyncNotificationSettingsParams
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingItem
import ua.ralnorex.cosmos.ui.notification.settings.methods.DisableAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.EmptyAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.EnableAction
import ua.ralnorex.cosmos.ui.notification.settings.methods.SubscriptionAction
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationFeature
import ua.ralnorex.cosmos.ui.notification.settings.types.NotificationMethod
import ua.gartevan.cosmos.core.livedata.Event

class NotificationSettingsViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val brazeManager: BrazeManager
) : TriggerViewModel() {

    private val transformer =
        NotificationSettingsTransformerImpl(app)

    private val syncExecutor =
        SyncNotificationSettingsActionExecutor(app)

    /**
     * The empty HashMap default matters in three places. While it is still empty, the sync flow
     * skips its delay, reportSaveResult tracks nothing and nothingPending can become true.
     */
    private val subscriptionsData =
        SourceFlowLiveData(
            createSyncFlow(),
            viewModelScope
        ).apply {
            defaultValue = HashMap()
        }

    /**
     * One instance is reused for every rebuild of the item list in publishState.
     */
    private val idProvider = IdProvider()

    private val _dialogEvents =
        CosmosLiveData<Event<OpenConfirmationBottomDialog>>()

    private val _itemsState =
        CosmosLiveData<List<NotificationSettingItem>>()

    init {
        // Both server results and local edits dispatched in applySubscription arrive here and are
        // turned into items.
        trigger.addSource(subscriptionsData) {
            publishState(it)
        }
    }

    /**
     * The check reads the map that was just sent. On the first load, with the empty default map,
     * no save result is tracked, because nothing was saved yet.
     */
    private fun reportSaveResult(error: ErrorTO) {
        if (!subscriptionsData.peekValue().isEmpty()) {
            analyticsManager.trackEvent(
                BrazeNotificationSettingsSaveResultEvent(
                    success = error.isEmpty()
                )
            )
        }
    }

    /**
     * The positive button leads to the system notification settings, and the negative button does
     * nothing.
     */
    private fun showNotificationsDisabledDialog() {
        OpenConfirmationBottomDialog(
            ConfirmationDialogDto(
                descriptionRes = R.string.notifications_disabled_dialog_text,
                positiveButtonRes = R.string.notifications_disabled_dialog_positive,
                negativeButtonRes = R.string.notifications_disabled_dialog_negative,
                positiveResultAction = OpenSystemNotificationSettings,
                negativeResultAction = Empty
            )
        ).apply {
            _dialogEvents.setValueIfChanged(
                Event(this)
            )
        }
    }

    private fun trackSubscriptionClick(
        subscriptionKey: SubscriptionKey,
        subscribe: Boolean
    ) {
        // The two click events and the Braze attribute all carry the same subscribe flag. The
        // attribute key comes from buildNotificationKey.
        analyticsManager.trackEvents(
            listOf(
                NotificationSettingsItemClickEvent(
                    type = subscriptionKey.feature.featureEventType,
                    attribute = subscriptionKey.method.methodId,
                    checked = subscribe
                ),
                BrazeNotificationSettingsItemClickEvent(
                    type = subscriptionKey.feature.featureEventType,
                    attribute = subscriptionKey.method.methodId,
                    checked = subscribe
                ),
                BrazeAttributes(
                    key = buildNotificationKey(
                        subscriptionKey = subscriptionKey
                    ),
                    value = subscribe
                )
            )
        )
    }

    private fun updateBrazeSubscription(
        subscriptionKey: SubscriptionKey,
        subscribe: Boolean
    ) {
        // Only EMAIL keys whose feature defines subscription groups change Braze groups. Push and
        // other methods are recorded through analytics only.
        if (
            subscriptionKey.feature.subscriptionGroupsKeys != null
            && subscriptionKey.method == NotificationMethod.EMAIL
        ) {
            val groupsKeys =
                subscriptionKey.feature.subscriptionGroupsKeys

            brazeManager.subscribe(groupsKeys, subscribe)
        }
    }

    private fun publishState(map: HashMap<SubscriptionKey, Boolean>) {
        transformer.buildSettingsItems(
            map,
            app.localizationManager,
            idProvider
        ).also { items ->
            _itemsState.setValueIfChanged(items)
        }
    }

    private fun applySubscription(
        subscriptionKey: SubscriptionKey,
        subscribe: Boolean
    ) {
        // Unsupported keys are ignored entirely: no analytics, no Braze call and no change to the
        // map.
        if (
            subscriptionKey.feature == NotificationFeature.UNSUPPORTED
            || subscriptionKey.method == NotificationMethod.UNSUPPORTED
        ) {
            return
        }

        trackSubscriptionClick(
            subscriptionKey = subscriptionKey,
            subscribe = subscribe
        )

        updateBrazeSubscription(
            subscriptionKey = subscriptionKey,
            subscribe = subscribe
        )

        // Listening is paused around the edit and resumed after the dispatch.
        subscriptionsData.stopListening()

        val data =
            subscriptionsData.peekValue()

        // This writes into the map returned by peekValue itself, not into a copy made here. The
        // dispatched value is that same edited map.
        data[subscriptionKey] = subscribe

        // Dispatching sends the edited map to the trigger source, so the items are rebuilt at once
        // without waiting for the server.
        subscriptionsData.dispatchValue(data)

        subscriptionsData.startListening()

        // The dialog comes after the map update, so the push toggle stays on even when the system
        // blocks notifications.
        if (
            subscriptionKey.method == NotificationMethod.PUSH
            && subscribe
            && !NotificationUtils.isNotificationEnabled(app)
        ) {
            showNotificationsDisabledDialog()
        }
    }

    /**
     * The flow reads subscriptionsData when it runs, so it always sends whatever map is current at
     * that moment.
     */
    private fun createSyncFlow(): Flow<HashMap<SubscriptionKey, Boolean>> {
        return flow {
            // Local changes are waiting to be sent: hold back briefly before syncing
            if (subscriptionsData.peekValue().isNotEmpty()) {
                // After a toggle the map has entries, so the call to the executor waits 500 ms. On
                // first load the map is empty and the fetch starts at once.
                delay(500)
            }

            emit(
                syncExecutor.execute(
                    SyncNotificationSettingsParams(
                        javaClass.name,
                        transformer.toStringKeyMap(
                            subscriptionsData.peekValue()
                        )
                    )
                )
            )
        }.map { serverResponse ->
            reportSaveResult(
                error = serverResponse.error
            )

            // The server reply, not the locally edited map, becomes the next value. It is parsed
            // back into SubscriptionKey entries.
            transformer.parseSubscriptionMap(
                serverResponse.subscriptions
            )
        }.distinctUntilChanged()
    }

    val itemsState: LiveData<List<NotificationSettingItem>> get() = _itemsState

    val dialogEvents: LiveData<Event<OpenConfirmationBottomDialog>> get() = _dialogEvents

    /**
     * Each read builds a new mapped LiveData. It is true only while progress is true and the map
     * is still empty.
     */
    val nothingPending: LiveData<Boolean>
        get() = subscriptionsData.progress
            .map {
                it && subscriptionsData.peekValue()
                    .isEmpty()
            }

    /**
     * Disable and enable both go through applySubscription, with the flag set to false and true.
     * EmptyAction changes nothing.
     */
    fun onSubscriptionAction(action: SubscriptionAction) {
        when (action) {
            is DisableAction -> {
                applySubscription(
                    subscriptionKey = action.subscriptionKey,
                    subscribe = false
                )
            }

            is EnableAction -> {
                applySubscription(
                    subscriptionKey = action.subscriptionKey,
                    subscribe = true
                )
            }

            EmptyAction -> {}
        }
    }

    companion object
}
