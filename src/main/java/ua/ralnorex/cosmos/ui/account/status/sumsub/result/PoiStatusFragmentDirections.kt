/*
 * An empty directions holder: a private constructor and a companion object with no members.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

class PoiStatusFragmentDirections private constructor() {
    companion object {
    }
}
