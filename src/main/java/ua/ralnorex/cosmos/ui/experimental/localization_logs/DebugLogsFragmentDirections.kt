/*
 * Empty holder; the private constructor blocks instances.
 */
package ua.ralnorex.cosmos.ui.experimental.localization_logs

class DebugLogsFragmentDirections private constructor() {
    companion object
}
