/*
 * Loads the user's trading accounts with their allowed leverages from LeverageRepository, tracks
 * the chosen account and leverage, and saves a leverage change. Every selection change goes
 * through setUiModel, which rebuilds a LeverageSettingsUiModel and publishes it in a StateFlow of
 * Loading, Loaded or Error. The fragment reads Loaded models and a loading flag derived from that
 * flow. One-off events (list dialogs, success message, error screen) go through rendezvous
 * Channels exposed as flows. A fetch must succeed before onAccountsClick, which dereferences the
 * loaded response.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeverageModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.TradingAccount
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.myaccounts.isMTAccount
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.LeverageRepository
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeveragesResponse
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.UpdateLeverageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.listselection.DropdownModel
import ua.ralnorex.cosmos.ui.listselection.GenericErrorParams
import ua.ralnorex.cosmos.ui.listselection.SelectableListItem
import ua.ralnorex.cosmos.ui.listselection.SelectionParams
import ua.gartevan.cosmos.utils.logError

// The platform type prefix is shown only for MT accounts
private val TradingAccount.title: String
    get() {
        // With platform type P, instrument type I, currency USD and id 42, this gives "P - I - USD
        // - 42" for an MT account and "I - USD - 42" otherwise. Titles also serve as lookup keys
        // in onAccountsClick.
        val builder = StringBuilder()
        tradePlatformTypeString.takeIf { tradePlatformType.isMTAccount }?.let {
            builder.append("$it - ")
        }
        return builder.append("$tradingAccountInstrumentType - ")
            .append("$currency - ")
            .append(platformAccountId)
            .toString()
    }

/**
 * Only REAL_ACCOUNT gets its own label; every other type shares account_type_other, both in list
 * headers and the dropdown.
 */
private val AccountTypeEnum.titleResId: Int
    get() = if (this == AccountTypeEnum.REAL_ACCOUNT) R.string.account_type_real else R.string.account_type_other

/**
 * A null leverage never matches; otherwise both name and value must equal the account's saved
 * leverage.
 */
private fun LeverageModel?.matches(account: TradingAccount): Boolean {
    if (this == null) return false
    return name == account.leverageName && value == account.leverageValue
}

