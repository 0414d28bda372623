/*
 * Singleton platform type with an empty name, returned by of() for blank input.
 */
package com.fenvetro.dxmarket.client.net.address

import kotlinx.parcelize.Parcelize

@Parcelize
object Undefined : PlatformType("")
