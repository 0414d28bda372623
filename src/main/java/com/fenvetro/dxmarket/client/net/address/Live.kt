/*
 * Singleton platform type named "live", used when the stored type is undefined.
 */
package com.fenvetro.dxmarket.client.net.address

import kotlinx.parcelize.Parcelize

@Parcelize
object Live : PlatformType("live")
