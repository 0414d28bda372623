/*
 * Names the PIN flows: creating in two steps, verifying, changing in three steps, and disabling.
 */
package ua.ralnorex.cosmos.ui.security.pin

enum class PinState {
    CREATE_STEP_1,
    CREATE_STEP_2,
    VERIFY,
    CHANGE_STEP_1,
    CHANGE_STEP_2,
    CHANGE_STEP_3,
    DISABLE
}
