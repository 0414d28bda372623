/*
 * Turns a FundDetail's rows into list items for the details screen and publishes them through a
 * read-only LiveData, with loadRows as the only writer.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.ui.myaccounts.bonus.data.BonusStorage
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.BonusDetailsModel
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.FundDetail
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

class BonusDetailsViewModel(
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val bonusStorage: BonusStorage
) : CosmosViewModel() {

    private val mutableRows = MutableLiveData<List<BonusDetailsModel>?>()
    val rows: LiveData<List<BonusDetailsModel>?> get() = mutableRows

    fun loadRows(dto: FundDetail) {
        // Each row becomes one Item, in the same order. Null rows publish null rather than an
        // empty list. Because value is set directly, this must be called on the main thread.
        mutableRows.value = dto.rows?.map { BonusDetailsModel.Item(it) }
    }
}
