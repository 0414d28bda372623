/*
 * Backs the language picker. It combines the available languages with the chosen one into a list
 * of clickable rows. When a different language is clicked, it stores that language as the user's
 * choice, marks it selected and sends its id out through localeChangesFlow. The screen reports
 * progress through setProgressVisible. If loading is still shown 15 seconds later, the stored
 * language is sent again.
 */
package ua.ralnorex.cosmos.ui.languageselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.localization.LocalizationManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.data.managers.LanguagesManager
import ua.gartevan.cosmos.utils.logDebug

class LanguageSelectionDialogViewModel(
    languagesManager: LanguagesManager,
    private val localizationManager: LocalizationManager,
    languageChangeComponent: LanguageChangeComponent
) : ViewModel() {

    /**
     * Holds the pending 15-second timeout from startRequestTimeout; hideLoading cancels it and a
     * new start replaces it.
     */
    private var timeoutJob: Job? = null

    /**
     * Created with no capacity, so it is a rendezvous channel: each send suspends in
     * viewModelScope until a collector of localeChangesFlow takes the id, and each id reaches only
     * one collector.
     */
    private val localeChannel = Channel<String>()
    val localeChangesFlow = localeChannel.receiveAsFlow()

    /**
     * Seeded with whatever the localization manager's language LiveData holds at construction;
     * selectLanguage updates it, which makes languagesFlow rebuild the list.
     */
    private val selectedLanguage = CosmosLiveData<String>().also {
        it.value = localizationManager.getLangLiveData().value
    }

    val languageChangeLiveData: LiveData<String> = languageChangeComponent.currentLanguage

    /**
     * Emits only once both sources have a value, then again whenever either changes; e.g.
     * selection fr with languages [en, fr] yields two items, marked selected where areSameLanguage
     * with fr holds. Each emission also copies the selection into currentLanguage.
     */
    val languagesFlow: Flow<List<LanguageSelectionItem>> =
        combine(
            selectedLanguage.asFlow(),
            languagesManager.getLanguagesLiveData().asFlow()
        ) { selectedLanguage, languages ->
            currentLanguage = selectedLanguage
            languages.map { localeId -> createItemForLocale(localeId, selectedLanguage) }
        }

    /**
     * Starts as the configured language and is overwritten on each languagesFlow emission;
     * selectLanguage compares clicks against it, so clicking the current language does nothing.
     */
    private var currentLanguage: String = localizationManager.getCurrentConfigLanguage()

    val showLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun createItemForLocale(
        localeId: String,
        currentLanguage: String
    ) = LanguageSelectionItem(
        Flags.forLocale(localeId).drawableRes,
        LanguageUtils.getTitleIdForLocale(localeId),
        LanguageUtils.areSameLanguage(localeId, currentLanguage)
    ) {
        // Each row's click handler captures its own localeId.
        selectLanguage(localeId)
    }

    /**
     * Reapplies the stored user-defined language and resends it through the channel so the
     * collector can retry the switch; only the timeout calls this.
     */
    private fun tryAgain() {

        logDebug(this, "fifi tryAgain")

        val userDefinedLanguage = localizationManager.getUserDefinedLanguage()
        logDebug(this, "fifi userDefinedLanguage=$userDefinedLanguage")

        localizationManager.setUserDefinedLanguage(userDefinedLanguage)

        viewModelScope.launch {
            localeChannel.send(userDefinedLanguage)
        }
    }

    private fun startRequestTimeout() {
        timeoutJob?.cancel()
        // Waits 15000 ms on IO, then does the follow-up work on Main, because hideLoading assigns
        // LiveData through value.
        timeoutJob = viewModelScope.launch(Dispatchers.IO) {
            delay(15000)
            if (showLoading.value == true) {
                viewModelScope.launch(Dispatchers.Main) {
                    logDebug(this, "fifi switchlanguge time out")
                    hideLoading()
                    tryAgain()
                }
            }

        }
    }

    /**
     * Order matters: persist the choice, update the selection (refreshing the list), then emit the
     * id.
     */
    private fun selectLanguage(localeId: String) {
        if (!LanguageUtils.areSameLanguage(localeId, currentLanguage)) {
            localizationManager.setUserDefinedLanguage(localeId)
            selectedLanguage.value = localeId
            viewModelScope.launch {
                localeChannel.send(localeId)
            }
        }
    }

    private fun hideLoading() {
        showLoading.value = false
        timeoutJob?.cancel()
    }

    /**
     * null or false hides loading and cancels the timeout; true shows it and restarts the
     * 15-second timer.
     */
    fun setProgressVisible(isProgressVisible: Boolean?) {
        if (isProgressVisible == true) {
            showLoading.value = true
            startRequestTimeout()
        } else {
            hideLoading()
        }
    }
}
