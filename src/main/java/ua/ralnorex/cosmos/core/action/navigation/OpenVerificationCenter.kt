/*
 * Verification navigation action fixed to the Live platform that forwards isAnimated and source to
 * NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live
import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * The action "POR" selects CC_VERIFY, while null or any other value selects UPLOAD_DOCUMENTS; tag,
 * fromTaskCenter and dismissBanner are kept only here.
 */
data class OpenVerificationCenter(
    val action: String? = null,
    val source: NavSource = NavSource.DIRECT,
    val tag: String? = null,
    val isAnimated: Boolean = false,
    val fromTaskCenter: Boolean = false,
    val dismissBanner: Boolean = false,
) : NavAction(
    // Proof-of-residence requests go to card verification, everything else to document upload
    if (action == "POR") DeepLink.CC_VERIFY else DeepLink.UPLOAD_DOCUMENTS,
    Live,
    isAnimated,
    source,
)
