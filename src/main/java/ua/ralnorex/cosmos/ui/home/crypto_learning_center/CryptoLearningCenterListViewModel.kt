package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterListItem

/**
 * Holds the article list state for its screen and fills it from CryptoDataStorage on request, with
 * a loading flag that starts set.
 */
class CryptoLearningCenterListViewModel(
    private val localizationManager: LocalizationManager,
    private val dataStorage: CryptoDataStorage
) : CosmosViewModel() {

    /**
     * Starts empty; each successful load replaces it with exactly one CryptoLearningCenterListItem
     * that wraps every mapped article.
     */
    private val mutableArticles = MutableStateFlow(listOf<CryptoLearningCenterListItem>())
    val articles: StateFlow<List<CryptoLearningCenterListItem>> = mutableArticles

    /**
     * Cleared only when a load result is collected, so it stays true after a failed load.
     */
    private val loadingLiveData = CosmosLiveData(true)

    /**
     * Each call starts a separate load in viewModelScope; overlapping calls each replace the list
     * when they finish.
     */
    fun getCryptoArticleListData() {
        viewModelScope.launch {
            flow {
                // Runs on Dispatchers.IO because of the flowOn below; any exception here or in the
                // mapping is swallowed by catch, leaving the list unchanged.
                val articleList = dataStorage.getCryptoArticleListData(30)

                // author and cover become null whenever any link in their nested chain is null.
                emit(articleList
                    .map { data ->
                        CryptoLearningCenterItem(
                            id = data.id,
                            slug = data.attributes.slug,
                            publishTime = data.attributes.publishedDate,
                            title = data.attributes.title,
                            content = data.attributes.content,
                            local = data.attributes.locale,
                            author = data.attributes.author?.data?.attributes?.Title,
                            cover = data.attributes.image?.data?.attributes?.url,
                        )
                    })
            }
                .flowOn(Dispatchers.IO)
                // Load errors are ignored
                .catch {  }
                .collect { it ->
                    loadingLiveData.setValueIfChanged(false)
                    mutableArticles.emit(listOf(CryptoLearningCenterListItem(items = it)))
                }
        }
    }

    /**
     * True only until a load succeeds; afterwards the list holds one wrapper item even when zero
     * articles came back.
     */
    fun isArticleListEmpty(): Boolean {
        return mutableArticles.value.isEmpty()
    }
}
