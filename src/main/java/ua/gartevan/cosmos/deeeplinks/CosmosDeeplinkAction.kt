/*
 * Defines a closed set of deeplink action types, so a `when` over CosmosDeeplinkAction can cover
 * every case without an else branch; each variant only holds data.
 */
package ua.gartevan.cosmos.deeeplinks

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import ua.gartevan.cosmos.utils.Destination

sealed class CosmosDeeplinkAction {
    /**
     * Bundle does not override equals, so the generated equals and hashCode compare extras by
     * reference, and copies with the same contents are unequal.
     */
    data class BundleBackup(
        val extras: Bundle,
    ) : CosmosDeeplinkAction()

    data class NavigationPosition(
        val position: Int,
        val destination: Destination,
    ) : CosmosDeeplinkAction()

    data class NavigationDestination(
        val destination: Int,
        val extras: Bundle? = null,
    ) : CosmosDeeplinkAction()

    data class StartSwitchingServer(
        val isDemoAccount: Boolean,
    ) : CosmosDeeplinkAction()

    data class InstrumentCategory(
        val category: String,
    ) : CosmosDeeplinkAction()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object ElectiveProfessionalQuestionnairePage : CosmosDeeplinkAction()

    data class StateMachineAction(
        val action: StateMachineActionTO,
    ) : CosmosDeeplinkAction()

    data class CosmosUiEvent(
        val event: UIEvent,
    ) : CosmosDeeplinkAction()

    data class DefaultFeatureAction(
        val bundle: Bundle,
        val isMyAccount: Boolean,
    ) : CosmosDeeplinkAction()
}
