/*
 * Declares no navigation actions, and the private constructor prevents creating instances.
 */
package ua.ralnorex.cosmos.ui.tour.container

class GuidedTourFragmentDirections private constructor() {
  public companion object
}
