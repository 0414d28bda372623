/*
 * Home search entry showing LiveData text, with a private click callback.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData

data class SearchHomeItem(
    val value: LiveData<String>,
    private val onClick: () -> Unit
) : HomeItem()
