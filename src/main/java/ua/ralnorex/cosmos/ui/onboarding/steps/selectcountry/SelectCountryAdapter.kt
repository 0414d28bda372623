/*
 * Lists country rows, diffing updates in the background with the model's callback and the shared
 * delegate.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SelectCountryAdapter : AsyncListDifferDelegationAdapter<SelectCountryModel>(SelectCountryModel.diffCallback, delegate)
