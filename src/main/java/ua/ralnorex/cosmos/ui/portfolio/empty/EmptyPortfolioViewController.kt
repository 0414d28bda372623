/*
 * Binds the empty-portfolio section to its view state. Each emitted EmptyPortfolioState fills the
 * icon, the two text views and the button, and the loading flag is written into the binding. A
 * button click navigates to the state's action. The exception is a task that is not yet activated:
 * it is first activated through the account repository and navigates only if that call reports
 * success.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.databinding.EmptyPortfolioSectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.controller.NoEditorViewController
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AccountRepositoryImpl

class EmptyPortfolioViewController(
    lifecycleOwner: LifecycleOwner,
    binding: EmptyPortfolioSectionBinding,
    viewState: EmptyPortfolioViewState,
    private val localizationManager: LocalizationManager,
    private val navAssistant: NavAssistant
) : NoEditorViewController<EmptyPortfolioSectionBinding, EmptyPortfolioViewState>(
    lifecycleOwner,
    binding,
    viewState
) {

    private val accountRepository: AccountRepository by inject(AccountRepositoryImpl::class.java)

    init {
        // Both observers are tied to lifecycleOwner, so LiveData delivers updates only while the
        // owner is active.
        viewState.emptyState.observe(lifecycleOwner) { doOnEmptyStateChanged(it) }
        viewState.loading.observe(lifecycleOwner) { setSectionVisible(it) }
    }

    private fun setSectionVisible(visible: Boolean) {
        // When bindingInternal is null, the update is silently skipped.
        bindingInternal?.apply { this.isLoading = visible }
    }

    private fun doOnEmptyStateChanged(state: EmptyPortfolioState) {
        bindingInternal?.apply {
            icon.setImageResource(state.imageRes)
            // A zero image resource hides the icon; Hidden relies on this.
            icon.isVisible = state.imageRes > 0

            // titleTextRes and titleText fill the view named subtitle, while the subtitle fields
            // fill the view named title. A resource id of 0 means the plain text is used instead.
            // Each view is shown only if it has a positive resource id or non-empty text.
            if (state.titleTextRes == 0) {
                subtitle.text = state.titleText
            } else {
                subtitle.text = localizationManager.getText(state.titleTextRes)
            }
            subtitle.isVisible = state.titleTextRes > 0 || state.titleText.isNotEmpty()

            if (state.subtitleTextRes == 0) {
                title.text = state.subtitleText
            } else {
                title.text = localizationManager.getText(state.subtitleTextRes)

            }
            title.isVisible = state.subtitleTextRes > 0 || state.subtitleText.isNotEmpty()

            // An empty resolved label hides the button.
            val buttonText = localizationManager.getText(state.button.buttonText)
            radiusText.text = buttonText
            radiusText.isVisible = buttonText.isNotEmpty()

            // The listener is replaced on every state change, so a click always acts on the latest
            // state.
            radiusText.setOnClickListener { onActionClicked(state, it) }
        }
    }

    private fun onActionClicked(state: EmptyPortfolioState, view: View?) {
        // A button whose action is Empty does nothing when clicked.
        if (state.button.buttonClick == Empty) return
        if (state is MakeTaskState) {
            val task = state.accountTaskModel
            if (task.activated) {
                navAssistant.navigate(state.button.buttonClick)
            } else {
                // The repository call runs in lifecycleScope, so it is cancelled together with the
                // owner. On success, the flag is set and navigation happens on Main. On failure,
                // activated stays false, so the next click takes this branch again.
                lifecycleOwner.lifecycleScope.launch {
                    accountRepository.updateAccountType(
                        id = task.id.toString(),
                        type = task.activatedType
                    ).also { response ->
                        if (response.result) {
                            withContext(Dispatchers.Main) {
                                task.activated = true
                                navAssistant.navigate(state.button.buttonClick)
                            }
                        }
                    }
                }
            }
        } else {
            navAssistant.navigate(state.button.buttonClick)
        }
    }
}
