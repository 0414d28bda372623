/*
 * Builds the NavDirections used to leave the home screen. Each private data class pairs one action
 * id with the arguments its destination reads, and the companion factories are the only way to
 * create them. Arguments are built into a new Bundle on every read of arguments, under string keys
 * that must match the argument names the destination expects. Object parameters are stored as
 * Parcelable or Serializable depending on what their class implements, and the argument-free
 * actions return ActionOnlyNavDirections.
 */
package ua.ralnorex.cosmos.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationHomeDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailPageType
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams

class HomeFragmentDirections private constructor() {
  /**
   * Because these are data classes, two directions with equal fields compare equal, which lets
   * callers compare or deduplicate navigation requests.
   */
  private data class HomeToArticleDetailFragment(
    private val isNews: Boolean,
    private val params: CryptoLearningCenterItem,
  ) : NavDirections {
    public override val actionId: Int = R.id.homeToArticleDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isNews", this.isNews)
        // The check runs against the declared class on every read. An item type that implements
        // neither interface therefore fails only when arguments is read, by throwing
        // UnsupportedOperationException below, not at construction.
        if (Parcelable::class.java.isAssignableFrom(CryptoLearningCenterItem::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CryptoLearningCenterItem::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(CryptoLearningCenterItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Example: toCategoryDetail(type, 2) yields a bundle with pageType stored under "pageType" and 2
   * stored under "initialIndex".
   */
  private data class ToCategoryDetailFragment(
    private val pageType: CategoryDetailPageType,
    private val initialIndex: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCategoryDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. A Kotlin enum implements Serializable and lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(CategoryDetailPageType::class.java)) {
          result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryDetailPageType::class.java)) {
          result.putSerializable("pageType", this.pageType as Serializable)
        } else {
          throw UnsupportedOperationException(CategoryDetailPageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // initialIndex is put after pageType, so if the pageType step throws, no partial bundle is
        // returned.
        result.putInt("initialIndex", this.initialIndex)
        return result
      }
  }

  /**
   * Holds only strings and a boolean, so building its arguments cannot throw.
   */
  private data class ToCategoryInstruments(
    private val categoryPath: String,
    private val categoryName: String,
    private val sortByWeight: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCategoryInstruments

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryPath", this.categoryPath)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("sortByWeight", this.sortByWeight)
        return result
      }
  }

  private data class ToInstrumentSelectorFragment(
    private val title: String,
    private val instrumentSelectorParams: InstrumentSelectorParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.toInstrumentSelectorFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Uses the same three-way choice as above for the selector parameters, with the title
        // stored as a plain string beside them.
        if (Parcelable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java)) {
          result.putParcelable("instrumentSelectorParams", this.instrumentSelectorParams as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java)) {
          result.putSerializable("instrumentSelectorParams", this.instrumentSelectorParams as
              Serializable)
        } else {
          throw UnsupportedOperationException(InstrumentSelectorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * proofOfResidence is true unless set, matching the toUploadAddress factory and unlike
   * toUploadDocument and toVerificationCenter, where it defaults to false.
   */
  private data class ToUploadAddress(
    private val isOnboarding: Boolean = false,
    private val proofOfResidence: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.toUploadAddress

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  /**
   * titleId is always written as an int, even when it is the factory default of 0.
   */
  private data class ToWebView(
    private val url: String,
    private val titleId: Int,
    private val toolbarVisible: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.toWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("titleId", this.titleId)
        result.putBoolean("toolbarVisible", this.toolbarVisible)
        return result
      }
  }

  /**
   * All three values are plain, so this bundle cannot throw. documentTag is required, while the
   * factory defaults both flags to false.
   */
  private data class ToUploadDocument(
    private val documentTag: String,
    private val isOnboarding: Boolean,
    private val proofOfResidence: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.toUploadDocument

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("documentTag", this.documentTag)
        result.putBoolean("isOnboarding", this.isOnboarding)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  /**
   * Both flags default to false, so toVerificationCenter() with no arguments sends two false
   * values rather than omitting the keys.
   */
  private data class ToVerificationCenter(
    private val verifyCreditCard: Boolean = false,
    private val proofOfResidence: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.toVerificationCenter

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("verifyCreditCard", this.verifyCreditCard)
        result.putBoolean("proofOfResidence", this.proofOfResidence)
        return result
      }
  }

  public companion object {
    /**
     * These four actions carry no arguments, and ActionOnlyNavDirections reports an empty bundle.
     */
    public fun toSecondaryAction(): NavDirections =
        ActionOnlyNavDirections(R.id.toSecondaryAction)

    public fun toTertiaryAction(): NavDirections =
        ActionOnlyNavDirections(R.id.toTertiaryAction)

    public fun toQuaternaryAction(): NavDirections =
        ActionOnlyNavDirections(R.id.toQuaternaryAction)

    public fun toDefaultAction(): NavDirections =
        ActionOnlyNavDirections(R.id.toDefaultAction)

    /**
     * Delegates to the generated directions of the home navigation graph instead of defining its
     * own action here.
     */
    public fun toNavigationHome(params: NavParams): NavDirections =
        NavigationHomeDirections.toGraph(params)

    public fun toWebView(url: String, titleId: Int = 0, toolbarVisible: Boolean = false):
        NavDirections = ToWebView(url, titleId, toolbarVisible)

    /**
     * Unlike the other factories this one is internal, so it can be called only from within this
     * module.
     */
    internal fun homeToArticleDetail(isNews: Boolean, params: CryptoLearningCenterItem): NavDirections
        = HomeToArticleDetailFragment(isNews, params)

    public fun toCategoryDetail(pageType: CategoryDetailPageType, initialIndex: Int): NavDirections
        = ToCategoryDetailFragment(pageType, initialIndex)

    public fun toCategoryInstruments(
      categoryPath: String,
      categoryName: String,
      sortByWeight: Boolean,
    ): NavDirections = ToCategoryInstruments(categoryPath, categoryName, sortByWeight)

    public fun toInstrumentSelector(title: String, instrumentSelectorParams: InstrumentSelectorParams):
        NavDirections = ToInstrumentSelectorFragment(title, instrumentSelectorParams)

    /**
     * Example: toUploadAddress() produces isOnboarding false and proofOfResidence true.
     */
    public fun toUploadAddress(isOnboarding: Boolean = false, proofOfResidence: Boolean = true):
        NavDirections = ToUploadAddress(isOnboarding, proofOfResidence)

    /**
     * Example: toUploadDocument("tag") produces documentTag "tag" with both flags false.
     */
    public fun toUploadDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false,
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    public fun toVerificationCenter(verifyCreditCard: Boolean = false, proofOfResidence: Boolean =
        false): NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)
  }
}
