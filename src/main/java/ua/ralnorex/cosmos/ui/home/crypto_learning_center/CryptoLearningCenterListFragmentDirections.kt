/*
 * Describes the navigation from the list to the article detail screen, carrying an isNews flag and
 * the chosen item. actionToDetail is the only way to create it. arguments packs both values into a
 * Bundle under the keys isNews and params, and equals and hashCode compare the same two values.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ralmetro.android.R

import java.io.Serializable

import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem

public class CryptoLearningCenterListFragmentDirections private constructor() {
  public companion object {
    public fun actionToDetail(isNews: Boolean, params: CryptoLearningCenterItem): NavDirections =
        ListToCryptoLearningCenterDetailFragment(isNews, params)
  }

  private class ListToCryptoLearningCenterDetailFragment(
    private val isNews: Boolean,
    private val params: CryptoLearningCenterItem,
  ) : NavDirections {
    public override val actionId: Int = R.id.listToCryptoLearningCenterDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isNews", this.isNews)
        // Decided by the declared item class, not the runtime object; Parcelable is checked first,
        // so a class implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CryptoLearningCenterItem::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CryptoLearningCenterItem::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // Thrown on each read of arguments, not when actionToDetail builds the direction.
          throw UnsupportedOperationException(CryptoLearningCenterItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ListToCryptoLearningCenterDetailFragment) {
        return false
      }
      if (this.isNews != other.isNews) {
        return false
      }

      if (this.params != other.params) {
        return false
      }

      return true
    }

    public override fun hashCode(): Int {
      // For isNews true, the Boolean hash 1231 gives 31 * 1231 = 38161, plus the params hash.
      var result = isNews.hashCode()
      result = 31 * result + params.hashCode()
      return result
    }

    public override fun toString(): String =
        "ListToCryptoLearningCenterDetailFragment(isNews=$isNews, params=$params)"
  }
}
