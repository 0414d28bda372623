/*
 * Drives an info banner from its view state: titleLiveData shows or hides the root view, and
 * uiStateFlow supplies task models bound to the title, the description and a click handler. Each
 * bound model has its navigation action rebuilt so that the target dismisses the banner, and the
 * result is wrapped in a TaskWrapAction. Clicking an activated task navigates at once, while an
 * inactive one first asks the account repository to update the account type and navigates only on
 * success. Both observers are registered in init against the lifecycle owner.
 */
package ua.ralnorex.cosmos.ui.banner.info

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BannerInfoSectionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.TaskWrapAction
import ua.ralnorex.cosmos.core.controller.NoEditorViewController
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AccountRepositoryImpl
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class InfoBannerViewController(
    lifecycleOwner: LifecycleOwner,
    binding: BannerInfoSectionBinding,
    viewState: InfoBannerViewState,
    private val navAssistant: NavAssistant
) : NoEditorViewController<BannerInfoSectionBinding, InfoBannerViewState>(
    lifecycleOwner = lifecycleOwner,
    binding = binding,
    viewState = viewState
) {

    /**
     * The repository is injected lazily through Koin, so it is resolved on first use, which here
     * happens only on the inactive-task click path.
     */
    private val accountRepository: AccountRepository by KoinJavaComponent.inject<AccountRepository>(
        AccountRepository::class.java
    )

    init {
        // A true value shows the banner, and a false one hides it with GONE, so it takes no layout
        // space.
        viewState.titleLiveData.observe(lifecycleOwner) {
            updateVisibility(binding = binding, visible = it)
        }
        setupView()
    }

    private fun updateVisibility(binding: BannerInfoSectionBinding, visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupView() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the owner reaches STARTED and is cancelled when the
            // owner drops below it; null states are skipped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState?.uiStateFlow?.filterNotNull()?.collect {
                    bindTask(model = it)
                }
            }
        }
    }

    private fun bindTask(model: AccountTaskModel) {
        // Navigation actions are rebuilt so that the banner gets dismissed
        val action = model.action.let {
            // Registration gets fixed flags, deposit is rebuilt with no arguments, and any other
            // action passes through unchanged.
            when (it) {
                is OpenRegistration -> OpenRegistration(false, true, dismissBanner = true)
                is OpenVerificationCenter -> {
                    OpenVerificationCenter(
                        it.action,
                        dismissBanner = true
                    )
                }
                is OpenDeposit -> OpenDeposit()
                else -> it
            }
        }
        // The wrapped action is built once per bind and captured by the click listener below.
        val taskAction = TaskWrapAction(action = action)
        binding?.apply {
            titleText.text = model.message
            // For an activated task, a null or empty button text falls back to the default label;
            // an inactive task ignores buttonText and always shows the inactive label.
            descriptionText.text = if (model.activated) {
                if (TextUtils.isEmpty(model.buttonText)) {
                    localizationManager.getText(R.string.info_banner_default_button)
                } else {
                    model.buttonText
                }
            } else {
                localizationManager.getText(R.string.info_banner_inactive_button)
            }
        }
        // Each bind installs a new listener, so the most recently bound model decides what a click
        // does.
        getView()?.setOnSingleClickListener {
            if (model.activated) {
                navAssistant.navigate(navAction = taskAction)
            } else {
                lifecycleOwner.lifecycleScope.launch {
                    val result = accountRepository.updateAccountType(
                        id = model.id.toString(),
                        type = model.activatedType
                    )
                    // If the update fails, nothing happens: the banner stays and there is no
                    // navigation.
                    if (result.result) {
                        withContext(Dispatchers.Main) {
                            navAssistant.navigate(navAction = taskAction)
                        }
                    }
                }
            }
        }
    }

}
