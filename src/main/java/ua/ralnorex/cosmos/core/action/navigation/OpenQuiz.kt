/*
 * Requests the quiz on the Live platform, without a deep link.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

data class OpenQuiz @JvmOverloads constructor(val source: NavSource = NavSource.DIRECT) : NavAction(platformType = Live, navSource = source)
