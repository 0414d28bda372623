/*
 * Drives a form for opening a new trading account. Account configurations from the data manager
 * fill four chooser controllers: leverage, instrument type, currencies for the chosen instrument
 * type, and a real/demo account type. Creation is enabled once leverage, instrument type and
 * currency are all chosen. Each controller is exposed both as a view state and as an editor.
 * Observers registered on trigger in init pick defaults when lists arrive and reload the currency
 * list whenever the instrument type changes. createNewAccount reads the current selections, calls
 * the manager, tracks an analytics event and posts a success or error message.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import java.util.Locale
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CreateNewAccountResultEvent
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserController
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserStateEditor
import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserViewState
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.TradingAccountInstrumentTypeItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.TradingAccountTypeItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem
import ua.ralnorex.cosmos.utils.events.enums.TradingAccountType
import ua.gartevan.cosmos.core.livedata.Event

class NewAccountViewModel(
    val tradingAccountsManager: TradingAccountsDataManager,
    val app: CosmosApplication,
    val analyticsManager: BaseAnalyticsManager,
    private val localizationManager: LocalizationManager
) : CosmosViewModel() {

    /**
     * Currency choices keyed by instrument-type item. The map is replaced whole on each
     * configuration load, its keys become the instrument-type list, and a missing key yields an
     * empty currency list.
     */
    private var currenciesByInstrumentType: Map<TradingAccountInstrumentTypeItem, List<CurrencyItem>> =
        mutableMapOf()

    /**
     * Starts false, so creation stays disabled until updateCanCreateAccount sees all three
     * required selections.
     */
    private val canCreateAccount = MutableLiveData(false)

    /**
     * Holds CurrencyItem entries, and the same object is exposed below both as editor and as view
     * state.
     */
    private val instrumentTypeController = ItemChooserController<CurrencyItem>()
    val instrumentTypeEditor =
        instrumentTypeController as ItemChooserStateEditor<CurrencyItem>
    val instrumentTypeViewState = instrumentTypeEditor as ItemChooserViewState<CurrencyItem>

    /**
     * Holds the instrument-type items, and its selection decides which currencies
     * instrumentTypeController is given.
     */
    private val currencyController = ItemChooserController<TradingAccountInstrumentTypeItem>()
    val currencyViewState =
        currencyController as ItemChooserViewState<TradingAccountInstrumentTypeItem>
    private val currencyEditor =
        currencyViewState as ItemChooserStateEditor<TradingAccountInstrumentTypeItem>

    private val accountTypeController = ItemChooserController<TradingAccountTypeItem>()
    val accountTypeViewState = accountTypeController as ItemChooserViewState<TradingAccountTypeItem>
    private val accountTypeEditor = accountTypeViewState as ItemChooserStateEditor<TradingAccountTypeItem>

    /**
     * Both start on the instrument-type chooser and are switched by activateCurrencyEditor and
     * activateAccountTypeEditor, so a caller can bind whichever chooser is active.
     */
    var activeEditor: ItemChooserStateEditor<*> = currencyEditor
        private set
    var activeViewState: ItemChooserViewState<*> = currencyEditor as ItemChooserViewState<*>
        private set

    private val leverageController = ItemChooserController<LeverageItem>()
    val leverageEditor = leverageController as ItemChooserStateEditor<LeverageItem>
    val leverageViewState = leverageEditor as ItemChooserViewState<LeverageItem>

    private val errorEventData = MutableLiveData<Event<String?>>()
    private val successEventData = MutableLiveData<Event<String?>>()

    val errorEvent: LiveData<Event<String?>>
        get() = errorEventData
    val successEvent: LiveData<Event<String?>>
        get() = successEventData

    val createAccountEnabled: LiveData<Boolean>
        get() = canCreateAccount

    /**
     * The map must be rebuilt before its keys are submitted, because the selection observer in
     * init looks the chosen key up in it.
     */
    private fun applyRegulationConfigs(regulationConfigs: ListTO?) {
        currenciesByInstrumentType = regulationConfigs.groupCurrenciesByRegulation(app)
        updateInstrumentTypes()

        populateAccountTypes()
    }

    private fun updateCurrencies(item: TradingAccountInstrumentTypeItem) {
        instrumentTypeController.submitItems(currenciesByInstrumentType[item] ?: emptyList())
    }

    /**
     * A null response submits an empty list, and a missing default leverage is passed to
     * createLeverageItem as 0.
     */
    private fun updateLeverages(accounts: AccountConfigurationsResponse?) {
        val leverage = accounts?.availableLeverages ?: ListTO.EMPTY
        leverageController.submitItems(
            leverage.map { createLeverageItem(it as LeverageItemTO, accounts?.defaultLeverage ?: 0L) }
        )
    }

    private fun updateInstrumentTypes() {
        currencyController.submitItems(currenciesByInstrumentType.keys.toList())
    }

    /**
     * The account type list is fixed to REAL and DEMO with localized labels and is resubmitted on
     * every configuration load.
     */
    private fun populateAccountTypes() {
        accountTypeController.submitItems(
            listOf(
                TradingAccountTypeItem(
                    localizationManager.getText(R.string.RL),
                    TradingAccountTypeEnum.REAL
                ),
                TradingAccountTypeItem(
                    localizationManager.getText(R.string.ML),
                    TradingAccountTypeEnum.DEMO
                )
            )
        )
    }

    /**
     * Defaults are applied only while nothing is selected, so a reloaded list does not override an
     * existing choice.
     */
    init {
        trigger.addSource(leverageController.items) {
            if (leverageController.selection.value == null) {
                selectDefaultLeverage()
            }
        }
        trigger.addSource(currencyController.items) {
            if (currencyController.selection.value == null) {
                selectDefaultInstrumentType()
            }
        }
        trigger.addSource(instrumentTypeController.selection) {
            updateCanCreateAccount()
        }
        // The currency is cleared first so a currency of the previous instrument type cannot stay
        // selected. A null instrument type leaves the currency list unchanged.
        trigger.addSource(currencyController.selection) {
            instrumentTypeEditor.selectItem(null)
            it?.let(::updateCurrencies)
            updateCanCreateAccount()
        }

        trigger.addSource(leverageController.selection) {
            updateCanCreateAccount()
        }

        // Configuration loads are what fill every list in the form.
        trigger.addSource(tradingAccountsManager.getAccountConfigurationsLiveData(), ::onAccountConfigurationsLoaded)
    }

    /**
     * A null configuration is ignored and leaves the current lists as they are.
     */
    private fun onAccountConfigurationsLoaded(accountConfigurations: AccountConfigurationsResponse?) {
        accountConfigurations?.let {
            updateLeverages(accountConfigurations)
            applyRegulationConfigs(accountConfigurations.configuration?.regulationConfigs)
        }
    }

    // Splits a leverage like "1:100" into (normalized text, second number, first number)
    private fun parseLeverageString(input: String?): Triple<String, Long, Long> {
        // Null or empty input gives ("", 0, 0) without running the regex.
        if (input.isNullOrEmpty()) return Triple("",0,0)
        // Anchored only at the start, so "1:100x" still gives ("1:100", 100, 1), while text such
        // as "abc" falls through to ("", 0, 0). A number too long for Long becomes 0 through
        // toLongOrNull.
        val regex = Regex("""^(\d+):(\d+)""")
        val match = regex.find(input)
        return match
            ?.groupValues
            ?.let { groups ->
                Triple(
                    "${groups[1]}:${groups[2]}",
                    groups[2].toLongOrNull() ?: 0,
                    groups[1].toLongOrNull() ?: 0
                )
            }
            ?: Triple("", 0, 0)
    }

    /**
     * Picks the item flagged as default. If none is flagged, find returns null and the selection
     * is set to null.
     */
    private fun selectDefaultLeverage() {
        leverageEditor.selectItem(leverageController.items.value?.find { it.isDefault == true })
    }

    /**
     * Prefers the CFD instrument type. With no CFD entry, the selection becomes null.
     */
    private fun selectDefaultInstrumentType() {
        currencyEditor.selectItem(currencyController.items.value?.find { it.accountType == TradingAccountInstrumentTypeEnum.CFD })
    }

    /**
     * Account type is not part of this check, so creation can be enabled with no real/demo choice.
     * postValue lets this run from any thread, with the value applied later on the main thread.
     */
    private fun updateCanCreateAccount() {
        canCreateAccount.postValue(
            instrumentTypeController.selection.value != null
                    && currencyController.selection.value != null && leverageController.selection.value != null
        )
    }

    fun createNewAccount() {
        viewModelScope.launch {
            // All selections are read when the coroutine starts, before the create call.
            val instrumentTypeItem = currencyController.selection.value
            val accountTypeItem = accountTypeController.selection.value
            val selectedInstrumentType = instrumentTypeItem?.accountType ?: TradingAccountInstrumentTypeEnum.CFD
            // Platform and account type are sent only for non-COSMOS platforms. With no instrument
            // type selected, the platform is null, but null differs from COSMOS, so a chosen
            // account type is still sent.
            val tradePlatformName = if (instrumentTypeItem?.platformType != TradePlatformTypeEnum.COSMOS && instrumentTypeItem != null)
                instrumentTypeItem.platformType else null
            val accountTypeName =
                if (instrumentTypeItem?.platformType != TradePlatformTypeEnum.COSMOS && accountTypeItem != null)
                    accountTypeItem.accountType else null
            val currencyName = instrumentTypeController.selection.value?.name ?: ""
            val leverage = leverageController.selection.value
            // Only the number after the colon goes to the manager: "1:100" sends 100, and a
            // missing or unparsable leverage sends 0.
            val leverageCell = parseLeverageString(leverage?.value).second
            val res = tradingAccountsManager.createTradingAccount(
                selectedInstrumentType,
                tradePlatformName,
                accountTypeName,
                currencyName,
                leverageCell
            )
            // COSMOS items are classified by instrument type and other items by platform name. The
            // result is null when no instrument type is chosen.
            val accountClass = if(instrumentTypeItem?.platformType == TradePlatformTypeEnum.COSMOS)
                TradingAccountType.valueForInstrumentType(selectedInstrumentType)
            else instrumentTypeItem?.platformType?.name()

            val selectedCurrency = instrumentTypeController.selection.value?.name ?: ""
            // Analytics gets the leverage text after the colon, for example "100" from "1:100", or
            // null when there is no colon.
            val lev = leverageController.selection.value?.value?.split(':')?.getOrNull(1)
            // Lowercase enum name of the account type that was sent, or empty when none was sent.
            val isDemo = accountTypeName?.name()?.lowercase(Locale.ROOT) ?: ""
            analyticsManager.trackEvent(
                CreateNewAccountResultEvent(
                    accountClass,
                    selectedCurrency,
                    lev,
                    res.error.isEmpty(),
                    isDemo
                )
            )
            // Success here is judged by equality with ErrorTO.EMPTY, while the analytics flag
            // above uses isEmpty().
            if (res.error == ErrorTO.EMPTY) {
                successEventData.postValue(
                    Event(
                        app.localizationManager.getText(
                            R.string.No,
                            instrumentTypeItem?.name ?: ""
                        )
                    )
                )
                // After success the form goes back to the CFD instrument type and the default
                // leverage. The instrument-type selection then passes through the observer in
                // init, which clears the currency.
                selectDefaultInstrumentType()
                selectDefaultLeverage()
            } else {
                errorEventData.postValue(Event(app.localizationManager.getText(R.string.Jo)))
            }
        }
    }

    /**
     * The controller serves both as view state and as editor for the instrument-type chooser.
     */
    fun activateCurrencyEditor() {
        activeViewState = currencyController
        activeEditor = currencyController
    }

    /**
     * Points both active references at the real/demo chooser.
     */
    fun activateAccountTypeEditor() {
        activeViewState = accountTypeController
        activeEditor = accountTypeController
    }
}
