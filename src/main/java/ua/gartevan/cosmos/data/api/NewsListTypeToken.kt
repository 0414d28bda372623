/*
 * Gson TypeToken capturing a nullable list of nullable FeedItemModel entries for generic JSON
 * parsing.
 */
package ua.gartevan.cosmos.data.api

import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

internal class NewsListTypeToken : TypeToken<List<FeedItemModel?>?>()
