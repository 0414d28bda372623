package ua.ralnorex.cosmos.ui.onboarding.data

/**
 * Top-level read-only lists, created once and shared by every caller in the process.
 */
val fieldKeys = listOf("id", "tax_information_disclaimer")
val listTypes = listOf("LIST")
