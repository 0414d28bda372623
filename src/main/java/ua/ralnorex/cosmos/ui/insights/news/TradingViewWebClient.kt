/*
 * Sends every non-blank URL the page tries to load to the navigator as an OpenInSightWebAction
 * instead of loading it in the WebView. Null or blank URLs fall through to the base client's
 * handling.
 */
package ua.ralnorex.cosmos.ui.insights.news

import android.webkit.WebView
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.action.navigation.OpenInSightWebAction
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.ui.web.base.BaseWebClient

class TradingViewWebClient(
    private val progressVisible: Pair<ObservableBoolean, ObservableBoolean>,
    private val navAssistant: NavAssistant,
    deeplinkParser: DeeplinkParser,
    scope: CoroutineScope,
) : BaseWebClient(
    progressVisible.first,
    navAssistant
) {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            if (!it.isBlank()) {
                navAssistant.navigate(OpenInSightWebAction(url = it))
                // Returning true tells the WebView the load was handled, so the current page stays
                // where it is.
                return true
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
