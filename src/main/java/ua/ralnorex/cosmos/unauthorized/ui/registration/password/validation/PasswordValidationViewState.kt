/*
 * Exposes read-only validation output to the view: the rule list and overall validity as LiveData,
 * and the failing rules as a Flow.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationItem

interface PasswordValidationViewState : ViewState {
    val validationItems: LiveData<List<PasswordValidationItem>>
    val validState: LiveData<Boolean>
    /**
     * Each emission reaches a single collector.
     */
    val invalidItems: Flow<List<PasswordValidationItem>>
}
