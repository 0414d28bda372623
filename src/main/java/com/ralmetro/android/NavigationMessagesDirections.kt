/*
 * Wraps a NavParams value into NavDirections for the action R.id.BC. The value can only be built
 * through the toGraph factory, since the outer class cannot be instantiated.
 */
package com.ralmetro.android

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams

@StabilityInferred(parameters = 1)
class NavigationMessagesDirections private constructor() {
  private data class ToGraph(
    val params: NavParams,
  ) : NavDirections {
    override val actionId: Int = R.id.BC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Storage is chosen from the NavParams class itself, trying Parcelable first and then
        // Serializable. If it implements neither, reading arguments throws
        // UnsupportedOperationException. In both supported cases the value sits under "params".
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
