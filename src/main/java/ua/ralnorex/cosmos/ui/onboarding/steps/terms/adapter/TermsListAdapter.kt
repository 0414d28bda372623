/*
 * Adapter for the terms list, which diffs rows off the main thread with TermsModel.Differ and
 * draws them with termsDelegate.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel

class TermsListAdapter : AsyncListDifferDelegationAdapter<TermsModel>(
    TermsModel.Differ,
    termsDelegate()
)
