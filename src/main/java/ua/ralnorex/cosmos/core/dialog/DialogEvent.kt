package ua.ralnorex.cosmos.core.dialog

/**
 * Base of the events a dialog reports back to the owner of its controller.
 */
abstract class DialogEvent
