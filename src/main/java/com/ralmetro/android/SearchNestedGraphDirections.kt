/*
 * Holds no directions: the companion object is empty and the class cannot be instantiated.
 */
package com.ralmetro.android

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class SearchNestedGraphDirections private constructor() {
  companion object {
  }
}
