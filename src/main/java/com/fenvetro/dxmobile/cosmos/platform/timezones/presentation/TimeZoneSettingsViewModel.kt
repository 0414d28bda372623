/*
 * Drives a time zone settings screen: fetch() syncs and loads the zone list on the IO dispatcher,
 * resolves the current zone, and publishes a Loaded state. _uiState feeds both uiModel and
 * isLoading, while one-shot events (selection list, message, error) go out through channels
 * exposed as flows. Picking a dropdown option only changes selectedZone, and onSaveClick then
 * applies it and makes it current. The fields timeZones, currentZone and selectedZone are shared
 * by the load, pick and save paths, and normalizeTimeZones rebuilds timeZones whenever a missing
 * zone turns up.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldTimezoneClick
import ua.ralnorex.cosmos.analytics.events.TimeZoneItemClickEvent
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.listselection.DropdownModel
import ua.ralnorex.cosmos.ui.listselection.GenericErrorParams
import ua.ralnorex.cosmos.ui.listselection.SelectableListItem
import ua.ralnorex.cosmos.ui.listselection.SelectionParams
import ua.ralnorex.cosmos.utils.TimeZoneUtils
import ua.gartevan.cosmos.data.managers.AppTimeZoneManager
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager
import ua.gartevan.cosmos.data.repositories.TimeZoneRepository
import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.logError

class TimeZoneSettingsViewModel(
    private val localizationManager: LocalizationManager,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val timeZoneRepository: TimeZoneRepository,
    private val appTimeZoneManager: AppTimeZoneManager,
    private val userSettingsDataManager: UserSettingsDataManager,
    private val app: CosmosApplication
) : ViewModel() {

    /**
     * Starts as Loading, so isLoading emits true and uiModel emits nothing until the first Loaded
     * state.
     */
    private val _uiState: MutableStateFlow<TimeZoneSettingsUiState> =
        MutableStateFlow(TimeZoneSettingsUiState.Loading)
    /**
     * Loading and Error states are filtered out, so after an error collectors receive no new model
     * until the next Loaded.
     */
    val uiModel: Flow<TimeZoneSettingsUiModel> =
        _uiState
            .filterIsInstance<TimeZoneSettingsUiState.Loaded>()
            .map { it.model }
    /**
     * False for both Loaded and Error.
     */
    val isLoading: Flow<Boolean> = _uiState
        .map { uiState -> uiState is TimeZoneSettingsUiState.Loading }

    val tooltipText: String = localizationManager.getText(R.string.yT)

    /**
     * These are default rendezvous channels: send suspends until a collector receives, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _showSelection = Channel<SelectionParams>()
    val showSelection: Flow<SelectionParams> = _showSelection.receiveAsFlow()

    private val _showMessage = Channel<ShowMessage>()
    val showMessage: Flow<ShowMessage> = _showMessage.receiveAsFlow()

    private val _showError = Channel<GenericErrorParams>()
    val showError: Flow<GenericErrorParams> = _showError.receiveAsFlow()

    /**
     * currentZone is the last loaded or applied zone, and selectedZone is the one shown on screen,
     * picked but possibly not saved.
     */
    private var currentZone: TimeZoneModel? = null
    private var selectedZone: TimeZoneModel? = null
    private var timeZones: List<TimeZoneModel> = emptyList()

    // Device zone first, then the given zone, then the known zones without device zones and duplicates.
    private fun normalizeTimeZones(newZone: TimeZoneModel? = null): List<TimeZoneModel> {
        // The device zone is always the first entry.
        val normalizedList = mutableListOf(
            TimeZoneUtils.createDeviceTimeZoneModel()
        )
        // newZone is added only when it is non-null and is not a device zone.
        if (newZone?.takeIf { !appTimeZoneManager.isDeviceZone(it.zoneId) } != null) {
            normalizedList += newZone
        }
        // Device zones are filtered out here so the first entry is not duplicated when timeZones
        // was already normalized. When newZone is null, the nullable equals is false for any
        // non-null id, so this filter keeps every zone.
        normalizedList += timeZones
            .filter { !appTimeZoneManager.isDeviceZone(it.zoneId) }
            .filter { !newZone?.zoneId.equals(it.zoneId, ignoreCase = true) }

        return normalizedList
    }

    /**
     * The raw list is stored first because the no-argument overload reads timeZones.
     * fetchTimezones then stores the normalized result back.
     */
    private fun normalizeTimeZones(timeZones: List<TimeZoneModel>): List<TimeZoneModel> {
        this.timeZones = timeZones
        return normalizeTimeZones()
    }

    /**
     * Returns silently when nothing is selected.
     */
    private suspend fun applyTimeZone() {
        val selectedTimeZone = selectedZone ?: return
        // Throws IllegalStateException when the zone is unknown, and onSaveClick's runCatching
        // turns that into the Error state.
        val cosmosTimeZone = checkNotNull(
            userSettingsDataManager.findTimeZone(selectedTimeZone.zoneId)
        ) { "Unable to update current timezone" }

        // This may also add the zone to timeZones if it is not there yet.
        currentZone = resolveCurrentZone(cosmosTimeZone)
        baseAnalyticsManager.trackEvent(
            event = OldTimezoneClick(selectedTimeZone.zoneBracketsDescription)
        )
        baseAnalyticsManager.trackEvent(
            event = TimeZoneItemClickEvent(selectedTimeZone.zoneBracketsDescription)
        )
    }

    /**
     * Returns null for a null or blank id. A device id maps to the shared device model, so it gets
     * the localized device title.
     */
    private fun buildZoneModel(currentTimeZone: TimeZoneTO): TimeZoneModel? {
        val zoneId = currentTimeZone.zoneId?.takeIf { it.isNotBlank() } ?: return null

        return if (appTimeZoneManager.isDeviceZone(zoneId)) {
            TimeZoneUtils.createDeviceTimeZoneModel()
        } else {
            TimeZoneUtils.createTimeZoneModel(currentTimeZone, app)
        }
    }

    /**
     * The fifth argument is true only while selectedZone differs from currentZone by equals.
     * setUiModel assigns selectedZone before calling this.
     */
    private fun createUiModel(selectedTimeZone: TimeZoneModel): TimeZoneSettingsUiModel =
        TimeZoneSettingsUiModel(
            selectedTimeZone,
            getZoneTitle(selectedTimeZone),
            selectedTimeZone.zoneBracketsDescription,
            timezonesDropdownModel(),
            currentZone != selectedZone,
            ::onSaveClick
        )

    private suspend fun fetchTimezones() {
        // Set first so isLoading is true during the sync.
        _uiState.value = TimeZoneSettingsUiState.Loading
        val dataHolder = DataHolderHelper.getOrCreateTimeZonesDataHolder(app)
        try {
            // The sync is skipped without a customer id. A sync failure is only logged, and
            // loading continues with whatever the data holder already has.
            dataHolder.customerId?.let { customerId ->
                runCatching {
                    timeZoneRepository.sync(
                        TimeZoneRequestParams(customerId, this@TimeZoneSettingsViewModel)
                    )
                }.onFailure {
                    logError("Error while syncing timezones", it)
                }
            }

            // timeZones must be set before resolving, because the lookup searches it.
            timeZones = normalizeTimeZones(dataHolder.timeZonesList)
            val resolvedZone = resolveCurrentZone(dataHolder.currentTimeZone)
            currentZone = resolvedZone
            // A blank or null current zone id yields null, which throws here and is caught below
            // as the Error state.
            setUiModel(checkNotNull(resolvedZone) { "Unable to find current timezone" })

        } catch (e: Throwable) {
            _uiState.value = TimeZoneSettingsUiState.Error
            logError("Error while loading timezones", e)
        }
    }

    /**
     * The device zone gets a localized label, and every other zone uses its display name.
     */
    private fun getZoneTitle(timeZone: TimeZoneModel): String =
        if (appTimeZoneManager.isDeviceZone(timeZone.zoneId)) {
            localizationManager.getText(R.string.Ka0)
        } else {
            timeZone.zoneDisplayName
        }

    /**
     * For a non-device zone with description X the result is "(X)". The device zone formats its
     * name and description into a resource string.
     */
    private fun getZoneValue(timeZone: TimeZoneModel): String =
        if (appTimeZoneManager.isDeviceZone(timeZone.zoneId)) {
            app.getString(
                R.string.Ja0,
                timeZone.zoneDisplayName,
                timeZone.zoneBracketsDescription
            )
        } else {
            "(${timeZone.zoneBracketsDescription})"
        }

    /**
     * A pick only re-renders with the new selection and nothing is applied until Save. The id
     * match is case-sensitive, and an unknown id does nothing.
     */
    private fun onDropdownClick() {
        showSelection(timezonesSelectableListItems()) { option ->
            timeZones.firstOrNull { it.zoneId == option.id }?.let(::setUiModel)
        }
    }

    /**
     * On success the model is rebuilt so the flag comparing currentZone and selectedZone is
     * recomputed after the apply.
     */
    private fun onSaveClick() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { applyTimeZone() }
                .onSuccess {
                    _showMessage.send(
                        ShowMessage(
                            message = localizationManager.getText(R.string.S9)
                        )
                    )
                    setUiModel(checkNotNull(selectedZone) { "Unable to find current timezone" })
                }
                .onFailure {
                    // The Error state clears isLoading, and uiModel stays silent until a later
                    // Loaded.
                    _uiState.value = TimeZoneSettingsUiState.Error
                    _showError.send(
                        GenericErrorParams(
                            localizationManager.getText(R.string.Ma0)
                        )
                    )
                }
        }
    }

    /**
     * The lookup ignores case. If the zone is missing, it is built and reinserted right after the
     * device entry, turning [device, A] into [device, Z, A] for a missing zone Z.
     */
    private fun resolveCurrentZone(currentTimeZone: TimeZoneTO): TimeZoneModel? {
        val zoneId = currentTimeZone.zoneId?.takeIf { it.isNotBlank() } ?: return null
        return timeZones.firstOrNull { it.zoneId.equals(zoneId, ignoreCase = true) }
            ?: buildZoneModel(currentTimeZone)?.also { missingZone ->
                timeZones = normalizeTimeZones(missingZone)
            }
    }

    /**
     * selectedZone must be assigned before createUiModel, which reads it for the dropdown and the
     * flag.
     */
    private fun setUiModel(selectedTimeZone: TimeZoneModel) {
        selectedZone = selectedTimeZone
        _uiState.value = TimeZoneSettingsUiState.Loaded(
            model = createUiModel(selectedTimeZone)
        )
    }

    /**
     * Launched because the rendezvous send suspends until the screen collects it.
     */
    private fun showSelection(items: List<SelectableListItem>, onSelected: (SelectableListItem.Option) -> Unit) {
        viewModelScope.launch {
            _showSelection.send(
                element = SelectionParams(items, onSelected)
            )
        }
    }

    /**
     * Falls back to currentZone, then to an empty text.
     */
    private fun timezonesDropdownModel(): DropdownModel {
        val dropdownTitle = selectedZone?.let(::getZoneTitle)
            ?: currentZone?.let(::getZoneTitle)
            ?: ""
        return DropdownModel(
            label = "",
            text = dropdownTitle,
            icon = null,
            onClick = { onDropdownClick() }
        )
    }

    /**
     * A header comes first, then one enabled option per zone, in timeZones order. Only the option
     * equal to selectedZone is marked selected.
     */
    private fun timezonesSelectableListItems(): List<SelectableListItem> =
        listOf(
            SelectableListItem.Header(localizationManager.getText(R.string.La0))
        ) + timeZones.map { timeZoneModel ->
            SelectableListItem.Option(
                id = timeZoneModel.zoneId,
                isEnabled = true,
                title = getZoneTitle(timeZoneModel),
                description = getZoneValue(timeZoneModel),
                isSelected = selectedZone == timeZoneModel,
                isDestructive = false
            )
        }

    /**
     * Entry point for loading, and calling it again reloads and resets the state to Loading.
     */
    fun fetch() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTimezones()
        }
    }
}
