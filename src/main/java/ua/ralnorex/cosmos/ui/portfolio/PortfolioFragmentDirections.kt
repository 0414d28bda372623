/*
 * Turns portfolio parameters into NavDirections for orders, instrument details, history trade
 * details, document uploads, the verification center and search. One private data class carries a
 * single "params" argument for any destination id; three fixed-id classes carry the upload and
 * verification flags; an object serves search. Because these are data classes, pairs such as order
 * and actionToAdvancedOrder, or openInstrumentDetails and actionToInstrumentDetails, give equal
 * directions for equal parameters.
 */
package ua.ralnorex.cosmos.ui.portfolio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.HistoryTradeDetailsParams
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

/**
 * The portfolio screen is not a destination of its own in the navigation graphs, so each action
 * targets its destination id, which NavController accepts wherever the destination is in the graph.
 */
class PortfolioFragmentDirections private constructor() {
  /**
   * Carries one "params" argument, stored as Parcelable when it is one and as Serializable
   * otherwise.
   */
  private data class ToParams(
    override val actionId: Int,
    private val params: Any,
  ) : NavDirections {
    /**
     * The type is checked on the runtime object: an object that is both Parcelable and
     * Serializable is stored as Parcelable, and one that is neither throws
     * UnsupportedOperationException when arguments is read, not when the factory builds the
     * direction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (params is Parcelable) {
          result.putParcelable("params", params)
        } else if (params is Serializable) {
          result.putSerializable("params", params)
        } else {
          throw UnsupportedOperationException(params.javaClass.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  /**
   * The defaults make powerOfRepresentation() send isOnboarding false and proofOfResidence true,
   * the opposite of the proofOfResidence default in uploadIdDocument.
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

  /**
   * verificationCenterDefault() and verificationCenter() with no arguments build equal directions,
   * with both flags false.
   */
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

  /**
   * A single object, returned by each search() call; its getter still builds a new empty Bundle on
   * each read.
   */
  private object ToSearch : NavDirections {
    override val actionId: Int = R.id.searchInstrumentsFragment

    override val arguments: Bundle
      get() = Bundle()
  }

  companion object {
    fun order(params: OrderParams): NavDirections = ToParams(R.id.advancedOrderFragment, params)

    fun actionToAdvancedOrder(params: OrderParams): NavDirections =
        ToParams(R.id.advancedOrderFragment, params)

    fun openInstrumentDetails(instrumentParams: InstrumentParams): NavDirections =
        ToParams(R.id.instrumentDetailsFragment_ralnorex, instrumentParams)

    fun actionToInstrumentDetails(params: InstrumentParams): NavDirections =
        ToParams(R.id.instrumentDetailsFragment_ralnorex, params)

    fun actionToHistoryTradeDetails(params: HistoryTradeDetailsParams): NavDirections =
        ToParams(R.id.historyDetailsFragment, params)

    /**
     * Only documentTag must be given; the flags default to false, so uploadIdDocument(tag) sends
     * both as false.
     */
    fun uploadIdDocument(
      documentTag: String,
      isOnboarding: Boolean = false,
      proofOfResidence: Boolean = false,
    ): NavDirections = ToUploadDocument(documentTag, isOnboarding, proofOfResidence)

    /**
     * POR is the proof of residence upload.
     */
    fun powerOfRepresentation(): NavDirections = ToUploadAddress()

    fun verificationCenterDefault(): NavDirections = ToVerificationCenter()

    fun verificationCenter(verifyCreditCard: Boolean = false, proofOfResidence: Boolean = false):
        NavDirections = ToVerificationCenter(verifyCreditCard, proofOfResidence)

    fun search(): NavDirections = ToSearch
  }
}
