/*
 * Derives the empty-portfolio screen state for one portfolio tab from user info, trade actions,
 * document status and, on real accounts, the current account task. Every input is registered as a
 * source on the shared controller trigger, and each change funnels into refreshState, which either
 * forces Hidden when the controller is inactive or runs EmptyPortfolioTransformer once the inputs
 * it needs are present. The resulting portfolioState in turn drives the visibility flag exposed as
 * loading and the progress flag.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.common.converters.AccountStatusConverter
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.data.managers.common.properties.Complete
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.status.AccountStatusFields
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.utils.DataHolderHelper

class EmptyPortfolioStateController(
    trigger: MediatorLiveData<*>,
    coroutineScope: CoroutineScope,
    private val portfolioTab: PortfolioTab,
    private val userDataManager: UserDataManager,
    private val documentsDataManager: DocumentsDataManager,
    propertiesDataManager: PropertiesDataManager,
    private val app: CosmosApplication,
    private val bonusManager: BonusV2Manager
) : StateController(trigger), EmptyPortfolioViewState {

    /**
     * Latest non-null account task from the bonus manager, kept only while the app is on a real
     * account; otherwise it stays null when passed to the transformer.
     */
    private var accountTask: AccountTaskModel? = null

    /**
     * Mirrors portfolioState: true whenever the state is anything other than Hidden.
     */
    private val contentVisible = CosmosLiveData(false)
    private val portfolioState = CosmosLiveData<EmptyPortfolioState>().apply { setDefaultValue(Hidden) }
    private val active = CosmosLiveData<Boolean>().apply { setDefaultValue(false) }
    private val actions = CosmosLiveData<List<AccountStatusFields>>()
    private val documents = CosmosLiveData<List<DocumentTO>>()
    /**
     * True only while the controller is active and the state is still Hidden.
     */
    private val progress = ProgressLiveData()

    override val loading: LiveData<Boolean> get() = contentVisible
    override val emptyState: LiveData<EmptyPortfolioState> get() = portfolioState
    val progressLiveData: ProgressLiveData get() = progress

    /**
     * Because of setValueIfChanged, setting the same value twice does not re-run
     * doOnActiveChanged.
     */
    fun setActive(active: Boolean) {
        this.active.setValueIfChanged(active)
    }

    init {
        controllerTrigger.addSource(active, ::doOnActiveChanged)
        // Trade actions are built only once properties reach Complete; any other properties value
        // resets the actions, which then reach refreshState through the actions source below.
        controllerTrigger.addSource(propertiesDataManager.getProperties()) { data: Any? ->
            if (data is Complete<*, *>) {
                actions.setValueIfChanged(AccountStatusConverter.getTradeActions(app))
            } else {
                actions.resetToDefault()
            }
        }
        controllerTrigger.addSource(documentsDataManager.getDocumentStatus()) { response: DocumentStatusResponseTO ->
            documents.setValueIfChanged(response.documentsList.map { it as DocumentTO })
        }
        controllerTrigger.addSource(userDataManager.getUserInfoLiveData(), ::doOnUserInfoChanged)
        controllerTrigger.addSource(actions, ::doOnActionsChanged)
        controllerTrigger.addSource(documents, ::doOnDocumentsChanged)
        // Visibility and progress are recomputed only when the state value actually changes.
        controllerTrigger.addSource(portfolioState) { state: EmptyPortfolioState ->
            val isHidden = state is Hidden
            contentVisible.setValueIfChanged(!isHidden)
            progress.setValueIfChanged(active.requireValue() && isHidden)
        }

        // Only real accounts take the current account task into account
        coroutineScope.launch {
            bonusManager.accountTaskFlow
                .filterNotNull()
                .collect {
                    if (app.isRealAccount()) {
                        accountTask = it
                        // The account task is not a LiveData source, so a refresh is started here
                        // with the current user info, actions and documents.
                        refreshState(userDataManager.getUserInfo(), actions.value, documents.value)
                    }
                }
        }
    }

    /**
     * Each handler passes its new value and reads the other two inputs from their current values.
     */
    private fun doOnDocumentsChanged(it: List<DocumentTO>?) =
        refreshState(userDataManager.getUserInfo(), actions.value, it)

    private fun doOnActionsChanged(it: List<AccountStatusFields>?) =
        refreshState(userDataManager.getUserInfo(), it, documents.value)

    private fun doOnUserInfoChanged(it: UserInfoResponse?) =
        refreshState(it, actions.value, documents.value)

    private fun refreshState(
        userInfo: UserInfoResponse?,
        actions: List<AccountStatusFields>?,
        documents: List<DocumentTO>?
    ) {
        // When inactive the state is forced to Hidden; when active but the actions or user info
        // are missing or equal UserInfoResponse.EMPTY, the previous state is kept unchanged.
        if (active.value == true) {
            if (actions != null && userInfo != null && userInfo != UserInfoResponse.EMPTY) {
                updateState(userInfo, actions, documents)
            }
        } else {
            portfolioState.setValueIfChanged(Hidden)
        }
    }

    private fun updateState(
        userInfo: UserInfoResponse,
        actions: List<AccountStatusFields>,
        documents: List<DocumentTO>?
    ) {
        // Feature flag, deposit lock and document staleness are read fresh on every recomputation.
        val state = EmptyPortfolioTransformer.toEmptyPortfolioTabState(
            app = app,
            portfolioTab = portfolioTab,
            userInfo = userInfo,
            actions = actions,
            documents = documents,
            documentsOutdated = documentsDataManager.isFetchRequired(),
            isPORRequired = app.getProperties()
                .isFeatureEnabled("verification.document.por.enabled"),
            isDepositLocked = DataHolderHelper.getOrCreateDepositStateDataHolder(app).depositLocked,
            accountTaskModel = accountTask
        )
        // RequireDocuments is never published: a document fetch is started instead, the previous
        // state stays visible, and a later document status update recomputes the state through
        // doOnDocumentsChanged.
        if (state == RequireDocuments) {
            documentsDataManager.fetchDocumentsAsync()
        } else {
            portfolioState.setValueIfChanged(state)
        }
    }

    private fun doOnActiveChanged(active: Boolean) {
        // Progress is set here as well because the portfolioState source fires only on a state
        // change, and toggling active alone may leave the state as it is.
        progress.setValueIfChanged(active && portfolioState.requireValue() is Hidden)
        refreshState(userDataManager.getUserInfo(), actions.value, documents.value)
    }
}
