/*
 * Empty navigation directions holder for the startup screen; it cannot be instantiated.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

class StartupFragmentDirections private constructor() {
    companion object
}
