/*
 * Holds a single onboarding boolean in a ViewModel, settable by callers.
 */
package ua.ralnorex.cosmos.ui.onboarding.view

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    private var onboardingFlag = false

    fun setOnboardingFlag(value: Boolean) {
        onboardingFlag = value
    }
}
