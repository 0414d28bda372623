package ua.ralnorex.cosmos.ui.insights.news.utils

import com.fenvetro.dxmarket.api.QuoteTO
import ua.ralnorex.cosmos.api.http.freeform.news.dto.ArticleEntity
import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.ralnorex.cosmos.common.transformer.Transformer
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.insights.news.details.ArticleContentDto
import ua.ralnorex.cosmos.ui.insights.news.model.TCHeaderData
import ua.ralnorex.cosmos.ui.insights.news.model.TCInstrumentPriceData
import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.TCArticleItem

/**
 * Turns news API articles into list items. Missing data is filled in, not rejected: empty strings,
 * fallback names and defaults stand in for absent images, content or names. Only an article
 * without an id produces no item.
 */
interface TCArticlesTransformer : Transformer, PagedListItemMapper<ArticleEntity> {

    /**
     * Extract the first .jpg, .jpeg or .png image url from url list
     *
     * @param images images urls
     * @return String image url or empty if not found
     */
    fun findImageUrl(images: List<String>?): String

    /**
     * Creates [LazyString] instance with url and content. If content is null or empty, the transformation provides a link to the url instead.
     * Content of up to 240 characters gets the link appended. If both are null or empty, the transformation provides an empty string
     *
     * @return [LazyString] instance
     */
    fun createLazyContent(content: String?, url: String?): LazyString<ArticleContentDto>

    /**
     * Creates appropriate data for price section based on [quoteTO] and [InstrumentEntity] instance
     */
    fun createPriceData(quoteTO: QuoteTO?, instrumentEntity: InstrumentEntity?): TCInstrumentPriceData

    /**
     * Creates header data: provider, publish date and a flag that is set when the article has a publish date
     *
     * @return [TCHeaderData] instance
     */
    fun createHeaderData(article: ArticleEntity): TCHeaderData

    /**
     * Resolve instrument name with following priorities: platform name, tc name, quote name
     *
     * @return appropriate instrument name
     */
    fun resolveInstrumentName(instrumentData: InstrumentEntity?, quoteTO: QuoteTO?, symbol: String): String

    /**
     * Creates article item for list
     *
     * @param onClick invoked on click with the article entity
     * @return article item for list, or null if the article has no id
     */
    fun mapArticleEntity(article: ArticleEntity, onClick: (ArticleEntity) -> Unit): TCArticleItem?
}
