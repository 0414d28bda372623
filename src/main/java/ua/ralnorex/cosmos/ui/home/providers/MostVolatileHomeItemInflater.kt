/*
 * Supplies a LayoutInflater built from the context of whatever parent ViewGroup it receives.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

object MostVolatileHomeItemInflater: (ViewGroup) -> LayoutInflater {
    override fun invoke(group: ViewGroup) = LayoutInflater.from(group.context)
}
