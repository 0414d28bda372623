/*
 * Shows a list of ATM amount rows, letting the library diff each new list off the main thread.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AtmSelectAmountAdapter : AsyncListDifferDelegationAdapter<AtmSelectAmountModel>(
    AtmSelectAmountModel.diffCallback,
    adapterDelegate
)
