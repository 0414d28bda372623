/*
 * Defines no navigation actions, and the private constructor prevents instances.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details

class BonusDetailsFragmentDirections private constructor() {
  companion object
}
