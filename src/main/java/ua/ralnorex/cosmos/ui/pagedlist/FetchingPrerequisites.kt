package ua.ralnorex.cosmos.ui.pagedlist

/**
 * Prerequisite for loading data in the paged list.
 */
class FetchingPrerequisites(
    val resolveAreRequirementsMet: () -> Boolean
)
