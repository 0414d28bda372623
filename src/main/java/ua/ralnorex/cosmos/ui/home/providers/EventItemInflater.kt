/*
 * Gets a LayoutInflater from a parent view's context.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Declared as an object, so there is one shared instance.
 */
internal object EventItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
