/*
 * Names the two kinds a status warning can be: warning or error.
 */
package ua.ralnorex.cosmos.ui.account.status

enum class AccountStatusWarningType {
  WARNING,
  ERROR
}
