/*
 * Holds navigation actions out of the details screen, and its companion defines none.
 */
package ua.gartevan.cosmos.ui.order.details

class OrderDetailsFragmentDirections private constructor() {
  companion object {
  }
}
