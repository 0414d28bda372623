/*
 * Builds NavDirections values, each pairing a navigation action id with a Bundle of arguments.
 * Callers go through the companion factories, which wrap their inputs in private data classes.
 * Each class rebuilds its Bundle from its fields, under fixed string keys, whenever arguments is
 * read. Object arguments are stored as Parcelable or Serializable, chosen by checking the declared
 * parameter type at runtime.
 */
package com.ralmetro.android

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.PinParams
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel

/**
 * The private constructor leaves the companion object as the only way in.
 */
@StabilityInferred(parameters = 1)
class NavigationMainDirections private constructor() {
  /**
   * Carries an integer under the key "result", so toSafechargeResult(7) yields a Bundle holding
   * result=7.
   */
  private data class ToSafechargeResult(
    val result: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.DD

    /**
     * A new Bundle is created on every read, so no two reads return the same instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("result", this.result)
        return result
      }
  }

  private data class OpenSafecharge(
    val url: String,
  ) : NavDirections {
    override val actionId: Int = 0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionGlobalFunnelWebFragment(
    val funnelData: FunnelRegistrationModel,
  ) : NavDirections {
    override val actionId: Int = 0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch. A type matching neither interface fails when arguments is read, not when the
        // object is built.
        if (Parcelable::class.java.isAssignableFrom(FunnelRegistrationModel::class.java)) {
          result.putParcelable("funnelData", this.funnelData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FunnelRegistrationModel::class.java)) {
          result.putSerializable("funnelData", this.funnelData as Serializable)
        } else {
          throw UnsupportedOperationException("${FunnelRegistrationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class OpenForceChangePassword(
    val isExpiredPassword: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.Wm

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isExpiredPassword", this.isExpiredPassword)
        return result
      }
  }

  private data class OpenPinFragment(
    val params: PinParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.Xm

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the non-null variants, a PinParams matching neither interface leaves the key
        // absent instead of throwing. A null params is still written under "params".
        if (Parcelable::class.java.isAssignableFrom(PinParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PinParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toSafechargeResult(result: Int = 0): NavDirections = ToSafechargeResult(result)

    fun openForceChangePassword(isExpiredPassword: Boolean = false): NavDirections =
        OpenForceChangePassword(isExpiredPassword)

    fun openPinFragment(params: PinParams? = null): NavDirections = OpenPinFragment(params)
  }
}
