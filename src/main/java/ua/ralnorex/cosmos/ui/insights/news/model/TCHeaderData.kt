/*
 * Holds the header for a news article: its provider, whether the publish date is shown, and the
 * date text. Equality covers all three fields.
 */
package ua.ralnorex.cosmos.ui.insights.news.model

class TCHeaderData(
  val provider: TCNewsProvider,
  val showPublishDate: Boolean,
  val publishDate: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TCHeaderData) return false

    if (provider != other.provider) return false
    if (showPublishDate != other.showPublishDate) return false
    if (publishDate != other.publishDate) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the same three fields that equals compares, so equal headers always hash equally.
    var result = provider.hashCode()
    result = 31 * result + showPublishDate.hashCode()
    result = 31 * result + publishDate.hashCode()
    return result
  }

  override fun toString(): String =
    "TCHeaderData(provider=$provider, showPublishDate=$showPublishDate, publishDate=$publishDate)"

  companion object {
    /**
     * The default header has the UNKNOWN provider, the date hidden and an empty date string.
     */
    private val empty = TCHeaderData(
      provider = TCNewsProvider.UNKNOWN,
      showPublishDate = false,
      publishDate = "",
    )
  }
}
