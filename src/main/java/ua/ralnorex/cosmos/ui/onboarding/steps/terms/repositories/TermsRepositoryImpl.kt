/*
 * Supplies seven terms entries, each a pair of string resource IDs. The list is filled on the
 * first getTerms call and kept in a private list, which later calls return as it is.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.repositories

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.Terms

class TermsRepositoryImpl(
    private val localizationManager: LocalizationManager
) : TermsRepository {

    override fun getTerms(): List<Terms> {
        // Filling only when the list is empty keeps repeat calls from adding the seven entries
        // again.
        if (terms.isEmpty()) {
            // The order of these adds is the order in which the entries are returned.
            terms.add(
                Terms(
                    R.string.gN,
                    R.string.hN
                )
            )
            terms.add(
                Terms(
                    R.string.FM,
                    R.string.GM
                )
            )
            terms.add(
                Terms(
                    R.string.YL,
                    R.string.ZL
                )
            )
            terms.add(
                Terms(
                    R.string.vM,
                    R.string.wM
                )
            )
            terms.add(
                Terms(
                    R.string.sM,
                    R.string.tM
                )
            )
            terms.add(
                Terms(
                    R.string.yM,
                    R.string.zM
                )
            )
            terms.add(
                Terms(
                    R.string.eN,
                    R.string.fN
                )
            )
        }
        // This returns the backing list itself, so every caller gets the same cached entries.
        return terms
    }

    /**
     * Although it is declared after getTerms, this is set up when the object is constructed, so it
     * exists before any call.
     */
    private val terms = ArrayList<Terms>()
}
