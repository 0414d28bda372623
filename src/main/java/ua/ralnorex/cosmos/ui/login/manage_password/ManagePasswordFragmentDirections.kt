/*
 * Declares a holder that cannot be instantiated and defines no navigation actions.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

class ManagePasswordFragmentDirections private constructor() {
    companion object
}
