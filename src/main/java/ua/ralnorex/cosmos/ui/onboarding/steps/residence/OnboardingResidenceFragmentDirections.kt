/*
 * Empty directions holder for the residence fragment, with a private constructor and an empty
 * companion.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

class OnboardingResidenceFragmentDirections private constructor() {
  companion object

}
