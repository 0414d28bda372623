/*
 * Holds no members, and the private constructor stops anyone creating it.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

class OnboardingFragmentDirections private constructor() {
    companion object
}
