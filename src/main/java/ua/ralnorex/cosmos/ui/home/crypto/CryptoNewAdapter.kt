/*
 * Delegation adapter for instrument category items; AsyncListDiffer compares list updates using
 * the item type's diffCallback.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem

class CryptoNewAdapter protected constructor() :
    AsyncListDifferDelegationAdapter<InstrumentsCategoryListItem>(InstrumentsCategoryListItem.diffCallback) {


}
