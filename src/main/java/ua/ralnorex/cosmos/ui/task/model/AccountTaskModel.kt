/*
 * Holds one account task and the fields used to display it, and is Serializable so it can be
 * written with Java serialization. equals and hashCode are written by hand and use only id,
 * enabled, message, eventName, bonusNum and action. Two tasks that differ only in activation,
 * expiry, image, button text or type therefore compare as equal.
 */
package ua.ralnorex.cosmos.ui.task.model

import java.io.Serializable
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction

data class AccountTaskModel(
  val id: Int,
  val enabled: Boolean,
  var activated: Boolean,
  val activatedType: String,
  val message: CharSequence,
  val eventName: String,
  val expirationTime: Long,
  val bonusNum: Float,
  var action: NavAction = Empty,
  val imageUrl: String = "",
  val buttonText: String? = "",
  val imageRes: Int = 0,
  val type: Int = 121
) : Serializable {

  // Basic tasks have ids up to 4.
  fun isBasicTask() = id <= 4
  /**
   * isPor is true for exactly one id, 10000, which lies above the basic range, so isPor and
   * isBasicTask never both hold.
   */
  fun isPor() = id == 10000

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AccountTaskModel

    if (id != other.id) return false
    if (enabled != other.enabled) return false
    if (message != other.message) return false
    if (eventName != other.eventName) return false
    if (bonusNum != other.bonusNum) return false
    if (action != other.action) return false

    return true
  }

  /**
   * Hashes the same six fields that equals compares, so equal tasks always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + enabled.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + eventName.hashCode()
    result = 31 * result + bonusNum.hashCode()
    result = 31 * result + action.hashCode()
    return result
  }

}
