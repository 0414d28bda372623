/*
 * Waits for the properties holder to report ready, then publishes it to FeedsFragment and updates
 * two observable flags for the layout. loading starts true and turns false in the ready callback.
 * At that point emptyState becomes true only when neither the news nor the commentary feature is
 * enabled, which is the case where the fragment builds no tabs.
 */
package ua.gartevan.cosmos.ui.feeds

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import ua.gartevan.cosmos.utils.DataHolderHelper

class FeedsViewModel(app: CosmosApplication) : ViewModel() {
    private val _propertiesLiveData = MutableLiveData<PropertiesDataHolder>()
    val propertiesLiveData: LiveData<PropertiesDataHolder> = _propertiesLiveData

    val loading = ObservableBoolean(true)
    val emptyState = ObservableBoolean(false)

    init {
        val holder = DataHolderHelper.getOrCreatePropertiesDataHolder(app)
        holder.addPropertiesReadyListener {
            // Publishes the holder returned by a second getOrCreatePropertiesDataHolder call, not
            // the captured one.
            _propertiesLiveData.value = DataHolderHelper.getOrCreatePropertiesDataHolder(app)
            loading.set(false)

            if (holder.isFeatureEnabled("news.enabled") || holder.isFeatureEnabled("commentary.enabled")) {
                // That's ok
            } else {
                emptyState.set(true)
            }
        }
    }
}
