/*
 * A banner action transformer that inherits all of BaseActionTransformer's behaviour and adds
 * nothing.
 */
package ua.ralnorex.cosmos.ui.banner.info

import ua.ralnorex.cosmos.core.action.navigation.BaseActionTransformer

object InfoBannerActionsTransformer : BaseActionTransformer()
