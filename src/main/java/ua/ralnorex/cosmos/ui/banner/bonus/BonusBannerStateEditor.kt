/*
 * Lets the banner view report clicks to its state controller.
 */
package ua.ralnorex.cosmos.ui.banner.bonus

import ua.ralnorex.cosmos.core.controller.StateEditor

interface BonusBannerStateEditor : StateEditor {
    fun onBannerClicked()
}
