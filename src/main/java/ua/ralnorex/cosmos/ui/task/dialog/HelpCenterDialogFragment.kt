/*
 * Full-height bottom sheet that loads a help page in a WebView and shows a loading state until the
 * page finishes or an error arrives. onViewCreated first installs a one-shot layout listener that
 * sizes and locks the sheet, then sets up the WebView and starts loading when url is non-empty. On
 * dismiss, the WebView's cache is cleared and the view is destroyed.
 */
package ua.ralnorex.cosmos.ui.task.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fullstory.FS
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogHelpCenterBinding
import ua.ralnorex.cosmos.base.BaseBottomSheet

class HelpCenterDialogFragment: BaseBottomSheet<DialogHelpCenterBinding>() {

        /**
         * When url is empty, no page is loaded, so neither client callback fires and
         * setLoading(false) is never reached.
         */
        private var url = ""

        override fun getLayoutId(): Int = R.layout.dialog_help_center

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            with (binding!!) {
                // The cache is cleared before destroy(), because a destroyed WebView must not be
                // used again, and only then does the container drop its children.
                webView.clearCache(true)
                webView.destroy()
                container.removeAllViews()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupBottomSheet(view)
            setupView()
        }

        // Expands the sheet to 90% of the screen height and locks dragging
        private fun setupBottomSheet(view: View) {
            val observer = view.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        behavior.peekHeight =
                            (Resources.getSystem().displayMetrics.heightPixels * .9).toInt()
                        behavior.skipCollapsed = true
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // With dragging off, the sheet cannot be swiped away or resized, so the
                        // help icon is the way to close it.
                        behavior.isDraggable = false

                    }
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(this)
                    }

                }
            })

        }

        private fun setupView() {
            with(binding!!) {
                setLoading(true)
                webView.settings.javaScriptEnabled = true
                FS.setWebViewClient(webView, object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        setLoading(false)
                    }

                    // This overload fires for a failure of any resource on the page, not only the
                    // main document, so one failed image also clears the loading state.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        setLoading(false)
                    }
                })
                if (this@HelpCenterDialogFragment.url.isNotEmpty()) {
                    with (webView) {

                    FS.trackWebView(this)
                    // The url is qualified because inside with(webView) a bare url would resolve
                    // to the WebView's own url property.
                    loadUrl(this@HelpCenterDialogFragment.url)
                    }
                }
                helpIcon.setOnClickListener(dismissOnClick)
            }
        }

        private val dismissOnClick: (View) -> Unit get() = { dismissAllowingStateLoss() }
    }
