/*
 * Holds one instrument row as separately mutable LiveData fields plus a reassignable tag list and
 * click handler, so a producer can push updates into a row without rebuilding it. The conversion
 * gives the UI views of each LiveData wrapped in distinctUntilChanged, so a bound view is notified
 * only when a posted value differs from the previous one. Each call to the conversion builds fresh
 * wrappers.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection

/**
 * Tags are passed by their current reference at conversion time, so reassigning tags afterwards
 * does not reach an item that was already converted.
 */
data class MutableInstrumentListItem(
    val id: String,
    val iconUrl: MutableLiveData<String>,
    val title: MutableLiveData<String>,
    var tags: List<String>,
    val price: MutableLiveData<String>,
    val chartImageUrl: MutableLiveData<String?>,
    val isTradingHours: Boolean,
    val chartPlaceholder: Int,
    val diff: MutableLiveData<PriceChangeDirection>,
    val diffText: MutableLiveData<LazyString<*>>,
    val netChange: MutableLiveData<LazyString<*>>,
    var onClick: () -> Unit,
    val showBottomDivider: Boolean
) {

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
