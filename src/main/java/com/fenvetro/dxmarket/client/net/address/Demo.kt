/*
 * Singleton platform type named "demo"; isDemo compares against this object.
 */
package com.fenvetro.dxmarket.client.net.address

import kotlinx.parcelize.Parcelize

@Parcelize
object Demo : PlatformType("demo")
