package com.ralmetro.android

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
class NavigationAssetDirections private constructor() {
  /**
   * The global browser action of the asset graph, R.id.dD, the same id TradeFragmentDirections
   * uses for its internal browser.
   */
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

  companion object {
    fun toInternalBrowser(
      url: String,
      titleId: Int = 0,
      toolbarVisible: Boolean = false,
    ): NavDirections = ToInternalBrowser(url, titleId, toolbarVisible)

    /**
     * Takes the same arguments as toInternalBrowser and opens the same browser destination.
     */
    fun toWebPage(
      url: String,
      titleId: Int = 0,
      toolbarVisible: Boolean = false,
    ): NavDirections = ToInternalBrowser(url, titleId, toolbarVisible)
  }
}
