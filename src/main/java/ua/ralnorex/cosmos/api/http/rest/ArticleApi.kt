/*
 * Retrofit endpoints for paged news and education article lists, single-article lookup by slug,
 * and the news tag list.
 */
package ua.ralnorex.cosmos.api.http.rest

import retrofit2.http.GET
import retrofit2.http.Query
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleDetailResponse
import ua.ralnorex.cosmos.api.http.rest.article.dto.ArticleStrListResponse
import ua.ralnorex.cosmos.api.http.rest.article.dto.NewsTagsResponse

interface ArticleApi {

    /**
     * Keys with brackets use encoded=true, so Retrofit sends the brackets as written. By default
     * it fetches page 1, populates Image and sorts by descending id, so newest come first.
     * Defaulted parameters come before required ones, so callers need named arguments.
     */
    @GET("api/newses")
    suspend fun getNewsArticleList(
        @Query("pagination[page]", encoded = true) page: Int = 1,
        @Query("populate[0]", encoded = true) param: String = "Image",
        @Query("sort[0]", encoded = true) sort: String = "id:desc",
        @Query("pagination[pageSize]", encoded = true) pageSize: Int,
        @Query("locale") lang: String,
        @Query("filters[Tag]", encoded = true) newsTag: Int,
    ): ArticleStrListResponse

    /**
     * Same paging and sorting as the news list, but the results are filtered by Category rather
     * than Tag.
     */
    @GET("api/educations")
    suspend fun getCryptoArticleList(
        @Query("pagination[page]", encoded = true) page: Int = 1,
        @Query("populate[0]", encoded = true) param: String = "Image",
        @Query("sort[0]", encoded = true) sort: String = "id:desc",
        @Query("pagination[pageSize]", encoded = true) pageSize: Int,
        @Query("filters[Category]", encoded = true) cryptoCategory: Int,
        @Query("locale") lang: String,
    ): ArticleStrListResponse

    @GET("api/app/article/findOneBySlug")
    suspend fun getArticleBySlug(@Query("slug") slug: String): ArticleDetailResponse

    @GET("api/news-tags")
    suspend fun getNewsTags(
        @Query("locale") lang: String,
    ): NewsTagsResponse
}
