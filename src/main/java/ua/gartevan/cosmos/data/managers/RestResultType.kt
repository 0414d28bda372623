/*
 * Subclasses Gson's TypeToken to capture Any as its type argument.
 */
package ua.gartevan.cosmos.data.managers

import com.google.gson.reflect.TypeToken

class RestResultType : TypeToken<Any>()
