package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem

/**
 * Holds mutable LiveData sources; conversion exposes them as distinctUntilChanged views, so
 * repeated equal values are filtered.
 */
data class MutableInstrumentListItem(
    private val id: String,
    private val iconUrl: MutableLiveData<String>,
    private val title: MutableLiveData<String>,
    private var tags: List<String>,
    private val price: MutableLiveData<String>,
    private val chartImageUrl: MutableLiveData<String?>,
    private val isTradingHours: Boolean,
    private val chartPlaceholder: Int,
    private val diff: MutableLiveData<String>,
    private val diffText: MutableLiveData<String>,
    private val netChange: MutableLiveData<String>,
    private var onClick: () -> Unit,
    private val showBottomDivider: Boolean
) {

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /**
     * Tags are copied at conversion time, so items already converted keep the old list.
     */
    fun setTags(tags: List<String>) {
        this.tags = tags
    }

    /**
     * These getters return the sources themselves, so values set on them reach every converted
     * item.
     */
    fun getChartImageUrl() = chartImageUrl
    fun getDiff() = diff
    fun getDiffText() = diffText
    fun getIconUrl() = iconUrl
    fun getNetChange() = netChange
    fun getPrice() = price
    fun getTags() = tags
    fun getTitle() = title

    // The click handler reads the current onClick, so later setOnClick calls take effect.
    fun toInstrumentsCategoryListItem(): InstrumentsCategoryListItem = InstrumentsCategoryListItem(
        itemId = id,
        iconUrl = iconUrl.distinctUntilChanged(),
        title = title.distinctUntilChanged(),
        price = price.distinctUntilChanged(),
        chartImageUrl = chartImageUrl.distinctUntilChanged(),
        isTradingHours = isTradingHours,
        chartPlaceholder = chartPlaceholder,
        diff = diff.distinctUntilChanged(),
        diffText = diffText.distinctUntilChanged(),
        netChange = netChange.distinctUntilChanged(),
        onClick = { onClick() },
        showBottomDivider = showBottomDivider,
        tags = tags
    )

}
