/*
 * Serves as both the upload progress view state and its state editor, and exposes as progress data
 * the live data handed in by whoever creates it.
 */
package ua.ralnorex.cosmos.ui.documents

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.trade.bottomsheet.DocumentUploadStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadProgressViewState

class UploadProgressStateController(private val application: CosmosApplication, private val localizationManager: LocalizationManager,
                                    viewModelProgressLevel: CosmosLiveData<Int>?, private val scope: CoroutineScope) :
        UploadProgressViewState, DocumentUploadStateEditor {

    private var progressLevel: CosmosLiveData<Int>? = CosmosLiveData(-1)

    init {
        // The progress is driven by the view model's live data
        progressLevel = viewModelProgressLevel
    }

    override fun loadContent() {
    }

    /**
     * Returns null when the constructor received null, and the dialog's safe-call observe then
     * registers nothing.
     */
    override val progressData: CosmosLiveData<Int>?
        get() = progressLevel
}