internal class LeverageSettingsViewModel(
    private val localizationManager: LocalizationManager,
    private val leverageRepository: LeverageRepository,
) : ViewModel() {
    /**
     * Replaced on each fetch, and set even when its account list turns out empty.
     */
    private var leveragesResponse: LeveragesResponse? = null
    /**
     * selectedLeverage may differ from the account's saved leverage; that difference is what
     * enables the save button.
     */
    private var selectedAccount: TradingAccount? = null
    private var selectedLeverage: LeverageModel? = null

    private val _uiState = MutableStateFlow<LeverageSettingsUiState>(LeverageSettingsUiState.Loading)
    /**
     * Only Loaded states reach the binding, so Loading and Error leave the last model bound.
     */
    val uiModel: Flow<LeverageSettingsUiModel> = _uiState.filterIsInstance<LeverageSettingsUiState.Loaded>().map { it.model }
    /**
     * True only in Loading; Error shows the layout again with whatever model was last bound.
     */
    val isLoading: Flow<Boolean> = _uiState.map { it is LeverageSettingsUiState.Loading }

    /**
     * Rendezvous channels: send suspends until the fragment collects, and each event is delivered
     * once to one collector.
     */
    private val _showSelection = Channel<SelectionParams>()
    val showSelection: Flow<SelectionParams> = _showSelection.receiveAsFlow()
    private val _showMessage = Channel<ShowMessage>()
    val showMessage: Flow<ShowMessage> = _showMessage.receiveAsFlow()
    private val _showError = Channel<GenericErrorParams>()
    val showError: Flow<GenericErrorParams> = _showError.receiveAsFlow()

    /**
     * Runs on Dispatchers.Default; its Result is ignored, since failures already end in the Error
     * state.
     */
    fun fetch() {
        viewModelScope.launch(Dispatchers.Default) {
            fetchLeverages()
        }
    }

    fun onAccountsClick() {
        // groupBy keeps first-appearance order, so groups follow the response. Each group yields a
        // header, then one option per account.
        val selectableItems = leveragesResponse!!.tradingAccounts
            .groupBy { it.tradingAccountType }
            .flatMap { (accountType, accounts) ->
                accountsSelectableListItems(
                    accountType,
                    accounts
                )
            }
        showSelection(
            items = selectableItems,
            onSelected = {
                val tradingAccount = leveragesResponse!!.tradingAccounts.first { account ->
                    account.title == it.title
                }
                setUiModel(tradingAccount)
            }
        )
    }

    fun onLeveragesClick() {
        val items = leveragesSelectableListItems()
        showSelection(
            items = items,
            onSelected = {
                val leverage = selectedAccount?.allowedLeverages?.first { leverage ->
                    leverage.name == it.title
                }
                setUiModel(leverage = leverage)
            }
        )
    }

    fun onSaveClick() {
        // Loading is published at once, so the spinner replaces the form while the update runs.
        _uiState.value = LeverageSettingsUiState.Loading
        viewModelScope.launch(Dispatchers.Default) {
            // A missing selection throws inside runCatching and takes the same error path as a
            // failed request.
            runCatching {
                leverageRepository.updateLeverage(
                    UpdateLeverageModel(
                        tradingAccountId = selectedAccount!!.id,
                        leverageValue = selectedLeverage!!.value
                    )
                )
            }.onFailure {
                // On failure the state becomes Error and the error screen is requested; no reload
                // follows.
                _uiState.value = LeverageSettingsUiState.Error
                _showError.send(
                    GenericErrorParams(
                        localizationManager.getText(R.string.leverage_settings_update_error)
                    )
                )
                return@launch
            }

            // Reloads with the same account kept by id. The success message is sent even if this
            // reload fails, because its Result is ignored.
            fetchLeverages()
            _showMessage.send(
                ShowMessage(
                    title = localizationManager.getText(R.string.leverage_settings_update_success)
                )
            )
        }
    }

    /**
     * Keeps the previously selected account when its id is still present, else takes the first
     * account; an empty list throws and ends in Error. Passing the account resets the leverage to
     * that account's saved one.
     */
    private suspend fun fetchLeverages(): Result<Unit> {
        return runCatching {
            _uiState.value = LeverageSettingsUiState.Loading
            leveragesResponse = leverageRepository.getLeverages()
            val selectedTradingAccount =
                leveragesResponse!!.tradingAccounts.firstOrNull { it.id == selectedAccount?.id }
                    ?: leveragesResponse!!.tradingAccounts.firstOrNull()
                    ?: error("tradingAccounts empty")
            setUiModel(tradingAccount = selectedTradingAccount)
        }.onFailure { error ->
            _uiState.value = LeverageSettingsUiState.Error
            logError("Error loading leverages", error)
        }
    }

    /**
     * Called with an account, it selects it and resets the leverage; called with only a leverage,
     * it keeps the account.
     */
    private fun setUiModel(
        tradingAccount: TradingAccount? = null,
        leverage: LeverageModel? = null
    ) {
        if (tradingAccount != null) {
            selectedAccount = tradingAccount
            // Fall back to the account's current leverage when it is not among the allowed ones
            selectedLeverage = tradingAccount.allowedLeverages.firstOrNull { it.matches(tradingAccount) }
                ?: LeverageModel(
                    name = tradingAccount.leverageName,
                    value = tradingAccount.leverageValue
                )
        } else {
            selectedLeverage = leverage
        }

        // Returns without publishing while no account is selected. The name falls back to the
        // account's saved leverage name when selectedLeverage is null.
        val uiModel = createUiModel(
            tradingAccount = selectedAccount ?: return,
            leverageName = selectedLeverage?.name ?: selectedAccount!!.leverageName,
            leverageMultiplier = selectedLeverage?.multiplier
        )
        _uiState.value = LeverageSettingsUiState.Loaded(uiModel)
    }

    private fun createUiModel(
        tradingAccount: TradingAccount,
        leverageName: String,
        leverageMultiplier: Int?
    ): LeverageSettingsUiModel {
        // buttonEnabled is true only when the chosen leverage differs from the saved name or
        // value, so a fresh reset leaves it false.
        return LeverageSettingsUiModel(
            accounts = accountsDropdownModel(
                tradingAccount = tradingAccount,
            ),
            leverages = leveragesDropdownModel(
                leverageName = leverageName,
            ),
            description = leverageDescription(
                leverageName = leverageName,
                leverageMultiplier = leverageMultiplier,
                currencyPattern = tradingAccount.currencyPattern
            ),
            buttonEnabled = !selectedLeverage.matches(tradingAccount),
            onSaveClick = ::onSaveClick,
        )
    }

    /**
     * Returns null without a multiplier. For name "1:50 x" and multiplier 50, it formats "1000"
     * and "50000" with the account's currency pattern and passes "1:50", the text before the first
     * space.
     */
    private fun leverageDescription(
        leverageName: String,
        leverageMultiplier: Int?,
        currencyPattern: String
    ): String? {
        if (leverageMultiplier == null) return null
        val smallAmount = ValueFormatUtils.formatCurrency("1000", currencyPattern)
        val bigAmount = ValueFormatUtils.formatCurrency((1000 * leverageMultiplier).toString(), currencyPattern)
        val leveragePattern = leverageName.split(" ").first()
        return localizationManager.getText(R.string.leverage_settings_description, leveragePattern, smallAmount, bigAmount)
    }

    private fun leveragesDropdownModel(
        leverageName: String,
    ) = DropdownModel(
        label = localizationManager.getText(R.string.leverage_settings_leverage_label),
        text = leverageName,
        icon = null,
        onClick = ::onLeveragesClick
    )

    /**
     * The icon slot receives the localized account type label rather than an image.
     */
    private fun accountsDropdownModel(tradingAccount: TradingAccount) = DropdownModel(
        label = localizationManager.getText(R.string.leverage_settings_account_label),
        text = tradingAccount.title,
        icon = localizationManager.getText(tradingAccount.tradingAccountType.titleResId),
        onClick = ::onAccountsClick
    )

    /**
     * Each option shows the account's saved leverage name, and only the account equal to
     * selectedAccount is marked selected.
     */
    private fun accountsSelectableListItems(
        accountType: AccountTypeEnum,
        accounts: List<TradingAccount>
    ): List<SelectableListItem> {
        return listOf(
            SelectableListItem.Header(
                title = localizationManager.getText(accountType.titleResId)
            )
        ) + accounts.map { tradingAccount ->
            SelectableListItem.Option(
                withDivider = false,
                title = tradingAccount.title,
                description = tradingAccount.leverageName,
                isSelected = tradingAccount == selectedAccount,
            )
        }
    }

    /**
     * Lists the selected account's allowed leverages, or just the header when no account is
     * selected; the marked option is the one equal to selectedLeverage.
     */
    private fun leveragesSelectableListItems(): List<SelectableListItem> {
        return listOf(
            SelectableListItem.Header(
                title = localizationManager.getText(R.string.leverage_settings_select_leverage)
            )
        ) + (selectedAccount?.allowedLeverages ?: emptyList()).map { leverage ->
            SelectableListItem.Option(
                title = leverage.name,
                description = null,
                withDivider = true,
                isSelected = selectedLeverage == leverage,
            )
        }
    }

    /**
     * Sends from a new coroutine so the click handler never suspends; that coroutine waits until
     * the fragment collects.
     */
    private fun showSelection(
        items: List<SelectableListItem>,
        onSelected: (SelectableListItem.Option) -> Unit
    ) {
        viewModelScope.launch {
            _showSelection.send(
                SelectionParams(
                    items = items,
                    onSelected = onSelected
                )
            )
        }
    }

}
