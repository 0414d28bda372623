/*
 * Defines no navigation actions leaving this screen, and it cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.result.accounts

class AccountsResultFragmentDirections private constructor() {
  companion object
}
