/*
 * Keeps a list of language codes and a loading flag as LiveData, which a coroutine on the given
 * scope fills. loadLanguages drives both: it turns the flag on, empties the list, fetches from the
 * repository, keeps only supported locales, publishes them and turns the flag off. The other
 * methods read or reset the current list.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.utils.logDebug

class LanguagesManager(
        private val repository: AuthorizedUserRepository,
        private val scope: CoroutineScope) {

    /**
     * Starts as an empty list, so hasLanguages is false and loadLanguagesIfEmpty fetches until a
     * non-empty result arrives.
     */
    private val languagesData = CosmosLiveData<List<String>>(emptyList())
    private val loadingData = CosmosLiveData<Boolean>()

    fun clearLanguages() {
        languagesData.setValueIfChanged(emptyList())
    }

    fun getLanguagesLiveData(): LiveData<List<String>> = languagesData
    fun getLoadingLiveData(): LiveData<Boolean> = loadingData

    fun hasLanguages() = !languagesData.value.isNullOrEmpty()

    /**
     * True for a null, empty or multi-entry list; only a list of exactly one, e.g. ["en"], gives
     * false.
     */
    fun isNotSingleLanguage() = languagesData.value?.size != 1

    fun loadLanguages() {
        scope.launch {
            loadingData.setValueIfChanged(true)
            languagesData.setValueIfChanged(emptyList())
            val languageList = repository.fetchUserStatus()
            logDebug("fifi languageList=$languageList")
            // Check if language is available
            val filteredLanguageList = languageList.filter { LanguageUtils.isSupportedLocale(it) }
            languagesData.setValueIfChanged(filteredLanguageList)
            loadingData.setValueIfChanged(false)
        }
    }

    fun loadLanguagesIfEmpty() {
        if (!hasLanguages()) loadLanguages()
    }
}
