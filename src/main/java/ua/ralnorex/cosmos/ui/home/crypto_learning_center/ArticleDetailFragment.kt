/*
 * Shows one article passed in through the navigation arguments: its title, publish time, cover
 * image, HTML body and optional author. It also lets the user go back or share a web link to the
 * article. bindArticle runs from onBindingCreated and stores the locale that buildShareUrl reads
 * later, so the share link depends on binding having happened first.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCryptoLearningCenterDetailBinding
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.safety.Safelist
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.home.providers.formatPublishTime
import ua.ralnorex.cosmos.ui.payment.common.Utils
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.shouldShowBackButton

class ArticleDetailFragment: NavigationFragment<FragmentCryptoLearningCenterDetailBinding>() {

    private val navArgs by navArgs<ArticleDetailFragmentArgs>()

    override val layoutId = R.layout.fragment_crypto_learning_center_detail
    private var locale: String? = null

    private val viewModel: CryptoLearningCenterDetailViewModel by viewModel()

    /**
     * Returns the lazily resolved navArgs, which read the fragment's argument bundle on first
     * access.
     */
    private val args: ArticleDetailFragmentArgs
        get() = navArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(
            shouldShowBackButton()
        )
    }

    override fun onBindingCreated(binding: FragmentCryptoLearningCenterDetailBinding, savedInstanceState: Bundle?) {
        bindArticle()

        binding.firstIcon.setOnClickListener { navigateUp(it) }
        binding.thirdIcon.setOnClickListener { onShareClick(binding, it) }
    }

    private fun bindArticle() {
        val data = args.params

        binding.fifthText.text = data.title
        // When formatPublishTime returns null, thirdText keeps its text from the layout.
        formatPublishTime(data.publishTime, app)?.let { binding.thirdText.text = it }
        // With no cover, Glide is never called and secondIcon keeps its layout image.
        data.cover?.let { Glide.with(binding.secondIcon).load(it).into(binding.secondIcon) }

        setHtmlContent(binding.secondText, data.content)

        // A null author hides contentLayout, so both the label and the name disappear together.
        data.author?.let { author ->
            binding.contentLayout.visibility = View.VISIBLE
            binding.sixthText.text = localizationManager.getText(R.string.article_author_label)
            binding.firstText.text = author
        } ?: run { binding.contentLayout.visibility = View.GONE }

        // The share button only shows when a slug exists, so buildShareUrl's orEmpty fallback is
        // not reached through this button.
        binding.thirdIcon.visibility = if (data.slug != null) View.VISIBLE else View.GONE

        // Saved for buildShareUrl, which runs later on a share click.
        locale = Utils.mapToAppLocale(data.local)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun onShareClick(binding: FragmentCryptoLearningCenterDetailBinding, view: View) {
        val url = buildShareUrl()
        shareUrl(binding.thirdIcon, url)
    }

    /**
     * Base, type and slug are joined with no added separator, so the base string must end with a
     * slash. For example, locale "uk", isNews false and slug "abc" give base +
     * "uk/education-centre/abc", while "en" or no locale gives base + "education-centre/abc".
     */
    private fun buildShareUrl(): String {
        val baseUrl = getBaseUrl()
        val slug = args.params.slug.orEmpty()
        val type = if (args.isNews) "news" else "education-centre"
        val language = locale
        // English links carry no language segment
        return if (language.isNullOrEmpty() || language.equals("en", ignoreCase = true)) {
            "$baseUrl$type/$slug"
        } else {
            "$baseUrl$language/$type/$slug"
        }
    }

    private fun getBaseUrl(): String =
        if (app.isProdServer) app.getString(R.string.share_base_url_prod) else app.getString(R.string.share_base_url_test)

    private fun setHtmlContent(textView: TextView, content: String) {
        try {
            val document: Element = Jsoup.parse(content)
            // Safelist.basic has no div, so cleaning drops these tags but keeps their text,
            // leaving quotes as plain text without quote styling.
            document.select("blockquote").tagName("div")

            // Keeps only the tags and attributes that Safelist.basic allows before Html.fromHtml
            // turns the markup into spans.
            val safeHtml = Jsoup.clean(document.html(), Safelist.basic())
            val spanned = Html.fromHtml(safeHtml, Html.FROM_HTML_MODE_COMPACT)

            textView.text = spanned
            // Lets the user tap the link spans that come from the a tags.
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            ErrorLogger.logInfoThrowable(e)
        }
    }

    private fun shareUrl(view: View, url: String) {
        logDebug(this, "CryptoLearningCenterDetailFragment shareUrl url = $url")

        // The system chooser receives the link as plain text.
        ShareCompat.IntentBuilder(view.context)
            .setType("text/plain")
            .setText(url)
            .startChooser()
    }
}
