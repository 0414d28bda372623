/*
 * Holds the ArticleStrListData entries in one parcelable list field named data.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ArticleStrListResponse(val data: List<ArticleStrListData>) : Parcelable
