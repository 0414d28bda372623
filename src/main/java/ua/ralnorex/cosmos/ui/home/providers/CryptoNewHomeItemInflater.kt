/*
 * Supplies the LayoutInflater for a parent view, taken from that view's context.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

object CryptoNewHomeItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(root: ViewGroup): LayoutInflater = LayoutInflater.from(root.context)
}
