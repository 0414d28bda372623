/*
 * Holds one boolean submit flag that AddAlertBottomDialog observes. The flag starts true, and
 * disableSubmit sets it to false.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.core.component.KoinApiExtension
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel

@KoinApiExtension
class AddAlertBottomDialogViewModel(
    private val application: CosmosApplication,
    localizationManager: LocalizationManager,
) : CosmosViewModel() {

    /**
     * Only init sets it to true. No other method in this class sets it back to true.
     */
    private val enabledLiveData = CosmosLiveData<Boolean>()

    init {
        enabledLiveData.setValueIfChanged(true)
    }

    fun getSubmitEnabled(): LiveData<Boolean> {
        return enabledLiveData
    }

    fun disableSubmit(value: String) {
        enabledLiveData.setValueIfChanged(false)
    }
}
