/*
 * Inflates the news article placeholder binding for the given parent; passing false leaves it
 * unattached so the list adapter can attach the row itself.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeNewsArticlePlaceholderBinding

class LatestNewsPlaceholderInflater : (LayoutInflater, ViewGroup) -> HomeNewsArticlePlaceholderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeNewsArticlePlaceholderBinding = HomeNewsArticlePlaceholderBinding.inflate(inflater, parent, false)

}
