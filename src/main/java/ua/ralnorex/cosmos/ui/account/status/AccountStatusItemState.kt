/*
 * States a status step can be in; allItemsPassed counts PASSED and UNLOCKED as completed.
 */
package ua.ralnorex.cosmos.ui.account.status

enum class AccountStatusItemState {
  LOCKED,
  PENDING,
  READY_TO_PATH,
  IN_REVIEW,
  REJECTED,
  REJECTED_TEMP,
  PASSED,
  UNLOCKED
}
