/*
 * Captures the full generic type List<FeedItemModel> so Gson can deserialize a commentary list
 * despite type erasure.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class CommentaryListTypeToken : TypeToken<List<FeedItemModel>>()
