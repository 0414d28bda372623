/*
 * Shows a web page whose address comes from the view model, not from the url property. onCreate
 * reads the navigation arguments and builds the view model with the tool name and symbol.
 * onBindingCreated hides the app bar, binds the loading flag and starts observing. Each URL the
 * view model emits is tracked with FS and loaded into the web view. Navigation actions with a
 * direct source are passed to the parent fragment when it can handle them.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavArgsLazy
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWebviewBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.ui.web.WebFragment
import ua.ralnorex.cosmos.ui.web.base.BaseWebClient

class TradingCentralWebFragment : WebFragment<FragmentWebviewBinding>() {

    /**
     * Assigned in onCreate. createWebViewClient and onBindingCreated both read it, so they must
     * run after onCreate, or the lateinit access throws.
     */
    private lateinit var viewModel: TradingCentralWebViewModel
    /**
     * Parses the arguments on the first getArgs call. If the arguments are null, it throws
     * IllegalStateException.
     */
    private val navArgs = NavArgsLazy(TradingCentralWebFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Does nothing here, because the page is loaded through initObservers.
     */
    override fun handleEmptyUrl() {
    }

    override fun createWebViewClient(): BaseWebClient = viewModel.webClient

    override val layoutId: Int
        get() = R.layout.fragment_webview

    override val toolbar: Toolbar
        get() = binding.toolbar

    override val webView: WebView
        get() = binding.webView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    /**
     * Only DIRECT-source actions go to the parent, and only when the parent is a NavActionHandler.
     * A null result, or any other source, yields CONTINUE.
     */
    override fun handle(action: NavAction): NavResult {
        return if(action?.navSource == NavSource.DIRECT){
            val handler = parentFragment
            val result = (handler as? NavActionHandler)?.handle(action)
            result ?: NavResult.CONTINUE
        } else NavResult.CONTINUE
    }

    /**
     * Always empty, because the real URL arrives later through the view model's LiveData.
     */
    override val url: String?
        get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tool name and symbol become view model constructor parameters.
        viewModel = getViewModel{ parametersOf(getArgs().params.toolName,
                                                       getArgs().params.instrumentSymbol) }
    }

    private fun initObservers() {
        viewModel
            .getLiveData()
            .observe(viewLifecycleOwner) {
                FS.trackWebView(binding.webView)
                binding.webView.loadUrl(it.peekContent())
            }
    }

    override fun onBindingCreated(binding: FragmentWebviewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.setAppBarVisible(false)
        // Binds the loading indicator to the first of the view model's flags.
        binding.setLoading(viewModel.observableFlags.first)
        // Called last, because the observer uses binding.webView.
        initObservers()
    }
    private fun getArgs() = navArgs.value
}
