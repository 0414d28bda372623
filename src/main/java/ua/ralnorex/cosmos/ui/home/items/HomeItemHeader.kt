/*
 * Section header for home items: a title string resource, a see-all action, and an observable
 * see-all flag that defaults to true.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

data class HomeItemHeader(
    @StringRes val titleResId: Int,
    val onSeeAllClicked: () -> Unit,
    val showSeeAll: LiveData<Boolean> = MutableLiveData(true)
)
