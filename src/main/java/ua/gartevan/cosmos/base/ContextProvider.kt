package ua.gartevan.cosmos.base

import android.content.Context

/**
 * Provides the context for components that require context-based operations.
 */
interface ContextProvider {

    /**
     * Read-only property; each implementer decides which Context instance it returns.
     */
    val context: Context
}
