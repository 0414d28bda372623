package ua.ralnorex.cosmos.core.action.toggle

/**
 * Expands or collapses the list item with itemId.
 */
sealed class ToggleAction<T>(val itemId: T) {
    class Expand<T>(itemId: T) : ToggleAction<T>(itemId)
    class Collapse<T>(itemId: T) : ToggleAction<T>(itemId)
}
