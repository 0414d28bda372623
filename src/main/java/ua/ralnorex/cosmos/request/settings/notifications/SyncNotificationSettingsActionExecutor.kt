/*
 * Turns notification settings params into a SubscriptionSettingsServiceAction by converting plain
 * Kotlin values into transfer objects. The subscription map becomes a MapTO of BooleanTO values
 * and the marketing consent becomes a single BooleanTO, then both are passed with the context and
 * listener supplied by ActionExecutor.
 */
package ua.ralnorex.cosmos.request.settings.notifications

import com.fenvetro.dxmarket.api.account.settings.AvailableSubscriptionServiceResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SubscriptionSettingsServiceAction
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.ActionExecutor

/**
 * Исполнительный класс для запроса синхронизации настроек уведомлений.
 */
class SyncNotificationSettingsActionExecutor(app: CosmosApplication) :
    ActionExecutor<SyncNotificationSettingsParams, SubscriptionSettingsServiceAction, AvailableSubscriptionServiceResponseTO>(app)
{
    override fun createPerformer(
        params: SyncNotificationSettingsParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): SubscriptionSettingsServiceAction
    {
        // Consent is wrapped in a new BooleanTO with its value set directly; the params default
        // leaves it false.
        val marketingConsentTO = BooleanTO().apply { value = params.marketingConsent }

        // With the default empty subscriptionMap this yields an empty MapTO, and the action is
        // still built, carrying only the consent flag.
        val notificationSettingsTO = MapTO().apply {
            // Each key string is kept as is; for example, the entry "a" to true becomes key "a"
            // mapped to BooleanTO.of(true).
            params.subscriptionMap.forEach { (type, isEnabled) ->
                put(type, BooleanTO.of(isEnabled))
            }
        }

        // The map is passed before the consent flag.
        return SubscriptionSettingsServiceAction(
            context,
            listener,
            notificationSettingsTO,
            marketingConsentTO
        )
    }
}
