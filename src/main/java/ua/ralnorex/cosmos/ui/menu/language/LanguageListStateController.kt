/*
 * Turns plain language ids into displayable items with a flag, a title and a checked mark, and
 * publishes them through LiveData. One object implements both the read-side view state and the
 * edit-side editor, so edits land in the same LiveData the view observes. The loading flag is
 * derived from the id list itself. selectLanguage stores a user-defined language through the
 * localization manager and then recomputes which item is checked.
 */
package ua.ralnorex.cosmos.ui.menu.language

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.menu.language.adapter.model.LanguageItem
import ua.ralnorex.cosmos.ui.myaccounts.Flags
import ua.ralnorex.cosmos.utils.LanguageUtils

class LanguageListStateController(private val localizationManager: LocalizationManager)
    : LanguageListViewState, LanguageListStateEditor {

    override val languagesData = CosmosLiveData<List<LanguageItem>>()
    private val loadingData = CosmosLiveData<Boolean>()

    override fun loadingState(): CosmosLiveData<Boolean> = loadingData

    @DrawableRes
    private fun getFlagRes(countryCode: String) =
            Flags.findByCode(countryCode).drawableRes

    @StringRes
    private fun getLanguageTitle(languageCode: String) =
            LanguageUtils.getTitleIdForLocale(languageCode)

    private fun isCurrentLanguage(itemId: String) =
            localizationManager.getCurrentConfigLanguage() == LocalizationManager.getLocalizationAlias(itemId)

    override fun setLanguages(languages: List<String>) {
        // An empty list counts as still loading: [] gives true, ["en"] gives false.
        loadingData.setValueIfChanged(languages.isEmpty())

        languages
                .map { languageId ->
                    LanguageItem(languageId, getFlagRes(languageId), getLanguageTitle(languageId), isCurrentLanguage(languageId))
                }
                .let {
                    languagesData.setValueIfChanged(it)
                }
    }

    private fun updateSelection() {
        val selectedLanguage = localizationManager.getCurrentConfigLanguage()

        // Does nothing until a list has been published. Items are copied first, so the check marks
        // are changed on new objects rather than on the list already dispatched.
        languagesData.value?.let { languages ->
            languages
                    .map { LanguageItem(it.itemId, it.drawableRes, it.titleRes, it.checked) }
                    .also { list ->
                        list.filter { item -> item.checked }.forEach { item ->
                            item.setChecked(false)
                        }
                        // findLast means that if several ids share the selected alias, only the
                        // last one is checked. If none match, every item is left unchecked.
                        list.findLast { item -> LocalizationManager.getLocalizationAlias(item.itemId) == selectedLanguage }?.setChecked(true)

                        languagesData.dispatchValue(list)
                    }
        }
    }

    override fun selectLanguage(language: String): Boolean {
        // Returns false with no side effects when the requested language equals the current config
        // language.
        return if (language != localizationManager.getCurrentConfigLanguage()) {
            localizationManager.setUserDefinedLanguage(language)
            // Runs after setUserDefinedLanguage, so the check marks are recomputed from what the
            // manager reports once the new language is stored.
            updateSelection()
            true
        } else false
    }
}
