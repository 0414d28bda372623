/*
 * Inflates the HomeTechincalAnalysisItemPlaceholder2Binding layout for a placeholder row, in the
 * (LayoutInflater, ViewGroup) form a view-binding delegate takes.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholder2Binding

class CryptoNewPlaceholderInflater : (LayoutInflater, ViewGroup) -> HomeTechincalAnalysisItemPlaceholder2Binding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): HomeTechincalAnalysisItemPlaceholder2Binding {
        // Passing false lets the RecyclerView attach the row itself.
        return HomeTechincalAnalysisItemPlaceholder2Binding.inflate(inflater, group, false)
    }
}
