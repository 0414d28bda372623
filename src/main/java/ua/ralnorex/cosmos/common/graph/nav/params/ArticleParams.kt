/*
 * Article navigation params: a numeric id plus an optional literal title or a string-resource
 * title.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import androidx.annotation.StringRes
import java.io.Serializable

data class ArticleParams(
    val articleId: Int,
    val title: String = "",
    @StringRes val titleStringRes: Int? = null,
) : NavParams(), Serializable
