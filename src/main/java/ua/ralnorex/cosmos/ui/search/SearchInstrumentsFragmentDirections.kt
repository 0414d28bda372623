/*
 * Builds the navigation targets used by SearchInstrumentsFragment. Each companion factory returns
 * a NavDirections that holds an action id and builds an argument Bundle when asked. Category and
 * selector navigation use private data classes, while instrument details hands off to the search
 * graph's directions.
 */
package ua.ralnorex.cosmos.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import com.ralmetro.android.SearchGraphDirections
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams

internal class SearchInstrumentsFragmentDirections private constructor() {
  public companion object {
    /**
     * sortByWeight defaults to false, and the fragment never passes it, so navigation from handle
     * always sends false.
     */
    public fun toCategoryInstruments(
      categoryPath: String,
      categoryName: String,
      sortByWeight: Boolean = false,
    ): NavDirections = ToCategoryInstruments(categoryPath, categoryName, sortByWeight)

    /**
     * Returns SearchGraphDirections.toGraph's result unchanged.
     */
    public fun toInstrumentDetails(navigationData: NavParams): NavDirections =
        SearchGraphDirections.toGraph(navigationData)

    public fun toInstrumentSelector(title: String, instrumentSelectorParams: InstrumentSelectorParams):
        NavDirections = ToInstrumentSelector(title, instrumentSelectorParams)
  }

  private data class ToCategoryInstruments(
    private val categoryPath: String,
    private val categoryName: String,
    private val sortByWeight: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.PC

    /**
     * A new Bundle is built on each read. Its keys must match the names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryPath", this.categoryPath)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("sortByWeight", this.sortByWeight)
        return result
      }
  }

  private data class ToInstrumentSelector(
    private val title: String,
    private val instrumentSelectorParams: InstrumentSelectorParams,
  ) : NavDirections {
    override val actionId: Int = R.id.bD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The check runs against the class when arguments is read. Parcelable wins if both
        // interfaces apply. If neither applies, the exception is thrown at that read, not when the
        // object is created.
        if (Parcelable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java)) {
          result.putParcelable("instrumentSelectorParams",
              this.instrumentSelectorParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java)) {
          result.putSerializable("instrumentSelectorParams",
              this.instrumentSelectorParams as Serializable)
        } else {
          throw UnsupportedOperationException(InstrumentSelectorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
