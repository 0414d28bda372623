/*
 * Concrete WebFragment that takes its URL, title and toolbar visibility from navigation arguments
 * and its WebViewClient from BaseWebViewModel. The url getter appends login_type, afp and
 * customerId query parameters. It reads the last customer ID from preferences and the account ID
 * from ManageAccountUtils on every access.
 */
package ua.ralnorex.cosmos.ui.web.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWebviewBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.web.WebFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.shouldShowBackButton

open class BaseWebFragment : WebFragment<FragmentWebviewBinding>() {

    private val navArgs by navArgs<BaseWebFragmentArgs>()
    private val viewModel: BaseWebViewModel by viewModel()
    val preferencesManager: SharedPreferencesManager by inject<SharedPreferencesManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(
            shouldShowBackButton()
        )
    }

    override fun isRootScreen() = true

    override val layoutId: Int get() = R.layout.J7

    override val progressBar: ProgressBar?
        get() = binding.progressBar

    override val titleResId
        get() = navArgs.titleId

    override val toolbar: Toolbar?
        get() = binding.toolbar

    override val webView: WebView?
        get() = binding.webView


    override fun onBindingCreated(binding: FragmentWebviewBinding, savedInstanceState: Bundle?) {
        // The superclass call configures and loads the WebView before the app bar visibility and
        // loading flag are bound.
        super.onBindingCreated(binding, savedInstanceState)
        binding.setAppBarVisible(navArgs.toolbarVisible)
        binding.setLoading(viewModel.observableFlags.first)
    }

    override fun createWebViewClient(): BaseWebClient {
        // The client comes from the view model instead of being built by the fragment.
        return viewModel.webClient
    }

    override val url: String?
        get() {
        val url = navArgs.url
        val customerId = preferencesManager.getLastCustomerId()
        val accountId = ManageAccountUtils.getManageAccount(
            app,
            app.account.accountCode
        ).accountId
        return when {
            TextUtils.isEmpty(url) -> {
                ""
            }
            url.contains("?") -> {
                "${url}&login_type=A&afp=${accountId}&customerId=$customerId"
            }
            else -> {
                "$url?login_type=A&afp=${accountId}&customerId=$customerId"
            }
        }
    }
}
