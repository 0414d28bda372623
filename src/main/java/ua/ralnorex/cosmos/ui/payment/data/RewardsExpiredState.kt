/*
 * Gives the three states of a rewards-expiry result: initial, success with the time, or error.
 */
package ua.ralnorex.cosmos.ui.payment.data

sealed class RewardsExpiredState {
    object Initial : RewardsExpiredState()
    data class Success(val rewardsExpiredTime : Long) : RewardsExpiredState()
    data class Error(var message: String?) : RewardsExpiredState()
}
