/*
 * Builds the navigation action from the feeds screen to news details, packing a feed item and a
 * title key into the argument Bundle. The private action class implements equals and hashCode over
 * both values, so two actions with an equal item and an equal key compare equal.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable

class FeedsFragmentDirections private constructor() {
  companion object {
    fun toNewsDetails(feedItem: FeedItemModel, localizedTitleKey: String): NavDirections =
        ActionNewsFragmentToNewsDetailsFragment(feedItem, localizedTitleKey)
  }

  private class ActionNewsFragmentToNewsDetailsFragment(
    public val feedItem: FeedItemModel,
    public val localizedTitleKey: String
  ) : NavDirections {
    override val actionId: Int = R.id.g0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The choice depends on FeedItemModel's declared class, not the instance. Parcelable is
        // tried first, then Serializable. If the class implements neither, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
          result.putParcelable("feedItem", this.feedItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedItemModel::class.java)) {
          result.putSerializable("feedItem", this.feedItem as Serializable)
        } else {
          throw UnsupportedOperationException(FeedItemModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("localizedTitleKey", this.localizedTitleKey)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionNewsFragmentToNewsDetailsFragment

      if (feedItem != other.feedItem) return false
      if (localizedTitleKey != other.localizedTitleKey) return false

      return true
    }

    override fun hashCode(): Int {
      // Combines both fields in the same way as equals, so equal actions get equal hash codes.
      var result = feedItem.hashCode()
      result = 31 * result + localizedTitleKey.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionNewsFragmentToNewsDetailsFragment(feedItem=$feedItem, localizedTitleKey=$localizedTitleKey)"
    }
  }
}
