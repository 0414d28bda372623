/*
 * Lambda that returns a LayoutInflater from the parent view's context.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

private val CategoryTabsDelegateInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
