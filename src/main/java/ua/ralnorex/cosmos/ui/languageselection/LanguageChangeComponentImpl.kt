/*
 * Backs the language button. Both LiveData values come from the localization manager's language
 * stream, and the icon maps each value through Flags to a drawable resource. Clicks are sent from
 * the given scope into a channel exposed as a Flow, so each click reaches one collector.
 */
package ua.ralnorex.cosmos.ui.languageselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.gartevan.cosmos.data.managers.LanguagesManager
import ua.gartevan.cosmos.utils.logDebug

class LanguageChangeComponentImpl(
    private val scope: CoroutineScope,
    localizationManager: LocalizationManager,
    languagesManager: LanguagesManager
) : LanguageChangeComponent {
    
    override val currentLanguage: LiveData<String> = localizationManager.getLangLiveData()
    override val iconResId: LiveData<Int> = localizationManager.getLangLiveData()
        .map {
            logDebug("fifi LanguageChangeComponent it=$it ")
            it
        }
        .map { Flags.getFlag(it) }
        .map { it.drawableRes }
    /**
     * A collection that ends leaves the channel open, so a screen may collect again at each
     * restart.
     */
    override val languageChangeEvents: Flow<Unit>
        get() = clickChannel.receiveAsFlow()
    
    /**
     * With rendezvous capacity, send suspends until a collector takes the click, so clicks made
     * while nothing collects wait in their launched coroutines.
     */
    private val clickChannel = Channel<Unit>()
    
    init {
        languagesManager.loadLanguagesIfEmpty()
    }
    
    override fun onClick() {
        scope.launch {
            clickChannel.send(Unit)
        }
    }
}
