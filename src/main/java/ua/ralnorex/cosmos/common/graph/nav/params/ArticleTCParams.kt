/*
 * Article navigation params keyed by a string id; GraphFragment routes them to their own graph.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import java.io.Serializable

data class ArticleTCParams(
    val articleId: String,
) : NavParams(), Serializable
