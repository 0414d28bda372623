/*
 * Platform type for any user-supplied name; two instances are equal only if they are the same
 * object.
 */
package com.fenvetro.dxmarket.client.net.address

import kotlinx.parcelize.Parcelize

@Parcelize
class Custom(val customName: String) : PlatformType(customName)
