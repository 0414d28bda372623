package ua.gartevan.cosmos.base.viewaction

/**
 * Base class for UI actions
 */

open class Action<D>
