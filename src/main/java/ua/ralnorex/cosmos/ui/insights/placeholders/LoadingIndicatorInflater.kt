/*
 * Supplies the delegate DSL with a LayoutInflater taken from the parent ViewGroup's context.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LoadingIndicatorInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
