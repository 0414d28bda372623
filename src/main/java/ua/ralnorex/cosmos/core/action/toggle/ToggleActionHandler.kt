package ua.ralnorex.cosmos.core.action.toggle

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler

/**
 * Handles expand and collapse actions for their side effects only.
 */
interface ToggleActionHandler<T> : ActionHandler<ToggleAction<T>, Unit>
