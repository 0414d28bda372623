/*
 * Drives standalone server selection: it fetches the brand list off the main thread, turns allowed
 * brands into server descriptors for the app, and saves the brand the user picks. Results and
 * failures reach the UI as one-shot events posted to LiveData. The selected logo is kept both in
 * an observable field for data binding and in the app's secure preferences under the companion
 * keys, and the field is reloaded from there when the view model is created.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth.standalone

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.client.net.address.ServerDescriptor
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.Brand
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.ralmetro.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository

class StandaloneViewModel(private val app: CosmosApplication, private val unauthorizedUserRepository: UnauthorizedUserRepository) : ViewModel() {
    companion object {
        const val STANDALONE_BRAND_NAME = "standalone_brand_name"
        const val STANDALONE_BRAND_THEME_NAME = "standalone_brand_theme_name"
        const val STANDALONE_BRAND_LOGO_IMAGE_URL = "standalone_brand_logo_image_url"
    }

    /**
     * Starts from the last saved logo, or an empty string when none was stored.
     */
    val brandLogoImageUrl = ObservableField(app.secureSharedPreferences.getString(STANDALONE_BRAND_LOGO_IMAGE_URL, ""))

    val standaloneServerMenuItemList: MutableList<ServerMenuItem> = mutableListOf()

    private val _onShowWarningEvent = MutableLiveData<Event<Unit>>()
    val onShowWarningEvent: LiveData<Event<Unit>> get() = _onShowWarningEvent

    private val _serversListDataModel = MutableLiveData<Event<ServersListDataModel>>()
    val serversListDataModel: LiveData<Event<ServersListDataModel>> get() = _serversListDataModel

    /**
     * Runs on the IO dispatcher, so results are posted rather than set. Any exception, including a
     * null data payload hitting the non-null assertion, becomes a warning event instead of a
     * crash.
     */
    fun fetchBrokers() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _serversListDataModel.postValue(Event(unauthorizedUserRepository.fetchServersList(getStandaloneServersURL()).data!!))
            } catch (e: Exception) {
                _onShowWarningEvent.postValue(Event(Unit))
            }
        }
    }

    private fun getStandaloneServersURL(): String {
        // Chooses between two configured list URLs depending on whether the app targets the
        // production server.
        return app.getString(if (app.isProdServer) R.string.p80 else R.string.q80)
    }

    /**
     * Updates the bound logo at once, then writes the logo, name and palette together in one
     * asynchronous preferences commit.
     */
    fun updateActiveBroker(standaloneServerMenuItem: ServerMenuItem) {
        brandLogoImageUrl.set(standaloneServerMenuItem.logo)
        app.secureSharedPreferences.edit().apply {
            putString(STANDALONE_BRAND_LOGO_IMAGE_URL, standaloneServerMenuItem.logo)
            putString(STANDALONE_BRAND_NAME, standaloneServerMenuItem.name)
            putString(STANDALONE_BRAND_THEME_NAME, standaloneServerMenuItem.palette)
            apply()
        }
    }

    fun updateServerList(standaloneServersList: List<Brand>) {
        val standaloneServersMap = mutableMapOf<String, ServerDescriptor>()
        // Only brands flagged as allowed and whose host starts with "http" are registered; for
        // example, a host given without a scheme is dropped.
        standaloneServersList.filter { it.allowed }.forEach { brand ->
            if (brand.host.startsWith("http")) {//add only good servers
                app.vendorFactory.putBalancedServer(brand.name, standaloneServersMap, brand.host, brand.platform)
            }
        }

        // If no brand passes both filters, the current standalone servers are left as they are and
        // the user gets a warning instead.
        if(standaloneServersMap.isNotEmpty()) {
            app.serverDescriptorManager.updateStandaloneServers(
                    standaloneServersMap
            )
        } else {
            _onShowWarningEvent.postValue(Event(Unit))
        }
    }
}
