/*
 * Holds one empty flag as the localization state, compared by value.
 */
package com.fenvetro.dxmarket.client.localization

data class LocalizationState(val empty: Boolean)
