/*
 * Declares a single source that supplies the list of terms entries.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.repositories

import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.Terms

interface TermsRepository {
    fun getTerms(): List<Terms>
}
