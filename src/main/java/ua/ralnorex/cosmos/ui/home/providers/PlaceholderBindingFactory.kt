/*
 * Inflates the single-item categories placeholder binding; passing false keeps the view detached,
 * using parent only for its layout params and leaving attachment to the caller.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeCategoriesSingleItemPlaceholderBinding

internal class PlaceholderBindingFactory : (LayoutInflater, ViewGroup) -> HomeCategoriesSingleItemPlaceholderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeCategoriesSingleItemPlaceholderBinding {
        return HomeCategoriesSingleItemPlaceholderBinding.inflate(inflater, parent, false)
    }
}
