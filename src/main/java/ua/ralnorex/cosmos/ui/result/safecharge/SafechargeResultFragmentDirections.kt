/*
 * Defines no navigation actions leaving this screen, and it cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.result.safecharge

class SafechargeResultFragmentDirections private constructor() {
  companion object
}
