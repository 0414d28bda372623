/*
 * Exposes the current language and flag icon as LiveData, and clicks as an event Flow.
 */
package ua.ralnorex.cosmos.ui.languageselection

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LanguageChangeComponent {
    val currentLanguage: LiveData<String>
    val iconResId: LiveData<Int>
    val languageChangeEvents: Flow<Unit>
    
    fun onClick()
}
