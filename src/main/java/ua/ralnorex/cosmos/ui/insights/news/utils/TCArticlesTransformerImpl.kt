/*
 * Turns news article entities into paged-list article items, along with the header, content, image
 * and instrument-price pieces those items display. mapArticleEntity builds the header, title and
 * image straight away. It then maps the instrument stream provider's flow for the article's first
 * known instrument through createInstrumentData, which relies on resolveInstrumentName and
 * createPriceData. For price values, the live quote wins over the article's own instrument fields
 * when its value is usable. map appends the newly mapped items after the existing article items.
 */
package ua.ralnorex.cosmos.ui.insights.news.utils

import android.text.TextUtils
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.flow.map
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.data.managers.InstrumentStreamProvider
import ua.ralnorex.cosmos.ui.insights.news.details.ArticleContentDto
import ua.ralnorex.cosmos.ui.insights.news.model.ArticleInstrumentData
import ua.ralnorex.cosmos.ui.insights.news.model.TCHeaderData
import ua.ralnorex.cosmos.ui.insights.news.model.TCInstrumentPriceData
import ua.ralnorex.cosmos.ui.insights.news.model.TCNewsProvider
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.utils.applyAppTimeZone
import java.text.SimpleDateFormat
import java.util.Locale

class TCArticlesTransformerImpl(
    private val app: CosmosApplication,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val instrumentStreamProvider: InstrumentStreamProvider,
    private val localizationManager: LocalizationManager,
) : TCArticlesTransformer {

    companion object

    /**
     * The English locale keeps month names the same whatever the device locale; the app time zone
     * is applied each time a header is formatted.
     */
    private val dateFormat = SimpleDateFormat(DateFormatPattern.yyyy_MMM_dd_HH_mm.pattern, Locale.ENGLISH)

    /**
     * Runs only when the LazyString is resolved. Content of 100 characters with a url becomes the
     * content, then " ... ", then a link. Content of 300 characters is returned alone. Empty
     * content with a url becomes only the link. The url is HTML-encoded before it goes into the
     * href attribute.
     */
    private val articleContentTransformation = object : StringTransformation<ArticleContentDto> {
        override fun transform(item: ArticleContentDto): String = item.run {
            when {
                content.isNullOrEmpty() && url.isNullOrEmpty() -> ""
                content.isNullOrEmpty() -> "<a href='${TextUtils.htmlEncode(url)}'>${localizationManager.getText(R.string.Z4)}</a>"
                // Short content with a null or empty url falls through to the else branch and is
                // returned unchanged, without a link.
                content.length <= 240 && !url.isNullOrEmpty() -> "$content ... <a href='${TextUtils.htmlEncode(url)}'>${localizationManager.getText(R.string.Z4)}</a>"
                else -> content
            }
        }
    }

    /**
     * Suffixes are matched case-insensitively in list order, so "a.JPG" matches. "a.png?x=1" does
     * not, because the query string breaks the suffix.
     */
    override fun findImageUrl(images: List<String>?): String {
        images ?: return ""
        return images.firstOrNull { url ->
            url.endsWith(".jpg", true) ||
                    url.endsWith(".jpeg", true) ||
                    url.endsWith(".png", true)
        } ?: ""
    }

    override fun createLazyContent(
        content: String?,
        url: String?
    ): LazyString<ArticleContentDto> = LazyString(
        value = ArticleContentDto(
            content = content,
            url = url
        ),
        transformer = articleContentTransformation
    )

    /**
     * Instrument data stays empty unless the symbol is non-empty and present in the categories
     * tree.
     */
    fun createInstrumentData(
        instrumentEntity: InstrumentEntity?,
        quoteTO: QuoteTO?,
        categoriesTreeDataManager: CategoriesTreeDataManager,
    ): ArticleInstrumentData {
        val symbol = instrumentEntity?.symbol
        return if (symbol.isNullOrEmpty() || !categoriesTreeDataManager.contains(symbol)) {
            ArticleInstrumentData.Companion.empty()
        } else {
            ArticleInstrumentData(
                visible = true,
                symbol = symbol,
                name = resolveInstrumentName(instrumentEntity, quoteTO, symbol),
                priceData = createPriceData(quoteTO, instrumentEntity)
            )
        }
    }

    override fun createPriceData(quoteTO: QuoteTO?, instrumentEntity: InstrumentEntity?): TCInstrumentPriceData =
        TCInstrumentPriceData(
            ready = when (quoteTO) {
                // With a quote the price section is always ready. Without one, it is ready only
                // when the article's percentChange is non-null and non-zero, so 0 or null gives
                // false.
                null -> instrumentEntity?.percentChange?.let { it != 0 } ?: false
                else -> true
            },
            percentChangeLazy = LazyString(
                value = resolvePercentChange(quoteTO, instrumentEntity),
                transformer = percentTransformation
            ),
            direction = resolveDirection(quoteTO, instrumentEntity)
        )

    // Quote values take precedence; the article's instrument data is the fallback
    fun resolvePercentChange(quoteTO: QuoteTO?, instrumentData: InstrumentEntity?): Int {
        // A zero quote value counts as missing. Quote 0 with article 5 gives 5, quote 3 gives 3,
        // and both null gives 0.
        val quotePercentChange = quoteTO?.percentChange
        if (quotePercentChange != null && quotePercentChange != 0) {
            return quotePercentChange
        }
        return instrumentData?.percentChange ?: 0
    }

    private fun resolveDirection(quoteTO: QuoteTO?, instrumentData: InstrumentEntity?): PriceChangeDirection =
        if (quoteTO?.netChange == null) {
            resolveNetChangeDirection(instrumentData?.netChange)
        } else {
            resolveNetChangeDirection(quoteTO.netChange)
        }

    fun resolveNetChangeDirection(netChange: Int?): PriceChangeDirection = when {
        netChange == null -> PriceChangeDirection.NONE
        netChange > 0 -> PriceChangeDirection.UP
        netChange < 0 -> PriceChangeDirection.DOWN
        else -> PriceChangeDirection.NONE
    }

    /**
     * Falls back from the quote's display name to the quote's symbol, then to the given symbol.
     */
    fun resolveQuoteName(quoteTO: QuoteTO?, symbol: String): String = when {
        quoteTO == null -> symbol
        !quoteTO.instrument.displayName.isNullOrEmpty() -> quoteTO.instrument.displayName
        !quoteTO.instrument.symbol.isNullOrEmpty() -> quoteTO.instrument.symbol
        else -> symbol
    }

    override fun createHeaderData(article: ArticleEntity): TCHeaderData = TCHeaderData(
        provider = TCNewsProvider.fromApiProviderName(article.provider.orEmpty()),
        showPublishDate = (article.publishDate ?: 0L) > 0L,
        publishDate = dateFormat.applyAppTimeZone(app).format(article.publishDate ?: 0L)
    )

    /**
     * Without instrument data, only the quote chain applies. Otherwise it uses platformName, then
     * tcName, then the quote display name, the quote symbol and finally symbol.
     */
    override fun resolveInstrumentName(instrumentData: InstrumentEntity?, quoteTO: QuoteTO?, symbol: String): String {
        val data = instrumentData ?: return resolveQuoteName(quoteTO, symbol)
        return data.platformName.takeIf {
            !it.isNullOrEmpty()
        } ?: data.tcName.takeIf {
            !it.isNullOrEmpty()
        } ?: resolveQuoteName(quoteTO, symbol)
    }

    override fun mapArticleEntity(
        article: ArticleEntity,
        onClick: (ArticleEntity) -> Unit
    ): TCArticleItem? {
        // Articles without an id are dropped; map skips them through mapNotNull.
        val id = article.id ?: return null
        // Only the first instrument whose symbol is in the categories tree is used. If none
        // qualifies, null is passed to the stream provider.
        val instrumentData = article.instruments?.firstOrNull {
            val instrumentSymbol = it.symbol
            !instrumentSymbol.isNullOrEmpty() && categoriesTreeDataManager.contains(instrumentSymbol)
        }

        return TCArticleItem(
            relationSymbol = instrumentData?.symbol,
            articleId = id,
            headerData = createHeaderData(article),
            title = article.title ?: "",
            imageUrl = findImageUrl(article.images),
            instrumentData = instrumentStreamProvider.getTradingInstrumentItemStream(instrumentData).map {
                // Each stream emission rebuilds the instrument data with the latest quote.
                createInstrumentData(instrumentData, it.quote, categoriesTreeDataManager)
            },
            onClick = { onClick(article) }
        )
    }

    /**
     * Existing items of types other than TCArticleItem are left out of the result, and new article
     * items are appended in their incoming order.
     */
    override fun map(
        newItems: List<ArticleEntity>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit
    ): List<PagedListItem> = currentItems.filterIsInstance<TCArticleItem>() + newItems.mapNotNull { mapArticleEntity(it, onClick) }

}
