/*
 * A sealed set of states for loading an ActivityResp, so a when over it can cover every case.
 */
package ua.ralnorex.cosmos.ui.payment.data

sealed class ActivityState {
    object Initial : ActivityState()
    object Loading : ActivityState()

    data class Success(val activityResp: ActivityResp) : ActivityState()
    /**
     * The message may be null, so callers need a fallback text.
     */
    data class Error(val message: String?) : ActivityState()
}
