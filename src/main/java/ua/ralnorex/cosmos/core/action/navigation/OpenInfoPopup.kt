/*
 * Navigation action that carries an anchor View and the InfoAlertDto for an info popup.
 */
package ua.ralnorex.cosmos.core.action.navigation

import android.view.View
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto

class OpenInfoPopup(
    val view: View,
    val dto: InfoAlertDto,
) : NavAction()
