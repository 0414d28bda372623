/*
 * A RecyclerView adapter for LanguageSelectionItem lists that diffs updates off the main thread
 * and uses one row delegate.
 */
package ua.ralnorex.cosmos.ui.languageselection

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class LanguageSelectionAdapter() : AsyncListDifferDelegationAdapter<LanguageSelectionItem>(
    LanguageSelectionItem.diffCallback,
    createLanguageDelegate()
)
