/*
 * Pairs an instrument symbol with its already formatted description text.
 */
package ua.ralnorex.cosmos.ui.instrument.details.asset_info

import android.text.Spanned

data class AssetInfoDto(val instrumentSymbol: String, val assetInfoHtml: Spanned)
