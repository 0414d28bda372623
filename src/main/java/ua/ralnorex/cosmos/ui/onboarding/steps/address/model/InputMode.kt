/*
 * Mode shared by the address step; fetching a place sets MANUAL, and switching to AUTOMATIC clears
 * every field's error.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.model

enum class InputMode {
  AUTOMATIC,
  MANUAL
}
