/*
 * Receives pause and resume notices keyed by a tag; both default to doing nothing.
 */
package ua.ralnorex.cosmos.core.controller

interface StateEditor {
    fun pause(tag: String) {}

    fun resume(tag: String) {}
}
