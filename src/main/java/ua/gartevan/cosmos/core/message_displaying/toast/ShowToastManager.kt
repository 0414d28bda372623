/*
 * Shows short toasts through the application context. Resource ids are resolved to localized text
 * first and then go through showToast, so both paths share the single-toast handling.
 */
package ua.gartevan.cosmos.core.message_displaying.toast

import android.widget.Toast
import com.fenvetro.dxmarket.client.DXMarketApplication
import ua.gartevan.cosmos.utils.getLocalizedText

internal class ShowToastManager(
    private val app: DXMarketApplication
) : ShowToastInterface {

    private var currentToast: Toast? = null

    private fun makeToast(string: String) =
        Toast.makeText(app, string, Toast.LENGTH_SHORT)

    override fun showLocalizedToast(resId: Int) {
        val text = app.getLocalizedText(resId)
        showToast(text)
    }

    override fun showToast(str: String) {
        // Cancelling the previous toast first makes the new one replace it on screen instead of
        // waiting behind it.
        currentToast?.cancel()
        currentToast = makeToast(str)
        currentToast?.show()
    }

}
