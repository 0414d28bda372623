/*
 * Inflates the placeholder row binding using the parent's layout parameters but without attaching
 * it, so the caller that receives the binding adds its root view itself.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholderBinding

class PlaceholderBindingInflater : (LayoutInflater, ViewGroup) -> HomeTechincalAnalysisItemPlaceholderBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup) =
        HomeTechincalAnalysisItemPlaceholderBinding.inflate(layoutInflater, viewGroup, false)
}
