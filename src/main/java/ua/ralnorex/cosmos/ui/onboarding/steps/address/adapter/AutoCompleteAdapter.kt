/*
 * Shows autocomplete items in a RecyclerView, diffing each new list in the background with
 * AutoCompleteItem.Differ and drawing rows through createDelegate.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.onboarding.steps.address.items.AutoCompleteItem

class AutoCompleteAdapter : AsyncListDifferDelegationAdapter<AutoCompleteItem>(
    AutoCompleteItem.Differ,
    createDelegate(),
)
