/*
 * Builds the NavDirections used to leave the trade screen. The class and its nested data classes
 * are private, so callers get directions only from the companion factories. A factory either wraps
 * a bare action id in ActionOnlyNavDirections, hands off to NavigationTradeDirections, or builds a
 * data class. That data class's arguments getter writes its fields into a Bundle under fixed
 * string keys, and the receiving destination must read those same keys and types. Defaults for
 * omitted arguments are set in the factory parameters.
 */
package ua.ralnorex.cosmos.ui.trade

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationTradeDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

@StabilityInferred(parameters = 1)
class TradeFragmentDirections private constructor() {
  private data class ToAdvancedOrder(
    private val params: OrderParams,
  ) : NavDirections {
    override val actionId: Int = R.id.JC

    /**
     * A new Bundle is built on each read of arguments, so changing a returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance, and Parcelable is tried
        // first, so a type implementing both is sent as Parcelable. If OrderParams implements
        // neither, constructing the directions still succeeds, but every read of arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(OrderParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToInternalBrowser(
    private val url: String,
    private val titleId: Int,
    private val toolbarVisible: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.dD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("titleId", this.titleId)
        result.putBoolean("toolbarVisible", this.toolbarVisible)
        return result
      }
  }

  private data class ToSearchCategory(
    private val categoryPath: String,
    private val categoryName: String,
    private val sortByWeight: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.GD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryPath", this.categoryPath)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("sortByWeight", this.sortByWeight)
        return result
      }
  }

  /**
   * These defaults apply only when this class is built directly; the factory below passes both
   * values explicitly.
   */
  private data class ToUploadAddress(
    private val isOnboarding: Boolean = false,
    private val proofOfResidence: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.OD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  private data class ToUploadDocument(
    private val documentTag: String,
    private val isOnboarding: Boolean,
    private val proofOfResidence: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.QD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  private data class ToVerificationCenter(
    private val verifyCreditCard: Boolean = false,
    private val proofOfResidence: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.WD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("verifyCreditCard", this.verifyCreditCard)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  companion object {
    fun toDestinationHd(): NavDirections = ActionOnlyNavDirections(R.id.HD)

    /**
     * The action id and how params is packed are defined by NavigationTradeDirections.toGraph, not
     * in this class.
     */
    fun toNavigationTrade(params: NavParams): NavDirections =
        NavigationTradeDirections.toGraph(params)

    /**
     * Only documentTag is required; omitting the rest gives isOnboarding false and
     * proofOfResidence false.
     */
    fun toUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false,
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    /**
     * proofOfResidence defaults to true here, unlike toUploadDocument and toVerificationCenter,
     * where it defaults to false; toUploadAddress() therefore puts isOnboarding=false and
     * proofOfResidence=true in the Bundle.
     */
    fun toUploadAddress(isOnboarding: Boolean = false, proofOfResidence: Boolean = true):
        NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)

    fun toVerificationCenter(verifyCreditCard: Boolean = false, proofOfResidence: Boolean = false):
        NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)

    fun toAdvancedOrder(params: OrderParams): NavDirections = ToAdvancedOrder(params)

    /**
     * Defaults are written into the Bundle like passed values, so toInternalBrowser(url) yields
     * titleId 0 and toolbarVisible false, and the receiver cannot tell these apart from explicit
     * arguments.
     */
    fun toInternalBrowser(
      url: String,
      titleId: Int = 0,
      toolbarVisible: Boolean = false,
    ): NavDirections = ToInternalBrowser(url, titleId, toolbarVisible)

    fun toDestinationXc(): NavDirections = ActionOnlyNavDirections(R.id.XC)

    /**
     * Both category strings are required; sortByWeight is false unless given.
     */
    fun toSearchCategory(
      categoryPath: String,
      categoryName: String,
      sortByWeight: Boolean = false,
    ): NavDirections = ToSearchCategory(categoryPath, categoryName, sortByWeight)

    fun toDestinationSd(): NavDirections = ActionOnlyNavDirections(R.id.sD)
  }
}
