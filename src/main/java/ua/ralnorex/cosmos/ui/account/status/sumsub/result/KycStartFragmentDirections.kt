/*
 * Empty directions holder: private constructor, no actions declared in its companion.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

class KycStartFragmentDirections private constructor() {
    companion object
}
