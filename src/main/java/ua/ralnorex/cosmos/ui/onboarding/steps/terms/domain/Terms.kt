package ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain

import androidx.annotation.StringRes

/**
 * One document the customer accepts at the end of onboarding: its title and the address of the
 * document, both as string resources.
 */
data class Terms(
    @StringRes val nameResId: Int,
    @StringRes val urlResId: Int
)
