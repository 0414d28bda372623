package ua.gartevan.cosmos.base.viewaction

/**
 * Interface for action handlers
 */

interface ActionHandler<A : Action<*>>
