/*
 * Holds the data and click action for one article row, with value equality written out by hand.
 * diffCallback matches rows by articleId for identity and by every property here for content.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import kotlinx.coroutines.flow.Flow
import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterItem
import ua.ralnorex.cosmos.ui.insights.news.model.ArticleInstrumentData
import ua.ralnorex.cosmos.ui.insights.news.model.TCHeaderData

class TCArticleItem(
    val relationSymbol: String?,
    val articleId: String,
    val headerData: TCHeaderData,
    val title: String,
    val imageUrl: String?,
    val instrumentData: Flow<ArticleInstrumentData>?,
    val onClick: () -> Unit,
    val cryptoLearningCenterItem: CryptoLearningCenterItem? = null
) : PagedListItem() {

  /**
   * Compares every constructor property, including the flow and the click lambda. A row rebuilt
   * with a new lambda or flow object therefore counts as changed content, unless those objects
   * compare equal themselves.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TCArticleItem) return false

    if (relationSymbol != other.relationSymbol) return false
    if (articleId != other.articleId) return false
    if (headerData != other.headerData) return false
    if (title != other.title) return false
    if (imageUrl != other.imageUrl) return false
    if (instrumentData != other.instrumentData) return false
    if (onClick != other.onClick) return false
    if (cryptoLearningCenterItem != other.cryptoLearningCenterItem) return false

    return true
  }

  override fun hashCode(): Int {
    // Follows the fields of equals in the same order, and a null property contributes 0. With a
    // null relationSymbol, the hash therefore starts as just the hash of articleId.
    var result = relationSymbol?.hashCode() ?: 0
    result = 31 * result + articleId.hashCode()
    result = 31 * result + headerData.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (instrumentData?.hashCode() ?: 0)
    result = 31 * result + onClick.hashCode()
    result = 31 * result + (cryptoLearningCenterItem?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TCArticleItem(relationSymbol=$relationSymbol, articleId=$articleId, headerData=$headerData, title=$title, imageUrl=$imageUrl, instrumentData=$instrumentData, onClick=$onClick, cryptoLearningCenterItem=$cryptoLearningCenterItem)"
  }

}
