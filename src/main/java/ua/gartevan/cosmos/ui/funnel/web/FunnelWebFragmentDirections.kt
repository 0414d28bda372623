/*
 * Has no navigation actions: the companion is empty, and the private constructor prevents
 * instances.
 */
package ua.gartevan.cosmos.ui.funnel.web

class FunnelWebFragmentDirections private constructor() {
    companion object {

    }
}
