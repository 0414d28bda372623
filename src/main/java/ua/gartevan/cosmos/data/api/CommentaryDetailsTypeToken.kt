/*
 * Captures FeedItemModel as a TypeToken so Gson can deserialize a single commentary item.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

class CommentaryDetailsTypeToken : TypeToken<FeedItemModel>()
