/*
 * Inflates the HomeNewsArticlePlaceholderBinding layout for a placeholder row, in the
 * (LayoutInflater, ViewGroup) form a view-binding delegate expects.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeNewsArticlePlaceholderBinding

class LearningCenterPlaceholderInflater : (LayoutInflater, ViewGroup) -> HomeNewsArticlePlaceholderBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): HomeNewsArticlePlaceholderBinding {
        // Passing false lets the RecyclerView attach the row itself.
        return HomeNewsArticlePlaceholderBinding.inflate(inflater, group, false)
    }
}
