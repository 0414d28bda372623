/*
 * The private constructor forbids instances, and the empty companion object declares no navigation
 * actions.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

class RecoverConfirmationFragmentDirections private constructor() {

    companion object
}
