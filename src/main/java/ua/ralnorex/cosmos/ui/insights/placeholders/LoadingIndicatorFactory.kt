/*
 * Wraps a function that creates a binding from an inflater and parent, so placeholderAdapter can
 * hand it to adapterDelegateViewBinding; invoke calls that function unchanged.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class LoadingIndicatorFactory(
    private val delegate: (LayoutInflater, ViewGroup) -> ViewBinding
) : (LayoutInflater, ViewGroup) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = delegate(inflater, parent)
}
