/*
 * Function object that returns a LayoutInflater built from the parent view's context.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

class CryptoGuideHomeItemInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
