/*
 * Applies a language chosen in the funnel. When the language differs from the current one, it is
 * stored through the localization manager and an APPLY_LANGUAGE navigation event is posted.
 */
package ua.gartevan.cosmos.ui.funnel.web.handlers

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionResultEnum

class GeneralActionHandler(
    private val localizationManager: LocalizationManager,
    private val navigate: MutableLiveData<Event<*>>
) : DefaultFunnelHandler() {
    override fun handleAction(action: String, parameters: ActionParameters?) {
        // Only APPLY_LANGUAGE acts; other constants are ignored, and unknown names throw
        // IllegalArgumentException.
        when (ActionResultEnum.valueOf(action)) {
            ActionResultEnum.APPLY_LANGUAGE ->
                parameters?.let { params ->
                    val locale = (params as ActionParameters.LanguageParameters).language
                    val currentLocale: String? = localizationManager.getCurrentConfigLanguage()
                    // If the language matches the current one, nothing is saved and no event is
                    // posted, so repeating a request does not trigger APPLY_LANGUAGE again.
                    if (locale != currentLocale) {
                        localizationManager.setUserDefinedLanguage(locale)
                        localizationManager.setAppLanguage(locale)
                        // Both language settings are written before the event is posted.
                        navigate.value = Event(toNavigationPair(FunnelNavigationEnum.APPLY_LANGUAGE))
                    }
                }
            else -> Unit
        }
    }
}
