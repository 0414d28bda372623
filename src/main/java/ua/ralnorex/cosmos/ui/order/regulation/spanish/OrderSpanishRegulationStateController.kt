/*
 * Checks the user's typed comment against a localized confirmation phrase and, on a match, submits
 * it as a signature and signals success. Both strings are normalized the same way before
 * comparison. Two LiveData values serve the fragment: confirmEnabled, false after a mismatch and
 * true after a successful submit, and confirmEvent, fired once the submit and the user-data
 * refresh finish in the given scope.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

class OrderSpanishRegulationStateController(
    private val app: CosmosApplication,
    private val orderRepository: OrderRepository,
    private val userDataRepository: UserDataRepository,
    private val scope: CoroutineScope,
    trigger: MediatorLiveData<*>
) : StateController(trigger), OrderSpanishRegulationViewState, OrderSpanishRegulationStateEditor {

    private val _confirmEvent = CosmosLiveData<Event<Unit>>()
    val confirmEvent: LiveData<Event<Unit>>
        get() = _confirmEvent

    private val _confirmEnabled = CosmosLiveData(true)
    val confirmEnabled: LiveData<Boolean>
        get() = _confirmEnabled

    private val localizationManager: LocalizationManager
        get() = app.localizationManager

    /**
     * Computed once at construction: the localized phrase with periods, commas and several quote
     * marks removed, then the shared ignore pattern; unlike the comment, it is not trimmed.
     */
    private val normalizedConfirmText: String =
        localizationManager.getText(R.string.order_spanish_regulation_confirmation_phrase)
            .replace("[.,\"“”«»„“]".toRegex(), "")
            .replace(FormatTextUtils.RISK_WARNING_IGNORE_SYMBOLS.toRegex(), "")

    /**
     * Uses the StateEditor implementation; resume below does the same.
     */
    override fun pause(tag: String) {
        super<OrderSpanishRegulationStateEditor>.pause(tag)
    }

    override fun resume(tag: String) {
        super<OrderSpanishRegulationStateEditor>.resume(tag)
    }

    /**
     * Example: the input '  «Acepto.» ' is trimmed and stripped to 'Acepto' before the ignore
     * pattern runs; the comparison is then exact and case-sensitive.
     */
    fun submitConfirmation(commentInput: String) {
        val normalizedComment = commentInput
            .trim()
            .replace("[.,\"“”«»„“]".toRegex(), "")
            .replace(FormatTextUtils.RISK_WARNING_IGNORE_SYMBOLS.toRegex(), "")
        if (normalizedComment == normalizedConfirmText) {
            // The steps run in order, so the event fires only after both repository calls return;
            // if one throws, no state change or event follows.
            scope.launch {
                orderRepository.submitSignature(normalizedComment)
                userDataRepository.refresh()
                _confirmEnabled.setValueIfChanged(true)
                _confirmEvent.setValueIfChanged(Event(Unit))
            }
        } else {
            // A mismatch only marks the state invalid; nothing is submitted.
            _confirmEnabled.setValueIfChanged(false)
        }
    }
}
