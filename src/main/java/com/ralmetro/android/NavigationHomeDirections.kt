/*
 * Creates the one navigation action of this graph, R.id.BC, carrying a NavParams under the key
 * params; toGraph is the only way in, as the constructor is private.
 */
package com.ralmetro.android

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams

@StabilityInferred(parameters = 1)
class NavigationHomeDirections private constructor() {
  private data class ToGraph(
    val params: NavParams,
  ) : NavDirections {
    override val actionId: Int = R.id.BC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class NavParams, not on the passed object, so every call
        // takes the same branch; a NavParams that is neither Parcelable nor Serializable makes
        // each arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException("${NavParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toGraph(params: NavParams): NavDirections = ToGraph(params)
  }
}
