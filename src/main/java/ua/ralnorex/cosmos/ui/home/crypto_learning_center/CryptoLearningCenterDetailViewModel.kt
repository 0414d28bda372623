/*
 * Loads an article's detail by slug from CryptoDataStorage on the IO dispatcher inside
 * viewModelScope. It passes each non-null result into a channel that detailFlow reads. Errors are
 * swallowed by the empty catch, so a failed load sends nothing.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.api.http.rest.article.dto.DetailData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage

class CryptoLearningCenterDetailViewModel(
    private val cryptoDataStorage: CryptoDataStorage
) : CosmosViewModel() {

    /**
     * With RENDEZVOUS, send suspends until a collector of detailFlow takes the item, and
     * receiveAsFlow gives each item to only one collector.
     */
    private val channel = Channel<DetailData>(Channel.RENDEZVOUS)
    private val detailFlow: Flow<DetailData> = channel.receiveAsFlow()

    fun getCryptoArticleDetailData(slug: String) {
        viewModelScope.launch {
            flow { emit(cryptoDataStorage.getCryptoArticleDetailData(slug)) }
                .flowOn(Dispatchers.IO)
                .catch { }
                .collect {
                    // A null result from the storage is dropped and never sent.
                    if (it != null)
                        channel.send(it)
                }
        }
    }
}
